package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 自定义的发布内容或聊天技巧，audited 为 0 表示审核中
 */
@Data
public class CustomizePublishContent {
    private Long id;
    private Long userId;
    private String content;
    private int audited;
}
