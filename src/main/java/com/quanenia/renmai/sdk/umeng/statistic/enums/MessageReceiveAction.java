/*
 * Action codes for the pre-payment message event. That event reports the description, not the
 * code.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：付费前消息页的操作
 */
public enum MessageReceiveAction {
	BUTTON_CLICK(1, "按钮点击");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	MessageReceiveAction(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
