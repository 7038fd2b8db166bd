/*
 * Two targets for group greetings: code 1 for nearby, 2 for online; no lookup by code.
 */
package com.quanenia.renmai.common.enums;

/**
 * 群打招呼的对象
 */
public enum GroupHelloTypeEnum {
	NEARBY(1, "附近的人"),
	ONLINE(2, "在线的人");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	GroupHelloTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
