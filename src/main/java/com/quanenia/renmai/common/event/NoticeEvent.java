/*
 * The no-arg constructor lets reflection-based parsers create it; Lombok needs @AllArgsConstructor
 * beside it to keep @Builder working.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.Notice;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通知（会话列表的 notice 项），也由接口返回
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class NoticeEvent {
    private int unreadCount;
    private long lastMessageTime;
    private String noticeIcon;
    private String title;
    private Notice notice;
}
