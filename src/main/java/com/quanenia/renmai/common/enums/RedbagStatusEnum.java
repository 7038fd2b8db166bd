/*
 * Tracks a red packet's state: awaiting payment (0), awaiting acceptance (1), refused (2), expired
 * (3), and accepted, which jumps to 100.
 */
package com.quanenia.renmai.common.enums;

public enum RedbagStatusEnum {
	WAITINT_PAY(0, "等待支付"),
	WAITINT_ACCEPT(1, "等待接受"),
	REFUSE(2, "拒绝"),
	EXPEIRED(3, "已过期"),
	ACCEPTED(100, "接受成功");
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	RedbagStatusEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static RedbagStatusEnum getByCode(int code){
		for(RedbagStatusEnum rse : RedbagStatusEnum.values()){
			if(rse.getCode()==code){
				return rse;
			}
		}
		// Unmatched codes, such as 4, return null.
		return null;
	}
}
