/*
 * Chooses between a text-message verification code (1) and a voice verification code (2).
 */
package com.quanenia.renmai.common.enums;

public enum SMSTypeEnum {
	
	SMS_NORMAL(1, "普通验证码"),
	SMS_VOICE(2, "语音验证码");


	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	SMSTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static SMSTypeEnum getByCode(int code){
		for(SMSTypeEnum smste : SMSTypeEnum.values()){
			if(smste.getCode()==code){
				return smste;
			}
		}
		// Any other code returns null, so the caller must handle null.
		return null;
	}
}
