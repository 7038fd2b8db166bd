/*
 * Page names for statistics, each pairing a numeric code with a description.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：页面名称
 */
public enum PageName {
	REQUIREMENT(1, "需求页");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	PageName(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
