// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout), with
// the app's customised shortcut button (setOnShortcutListener/getShortCutView): the chat's input bar
// built in code: shortcut button, text field, "+" for the more panel, send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    /** Receives the text message built when the send button is pressed. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final TextView shortcut;
    private final EditText inputText;
    private final TextView more;
    private final TextView send;
    private final LinearLayout morePanel;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));
        int pad = dp(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        shortcut = button("常用语", Color.parseColor("#666666"));
        inputText = new EditText(context);
        inputText.setBackgroundColor(Color.WHITE);
        inputText.setTextColor(Color.parseColor("#333333"));
        inputText.setPadding(pad, pad, pad, pad);
        inputText.setMaxLines(4);
        more = button("+", Color.parseColor("#666666"));
        send = button("发送", Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#2A64F6"));
        bar.addView(shortcut);
        LayoutParams input = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        input.leftMargin = input.rightMargin = pad;
        bar.addView(inputText, input);
        bar.addView(more);
        LayoutParams sendParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = pad;
        bar.addView(send, sendParams);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setPadding(pad, pad, pad, pad);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (text.trim().isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            inputText.setText("");
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView button(String label, int color) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(10), dp(6), dp(10), dp(6));
        return view;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    /** The button that opens the app's shortcut phrases. */
    public View getShortCutView() {
        return shortcut;
    }

    public void setOnShortcutListener(View.OnClickListener listener) {
        shortcut.setOnClickListener(listener);
    }

    /** The stand-in's more panel holds only the actions the app adds: there is no file action to hide. */
    public void disableSendFileAction(boolean disable) {
    }

    /** Adds an action (icon above title) to the more panel behind "+". */
    public void addAction(InputMoreActionUnit unit) {
        TextView view = button(unit.getTitleId() != 0 ? getResources().getString(unit.getTitleId()) : "", Color.parseColor("#333333"));
        if (unit.getIconResId() != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
        }
        view.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            if (unit.getOnClickListener() != null) {
                unit.getOnClickListener().onClick(v);
            }
        });
        morePanel.addView(view);
    }
}
