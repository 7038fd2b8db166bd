/*
 * Carries the tip text; build it with ChatTipsMessageEvent.builder().message(...).build().
 */
package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 聊天页插入一条提示消息
 */
@Data
@Builder
public class ChatTipsMessageEvent {
    private String message;
}
