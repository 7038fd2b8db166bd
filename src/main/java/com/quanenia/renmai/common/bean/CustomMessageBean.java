package com.quanenia.renmai.common.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * IM 自定义消息：messageType 取 CustomMessageType 的 code，messageContent 是该类消息内容的 JSON
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CustomMessageBean {
    private int messageType;
    private String messageContent;
}
