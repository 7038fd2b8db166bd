/*
 * One session row: the peer's name and photos, the latest message text, the update time and an int
 * unread count.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 私信会话列表项
 */
@Data
public class PrivateMessageSessionList {
    private String peerPhotos;
    private String peerNickname;
    private String latestMessageContent;
    private String updateTime;
    private int unReadCount;
}
