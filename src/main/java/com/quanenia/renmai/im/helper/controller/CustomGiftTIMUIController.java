/*
 * Renders a gift message as a sent or a received bubble. fillData chooses the side by comparing
 * the gift payload's sender id with the logged-in user's id and hides the other side's row. It
 * then shows the gift image and a caption built from the gift name.
 */
package com.quanenia.renmai.im.helper.controller;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quanenia.renmai.common.bean.CustomMessageGift;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.GiftConvertUtil;
import com.quanenia.renmai.common.util.Glides;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.im.R;

public class CustomGiftTIMUIController {
    private static final String TAG = CustomGiftTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageGift customMessageGift, MessageInfo msg, ChatLayout chatLayout) {
        Activity activity = RuntimeData.getInstance().getTopActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_message_gift, null, false);
        parent.addMessageContentView(view);
        fillData(view, customMessageGift, msg, chatLayout);
    }

    private static void fillData(View view, CustomMessageGift customMessageGift, MessageInfo msg, ChatLayout chatLayout) {
        // Each side has its own row, image and caption. Only the chosen side's row is made
        // visible, and only that side's views are filled.
        ImageView imageMyself = view.findViewById(R.id.image_myself);

        ImageView imagePeer = view.findViewById(R.id.image_peer);

        TextView tvPeer = view.findViewById(R.id.tvPeer);
        TextView tvMyself = view.findViewById(R.id.tvMyself);

        LinearLayout llPeer = view.findViewById(R.id.ll_peer);
        LinearLayout llMyself = view.findViewById(R.id.ll_myself);

        // The side comes from the payload's sender id, not from the IM message's sender.
        // getSenderId is reduced to a primitive long for the comparison.
        if (customMessageGift.getSenderId().longValue() == RuntimeData.getInstance().getUserInfo().getId()) {
            llPeer.setVisibility(View.GONE);
            llMyself.setVisibility(View.VISIBLE);

            // With no gift URL, the image falls back to a bundled drawable looked up from the gift
            // name. Otherwise the URL is loaded through Glides with the application context.
            if (StringUtil.empty(customMessageGift.getGiftUrl())) {
                imageMyself.setImageResource(GiftConvertUtil.convertToRes(customMessageGift.getGiftName()));
            } else {
                Glides.load(RuntimeData.getInstance().getContext(), customMessageGift.getGiftUrl(), imageMyself);
            }

            // The caption wraps the name in full-width quotation marks, so a gift named X reads
            // 送出礼物“X”. The received side below uses 收到礼物 in the same pattern.
            tvMyself.setText("送出礼物“" + customMessageGift.getGiftName() + "”");
        } else {
            llPeer.setVisibility(View.VISIBLE);
            llMyself.setVisibility(View.GONE);

            if (StringUtil.empty(customMessageGift.getGiftUrl())) {
                imagePeer.setImageResource(GiftConvertUtil.convertToRes(customMessageGift.getGiftName()));
            } else {
                Glides.load(RuntimeData.getInstance().getContext(), customMessageGift.getGiftUrl(), imagePeer);
            }

            tvPeer.setText("收到礼物“" + customMessageGift.getGiftName() + "”");
        }
    }

    private static boolean isSelf(MessageInfo msg) {
        return msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    private static int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }
}
