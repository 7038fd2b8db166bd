/*
 * Page identifiers for membership statistics; only the recharge page is defined.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：会员充值页
 */
public enum VipPageIndex {
	VIP_PAGE(1, "会员充值页");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	VipPageIndex(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
