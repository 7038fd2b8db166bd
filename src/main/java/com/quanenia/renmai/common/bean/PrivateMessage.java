package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 私信消息
 */
@Data
public class PrivateMessage {
    private Long senderUserId;
    private String content;
    private String picture;
    private String createTime;
    private String updateTime;
}
