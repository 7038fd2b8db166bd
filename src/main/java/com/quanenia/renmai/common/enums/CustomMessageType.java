package com.quanenia.renmai.common.enums;

public enum CustomMessageType {
	REDBAG(1, "红包"),
	APPOINTMENT(2, "约聊"),
	SERVICE_BUY(3, "金牌服务"),
	TIPS(4, "提示"),
	CHAT_SKILL_TIPS(5, "聊天技巧提示"),
	EMOJI(6, "表情");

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
