/*
 * Maps a stored role code to a user role: normal, shadow lover, or the gold-servicer role that its
 * label marks as deprecated. Code 0 is UNKNOWN.
 */
package com.quanenia.renmai.common.enums;

public enum UserRoleEnum {
	UNKNOWN(0, "未知"),
	NORMAL(1, "普通"),
	GOLD_SERVICER(2, "金牌客服(已废弃)"),
	SHADOW_LOVER(3, "影子恋人");
	
	private int code;
	private String desc;
	
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	private UserRoleEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public static UserRoleEnum getByCode(int code){
		for(UserRoleEnum ure : UserRoleEnum.values()){
			if(ure.getCode() == code){
				return ure;
			}
		}
		// Unmatched codes fall back to UNKNOWN, the same constant that code 0 yields, so the two
		// cases cannot be told apart.
		return UserRoleEnum.UNKNOWN;
	}
}
