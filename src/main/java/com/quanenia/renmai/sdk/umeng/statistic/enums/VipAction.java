/*
 * Membership recharge page actions: entering the page (1) and leaving it (2).
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：会员充值页的操作
 */
public enum VipAction {
	COMEIN_PAGE(1, "进入页面"),
	STOP_PAGE(2, "离开页面");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	VipAction(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
