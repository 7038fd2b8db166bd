/*
 * RuntimeData keeps the latest event for each alert type and ignores events whose systemAlert is
 * null; the no-arg and all-args constructors let both parsers and @Builder create it.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.SystemAlert;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 系统提醒（会话列表的 notification_* 项），也由接口返回
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SystemAlertEvent {
    private int unreadCount;
    private long lastMessageTime;
    private String noticeIcon;
    private String title;
    private SystemAlert systemAlert;
}
