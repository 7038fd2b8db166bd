/*
 * Upgrade page actions, entering the page or clicking a button, each with a code and a
 * description.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：升级页的操作
 */
public enum SoftUpdateAction {
	COMEIN_PAGE(1, "进入页面"),
	BUTTON_CLICK(2, "按钮点击");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	SoftUpdateAction(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
