/*
 * User actions for statistics; only CLICK_REQUIRE, with code 1, is defined.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：用户行为
 */
public enum UserAction {
	CLICK_REQUIRE(1, "点击需求");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	UserAction(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
