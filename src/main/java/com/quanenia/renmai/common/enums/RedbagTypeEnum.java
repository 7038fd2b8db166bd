/*
 * Distinguishes red packets sent in chat from those sent to request a phone number or a WeChat
 * contact, using codes 1 to 3.
 */
package com.quanenia.renmai.common.enums;

public enum RedbagTypeEnum {
	CHAT_REDBAG(1,"聊天红包"),
	CONTACT_REDBAG(2, "索要电话红包"),
	WX_REDBAG(3,"索要微信红包")
	;
	
	private int code;
	private String desc;
	
	
	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	RedbagTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static RedbagTypeEnum getByCode(int code){
		for(RedbagTypeEnum rte : RedbagTypeEnum.values()){
			if(rte.getCode()==code){
				return rte;
			}
		}
		// Any code outside 1 to 3 returns null.
		return null;
	}
}
