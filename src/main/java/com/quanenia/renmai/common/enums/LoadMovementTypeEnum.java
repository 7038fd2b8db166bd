/*
 * Whose posts to load: code 1 for the current user, code 2 for another user.
 */
package com.quanenia.renmai.common.enums;

public enum LoadMovementTypeEnum {
	MYSELF(1, "我的动态"),
	OTHER_USER(2, "他人的动态");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	LoadMovementTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
