/*
 * Renders a custom chat message that shows a tip line and a piece of copyable text inside the chat
 * list. onDraw inflates the bubble layout and hands it to the message holder, and fillData then
 * binds the tip, the content and an icon chosen from the tip wording. Tapping the copy button puts
 * the content on the clipboard and shows a short toast.
 */
package com.quanenia.renmai.im.helper.controller;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quanenia.renmai.common.bean.CustomMessageCopyInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.CopyUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.R;

public class CustomCopyInfoTIMUIController {
    private static final String TAG = CustomCopyInfoTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageCopyInfo copyInfo, MessageInfo msg, ChatLayout chatLayout) {
        Activity activity = RuntimeData.getInstance().getTopActivity();
        // Inflated with no root and not attached, because the holder adds the view itself through
        // addMessageContentView; the top activity supplies the inflater.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_message_copyinfo, null, false);
        parent.addMessageContentView(view);
        fillData(view, copyInfo, msg, chatLayout);
    }

    private static void fillData(View view, CustomMessageCopyInfo data, MessageInfo msg, ChatLayout chatLayout) {
        ImageView imageView1 = view.findViewById(R.id.pic);
        // The icon is picked by a substring match on the tip. "微信" is tested first, so a tip that
        // contains both words gets that icon. A tip with neither word keeps the layout's default
        // image.
        if (data.getTips().contains("微信")) {
            imageView1.setImageResource(R.drawable.icon_chat_vx);
        } else if (data.getTips().contains("电话号码")) {
            imageView1.setImageResource(R.drawable.icon_chat_phone);
        }

        TextView tips = view.findViewById(R.id.tips);
        tips.setText(data.getTips());
        TextView content = view.findViewById(R.id.content);
        content.setText(data.getContent());
        TextView copy = view.findViewById(R.id.tv_copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content string is what is copied, not the tip.
                CopyUtils.copyToClipboard(data.getContent());
                ToastUtil.toastShortMessage("复制成功！");
            }
        });
    }


    private static boolean isSelf(MessageInfo msg) {
        return msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    private static int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }
}
