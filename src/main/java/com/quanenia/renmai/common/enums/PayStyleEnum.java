/*
 * Lists the payment methods by numeric code, with 0 marking that no payment is needed.
 */
package com.quanenia.renmai.common.enums;

public enum PayStyleEnum {
	
	NO_PAY(0,"无需支付"),
	BALANCE_PAY(1,"余额支付"),
	WECHAT_PAY(2, "微信支付"),
	ALIPAY_PAY(3, "支付宝支付"),
	;
	
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	private PayStyleEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static PayStyleEnum getByCode(int code){
		for(PayStyleEnum pse : PayStyleEnum.values()){
			if(pse.getCode()==code){
				return pse;
			}
		}
		// Unmatched codes return null, unlike the UNKNOWN fallback in PayForEnum, so the caller
		// has to handle null.
		return null;
	}
}
