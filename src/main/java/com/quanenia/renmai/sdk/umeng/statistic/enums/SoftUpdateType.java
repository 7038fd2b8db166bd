/*
 * Upgrade kinds, each pairing a code with a description; only one is defined.
 */
package com.quanenia.renmai.sdk.umeng.statistic.enums;

/**
 * 统计：升级类别
 */
public enum SoftUpdateType {
	BRAND_UPDATE(1, "品牌升级");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	SoftUpdateType(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
