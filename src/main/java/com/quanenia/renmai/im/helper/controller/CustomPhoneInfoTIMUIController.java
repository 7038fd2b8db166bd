/*
 * Renders a phone-number message showing a tip line and the number, with a call button. onDraw
 * adds the inflated view to the message holder, then fillData binds the texts. Tapping call posts
 * a CallPhoneEvent carrying the number on RxBus instead of dialing here.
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
import com.quanenia.renmai.common.bean.CustomMessagePhoneInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.im.R;

public class CustomPhoneInfoTIMUIController {
    private static final String TAG = CustomPhoneInfoTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessagePhoneInfo phoneInfo, MessageInfo msg, ChatLayout chatLayout) {
        Activity activity = RuntimeData.getInstance().getTopActivity();
        // Inflated with no root and not attached, because the holder adds the view through
        // addMessageContentView.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_message_phoneinfo, null, false);
        parent.addMessageContentView(view);
        fillData(view, phoneInfo, msg, chatLayout);
    }

    private static void fillData(View view, CustomMessagePhoneInfo data, MessageInfo msg, ChatLayout chatLayout) {
        ImageView imageView = view.findViewById(R.id.pic);

        TextView tips = view.findViewById(R.id.tips);
        tips.setText(data.getTips());
        TextView content = view.findViewById(R.id.content);
        content.setText(data.getContent());
        TextView call = view.findViewById(R.id.tv_call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content text is used as the phone number and built into the event through
                // its builder. What happens next is up to whoever subscribes to CallPhoneEvent.
                RxBus.get().send(CallPhoneEvent.builder().mobilePhone(data.getContent()).build());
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
