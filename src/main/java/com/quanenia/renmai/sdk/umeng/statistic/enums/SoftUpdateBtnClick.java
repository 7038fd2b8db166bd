/*
 * Buttons on the upgrade page; only the update button, with code 1, is defined.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：升级页点击的按钮
 */
public enum SoftUpdateBtnClick {
	GO_UPDATE(1, "去更新");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	SoftUpdateBtnClick(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
