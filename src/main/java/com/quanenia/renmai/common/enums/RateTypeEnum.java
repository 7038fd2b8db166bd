/*
 * Tells whether a rating targets a published item (1) or a user (2).
 */
package com.quanenia.renmai.common.enums;

public enum RateTypeEnum {
	PUBLISH_CONTENT(1, "对发布内容的评价"),
	USER(2, "对用户的评价");
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * The constructor takes an Integer and unboxes it into the int field. The constants pass int
	 * literals, which are boxed first, so none of them can be null.
	 */
	RateTypeEnum(Integer code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static RateTypeEnum getByCode(int code){
		for(RateTypeEnum rte : RateTypeEnum.values()){
			if(rte.getCode()==code){
				return rte;
			}
		}
		return null;
	}
}
