package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 客服会话中的一条消息（接口返回）
 */
@Data
public class CustomerServiceMessage {
    private Long id;
    private String sessionId;
    private Long senderId;
    private Long receiverId;
    /**
     * 1 文字 2 表情 3 图片 4 语音
     */
    private int type;
    private String content;
    private String pictureUrl;
    private String audioUrl;
    private int audioDuration;
    private int hasRead;
    private String createTime;
}
