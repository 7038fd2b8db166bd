/*
 * Buttons a user can click in chat before paying. BeforePaymentMessageReceiveEvent sends desc as
 * btnClick, so changing a description changes the reported value.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：付费前在聊天页点击的按钮
 */
public enum MessageReceiveBtnClick {
	AUDIO(1, "语音通话"),
	REDBAG(2, "发红包"),
	APPOINTMENT(3, "索要微信"),
	SMS_NOTIFICATION(4, "短信通知"),
	REQUEST_CALL(5, "索要电话");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	MessageReceiveBtnClick(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
