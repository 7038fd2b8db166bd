/*
 * Lists the states published content can be in, plus ALL with code 0. The publishing state uses
 * 100, and the other states use 1 to 4.
 */
package com.quanenia.renmai.common.enums;

public enum PublishContentStatusEnum {
	ALL(0,"全部"),
	WAITING_PAY(1,"等待支付"),
	HIDDEN(2, "隐藏"),
	AUDITING(3, "审核中"),
	FORBIDDEN(4, "已禁用"),
	PUBLISHING(100,"发布中"),
	;
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	private PublishContentStatusEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static PublishContentStatusEnum getByCode(int code){
		for(PublishContentStatusEnum pcse : PublishContentStatusEnum.values()){
			if(pcse.getCode()==code){
				return pcse;
			}
		}
		// Unmatched codes return null, so getByCode(0) returns ALL while getByCode(5) returns
		// null.
		return null;
	}
	
}
