/*
 * Login state at the time of a user action. NOT_LOGIN has code 0 but ordinal 1, so use getCode,
 * not ordinal.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：用户行为发生时的登录状态
 */
public enum UserActionLoginType {
	HAS_LOGIN(1, "已登录"),
	NOT_LOGIN(0, "未登录");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	UserActionLoginType(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
