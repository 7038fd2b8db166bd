/*
 * Names the kinds of system alert, coded 1 to 7, with UNKNOWN (-1) as the fallback for codes that
 * match none of them.
 */
package com.quanenia.renmai.common.enums;

public enum SystemAlertTypeEnum {
	UNKNOWN(-1,"未知"),
	ONLINE_ALERT(1, "收藏了您的发布"),
	SIGN_UP_ALERT(2, "报名提醒"),
	PUBLISH_CONTENT_ALERT(3, "发布基因提醒"),
	REWARD_ALERT(4, "打赏提醒"),
	SERVICE_BUY_RESPONSE_ALERT(5, "情感屋响应提醒"),
	LOOK_ME(6, "看过我"),
	ATTENTION_ME(7, "喜欢我");
	
	private int typeCode;
	private String typeDesc;
	
	public int getTypeCode() {
		return typeCode;
	}

	public String getTypeDesc() {
		return typeDesc;
	}

	SystemAlertTypeEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}
	
	/**
	 * Unlike the lookups in the other enums, this one is named getByType, but it matches on
	 * typeCode by the same linear scan.
	 */
	public static SystemAlertTypeEnum getByType(int code){
		for(SystemAlertTypeEnum sate : SystemAlertTypeEnum.values()){
			if(sate.getTypeCode() == code){
				return sate;
			}
		}
		// Unmatched codes such as 8 return UNKNOWN rather than null.
		return SystemAlertTypeEnum.UNKNOWN;
	}
}
