/*
 * Holds one int counter of unread content published by followed users.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 未读数
 */
@Data
public class UnreadMessageCount {
    private int attentionUserPublishContentNotRead;
}
