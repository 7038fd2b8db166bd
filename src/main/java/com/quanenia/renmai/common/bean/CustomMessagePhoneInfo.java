/*
 * Builder-built payload with tips, content text, and sender and target ids, shaped like the
 * copy-info bean.
 */
package com.quanenia.renmai.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CustomMessagePhoneInfo {
    /**
     * 内容
     */
    String tips;
    String content;

    /**
     * 消息发送者
     */
    Long senderId;
    /**
     * 消息目标
     */
    Long targetId;
}
