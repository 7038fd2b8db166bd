/*
 * Two prompt kinds, codes 1 and 2, each with a label; no reverse lookup.
 */
package com.quanenia.renmai.common.enums;

/**
 * 弹窗类别：开通会员 / 实名认证
 */
public enum DialogEnum {
	VIP(1, "会员"),
	AUTH(2, "认证");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	DialogEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
