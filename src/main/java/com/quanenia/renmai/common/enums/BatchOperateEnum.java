/*
 * Each constant pairs an int code with a label; there is no lookup by code.
 */
package com.quanenia.renmai.common.enums;

/**
 * 客服对用户的批量操作
 */
public enum BatchOperateEnum {
	ADD_BLACKLIST(1, "拉黑"),
	CLEAR_UNREAD(2, "清除未读");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	BatchOperateEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
