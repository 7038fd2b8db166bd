package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 客服会话中的一条消息（接口返回）
 */
@Data
public class CustomerServiceMessage {
}
