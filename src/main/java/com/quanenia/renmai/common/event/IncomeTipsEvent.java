/*
 * Only @Builder is present, so there is no no-arg constructor; build it with builder().
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.IncomeTips;

import lombok.Builder;
import lombok.Data;

/**
 * 收益通知（会话列表的 income 项）
 */
@Data
@Builder
public class IncomeTipsEvent {
    private int unreadCount;
    private long lastMessageTime;
    private String noticeIcon;
    private String title;
    private IncomeTips incomeTips;
}
