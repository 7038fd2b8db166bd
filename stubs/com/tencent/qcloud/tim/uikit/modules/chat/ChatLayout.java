// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout): a one-to-one chat
// built in code: title bar on top, input bar at the bottom, the message list between them (in this
// RelativeLayout, so its layout params are RelativeLayout.LayoutParams).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends RelativeLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleBar = new TitleBarLayout(context);
        titleBar.setId(generateViewId());
        LayoutParams top = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        top.addRule(ALIGN_PARENT_TOP);
        addView(titleBar, top);

        inputLayout = new InputLayout(context);
        inputLayout.setId(generateViewId());
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(inputLayout, bottom);

        messageLayout = new MessageLayout(context);
        messageLayout.setId(generateViewId());
        LayoutParams middle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        middle.addRule(BELOW, titleBar.getId());
        middle.addRule(ABOVE, inputLayout.getId());
        addView(messageLayout, middle);

        chatManager = new ChatManagerKit(messageLayout);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** (Re)loads the open chat's messages. */
    public void initDefault() {
        chatManager.loadChatMessages();
    }

    /** Opens the conversation with chatInfo's id, titled with its chat name. */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        chatManager.setCurrentChatInfo(chatInfo);
    }

    /**
     * No callback is passed, so this layout reports neither success nor failure of a send, whereas
     * TUIKit's chat layout passes one that scrolls to the end on success and shows the error on
     * failure.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        chatManager.sendMessage(msg, retry, null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        chatManager.destroyChat();
    }
}
