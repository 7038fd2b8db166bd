package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 客服会话列表项
 */
@Data
public class CustomerServiceMessageSessionList {
    private Long senderId;
    private Long receiverId;
    private String senderPhotos;
    private String senderNickname;
    private String latestMessageContent;
    private String updateTime;
    private int unReadCount;
}
