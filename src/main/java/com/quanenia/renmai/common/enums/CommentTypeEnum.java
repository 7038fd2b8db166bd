/*
 * Comment state: code 0 still awaits a comment, code 1 already has one.
 */
package com.quanenia.renmai.common.enums;

public enum CommentTypeEnum {
	WAIT_COMMENT(0, "待评价"),
	HAS_COMMENT(1, "已评价");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	CommentTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
