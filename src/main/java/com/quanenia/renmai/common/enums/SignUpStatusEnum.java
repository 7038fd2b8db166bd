/*
 * Records the outcome of a sign-up: waiting (1), accepted (2), refused (3) or expired (4).
 */
package com.quanenia.renmai.common.enums;

public enum SignUpStatusEnum {
	WAITING_ACCEPT(1,"等待接受"),
	ACCEPTED(2, "已接受"),
	REFUSED(3, "已拒绝"),
	EXPIRED(4,"已过期");
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	SignUpStatusEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static SignUpStatusEnum getByCode(int code){
		for(SignUpStatusEnum suse : SignUpStatusEnum.values()){
			if(suse.getCode()==code){
				return suse;
			}
		}
		// Codes outside 1 to 4 return null.
		return null;
	}
}
