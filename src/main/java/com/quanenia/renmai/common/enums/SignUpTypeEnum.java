/*
 * Tells an ordinary demand sign-up (1) from an online emotional-room sign-up (2), with UNKNOWN
 * (-1) as the fallback.
 */
package com.quanenia.renmai.common.enums;

public enum SignUpTypeEnum {
	UNKNOWN(-1,"未知"),
	NORMAL(1,"普通需求报名"),
	GOLDSERVICE(2,"线上情感屋报名");
	
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	SignUpTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static SignUpTypeEnum getByCode(int code){
		for(SignUpTypeEnum sute : SignUpTypeEnum.values()){
			if(sute.getCode()==code){
				return sute;
			}
		}
		// Unmatched codes, such as 0, map to UNKNOWN (-1), not null.
		return SignUpTypeEnum.UNKNOWN;
	}
}
