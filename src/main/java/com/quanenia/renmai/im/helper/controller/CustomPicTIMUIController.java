/*
 * Renders a picture message on the sender's or the receiver's side and opens a larger view on tap.
 * fillData loads the URL into the image view for the side that matches the sender and hides the
 * other one.
 */
package com.quanenia.renmai.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quanenia.renmai.common.bean.CustomMessagePic;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPicTIMUIController {
    private static final String TAG = CustomPicTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessagePic pic, MessageInfo msg, ChatLayout chatLayout) {
        // Inflated with the context stored on IMManager; only the picture URL is passed on from
        // the payload.
        View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_pic, null, false);
        parent.addMessageContentView(view);
        fillData(view, pic.getPicUrl(), msg, chatLayout);
    }

    private static void fillData(View view, String picUrl, MessageInfo msg, ChatLayout chatLayout) {
        AsyncImageView imagePeer = view.findViewById(R.id.image_peer);
        AsyncImageView imageMyself = view.findViewById(R.id.image_myself);

        // Compares the IM message's sender id with the logged-in user's id as a string; a match
        // puts the picture on the "myself" side.
        if (msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString())) {
            imagePeer.setVisibility(View.GONE);
            imageMyself.setVisibility(View.VISIBLE);

            imageMyself.setUrl(picUrl).load();
        } else {
            imagePeer.setVisibility(View.VISIBLE);
            imageMyself.setVisibility(View.GONE);

            imagePeer.setUrl(picUrl).load();
        }

        // The listener sits on the whole inflated view, so a tap anywhere in the content area
        // opens the picture.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LOOK_BIG_IMAGE carries a list, here with this one picture as its only element.
                List<String> picUrls = new ArrayList<>();
                picUrls.add(picUrl);
                RxBus.get().send(Constants.LOOK_BIG_IMAGE, picUrls);
            }
        });
    }
}
