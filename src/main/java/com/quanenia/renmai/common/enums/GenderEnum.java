/*
 * getByValue takes a boxed Integer and checks it for null inside the loop, so a null never
 * unboxes. Example: 2 gives GIRL; null or 7 both end the loop without a match.
 */
package com.quanenia.renmai.common.enums;

/**
 * 性别：服务端 1 为男，2 为女。getByValue 找不到时返回 UNKNWON，从不返回 null。
 */
public enum GenderEnum {
	UNKNWON(0, "未知"),
	BOY(1, "男"),
	GIRL(2, "女");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	GenderEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public static GenderEnum getByValue(Integer code){
		for(GenderEnum ge : GenderEnum.values()){
			if(code != null && ge.getCode() == code){
				return ge;
			}
		}
		return GenderEnum.UNKNWON;
	}
}
