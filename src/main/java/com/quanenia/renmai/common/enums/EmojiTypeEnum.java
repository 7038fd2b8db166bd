/*
 * Codes 1 and 2 for stickers and animated images; getByCode scans values() linearly. Example: 2
 * returns GIF, while 3 falls through the loop.
 */
package com.quanenia.renmai.common.enums;

/**
 * getByCode 找不到时返回 null
 */
public enum EmojiTypeEnum {
	STICKER(1, "表情"),
	GIF(2, "动图");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	EmojiTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public static EmojiTypeEnum getByCode(int code){
		for(EmojiTypeEnum e : EmojiTypeEnum.values()){
			if(e.getCode() == code){
				return e;
			}
		}
		return null;
	}
}
