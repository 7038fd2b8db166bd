// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMMessage): one C2C message as one user
// sees it. Sender and receiver each hold their own copy (same msgID), so isSelf() and the local
// custom data are per side.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    String msgID;
    /** the user whose copy this is */
    String owner;
    String sender;
    /** the other user of the C2C conversation, seen from the owner */
    String userID;
    String nickName;
    String faceUrl;
    long timestamp;
    long seq;
    int status = V2TIM_MSG_STATUS_SENDING;
    final int elemType;
    final V2TIMTextElem textElem;
    final V2TIMCustomElem customElem;
    String localCustomData;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_NONE;
    }

    /** The receiver's copy of a message that was just sent. */
    V2TIMMessage copyFor(String receiver) {
        V2TIMMessage copy = new V2TIMMessage(textElem, customElem);
        copy.msgID = msgID;
        copy.owner = receiver;
        copy.sender = sender;
        copy.userID = sender;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.timestamp = timestamp;
        copy.seq = seq;
        copy.status = status;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch, set when the message is sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(owner);
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }
}
