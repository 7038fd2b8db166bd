// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil), with the
// app's customised buildCustomEmojiMessage: builds the messages the chat sends.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    static final String CUSTOM_LABEL = "[自定义消息]";
    static final String EMOJI_LABEL = "[表情]";

    public static MessageInfo buildTextMessage(String message) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message, true);
    }

    /** A custom message carrying data (the app's JSON) as its bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        return custom(data, CUSTOM_LABEL);
    }

    /** A custom message carrying a sticker or GIF (the app's JSON); lists show it as "[表情]". */
    public static MessageInfo buildCustomEmojiMessage(String data) {
        return custom(data, EMOJI_LABEL);
    }

    private static MessageInfo custom(String data, String label) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        return new MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(bytes), MessageInfo.MSG_TYPE_CUSTOM, label, true);
    }

    /** The list item for a message read from the IM SDK; null for a message of neither kind. */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return new MessageInfo(msg, MessageInfo.MSG_TYPE_TEXT, msg.getTextElem().getText(), msg.isSelf());
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return new MessageInfo(msg, MessageInfo.MSG_TYPE_CUSTOM, CUSTOM_LABEL, msg.isSelf());
        }
        return null;
    }
}
