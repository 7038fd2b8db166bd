/*
 * Codes 1 to 11 for custom chat message kinds. getByCode scans values() and returns null for any
 * code outside that range, so callers must check for null before using the result.
 */
package com.quanenia.renmai.common.enums;

public enum CustomMessageType {
	REDBAG(1, "红包"),
	APPOINTMENT(2, "约聊"),
	SERVICE_BUY(3, "金牌服务"),
	TIPS(4, "提示"),
	CHAT_SKILL_TIPS(5, "聊天技巧提示"),
	EMOJI(6, "表情"),
	PIC(7, "图片"),
	GIFT(8, "礼物"),
	COPY_INFO(9, "微信信息"),
	PHONE_INFO(10, "电话信息"),
	ONLINE_MATCH(11, "在线匹配");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	CustomMessageType(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public static CustomMessageType getByCode(int code){
		for(CustomMessageType e : CustomMessageType.values()){
			if(e.getCode() == code){
				return e;
			}
		}
		return null;
	}
}
