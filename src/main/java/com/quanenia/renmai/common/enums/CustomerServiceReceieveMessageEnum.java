/*
 * Three message settings, codes 1 to 3, each a code with a label; no lookup by code.
 */
package com.quanenia.renmai.common.enums;

/**
 * 客服接收消息的设置项
 */
public enum CustomerServiceReceieveMessageEnum {
	CHARGE(1, "付费用户消息"),
	CHARGE_ONLINE(2, "在线付费用户消息"),
	NO_CHARGE_ONLINE(3, "在线未付费用户消息");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	CustomerServiceReceieveMessageEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
