// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.message.MessageInfo): a chat list
// item wrapping one IM SDK message.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SEND_SUCCESS = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
    public static final int MSG_STATUS_SEND_FAIL = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;

    private final V2TIMMessage timMessage;
    private final int msgType;
    private final Object extra;
    private final boolean self;

    MessageInfo(V2TIMMessage timMessage, int msgType, Object extra, boolean self) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
        this.self = self;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /** The IM message id; null until the message is sent. */
    public String getId() {
        return timMessage.getMsgID();
    }

    public String getFromUser() {
        return timMessage.getSender() == null ? "" : timMessage.getSender();
    }

    public boolean isSelf() {
        return self;
    }

    public int getMsgType() {
        return msgType;
    }

    /** The text shown for the message in lists (the text itself, or a label for custom messages). */
    public Object getExtra() {
        return extra;
    }

    public int getStatus() {
        return timMessage.getStatus();
    }
}
