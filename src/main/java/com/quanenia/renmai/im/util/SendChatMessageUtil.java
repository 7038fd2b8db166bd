/*
 * Sends chat messages in two ways. Plain one-to-one text goes straight through V2TIMManager and
 * its outcome is only logged. Custom emoji messages go through a ChatLayout's chat manager so they
 * appear in the open chat.
 */
package com.quanenia.renmai.im.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.CustomMessageEmoji;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;

/**
 * 发送聊天自定义消息
 **/
public class SendChatMessageUtil {
    private static final String TAG = SendChatMessageUtil.class.getSimpleName();

    public static void sendTxtMessage(String userId, String msg) {
        // Fire-and-forget: the caller gets no result, and success or the error code and
        // description are only written to the log.
        V2TIMManager.getInstance().sendC2CTextMessage(msg, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "发送消息失败=" + code + "===" + desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "发送聊天消息成功");
            }
        });
    }

    public static void sendCustomEmojiMessage(ChatLayout chatLayout, ChatInfo chatInfo, CustomMessageEmoji emoji) {
        // The emoji is serialized to JSON and stored as a string in messageContent next to the
        // EMOJI code, then the whole bean is serialized again, so readers parse twice.
        MessageInfo emojiMessage = MessageInfoUtil.buildCustomEmojiMessage(JsonUtil.toJson(CustomMessageBean.builder()
                .messageType(CustomMessageType.EMOJI.getCode())
                .messageContent(JsonUtil.toJson(emoji))
                .build()));
        // No callback is passed, so a failed send is not reported back to this method's caller.
        chatLayout.getChatManager().sendMessage(emojiMessage, true, null);
        chatLayout.setChatInfo(chatInfo);
    }

}
