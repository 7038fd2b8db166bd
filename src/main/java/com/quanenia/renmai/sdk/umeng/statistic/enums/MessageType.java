/*
 * Message categories. BeforePaymentMessageReceiveEvent reports desc as the messageType attribute.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：消息类别
 */
public enum MessageType {
	NORMAL(1, "普通消息");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	MessageType(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
