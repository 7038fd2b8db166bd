/*
 * Identifies the payout channel of a withdrawal: Alipay (1) or WeChat (2).
 */
package com.quanenia.renmai.common.enums;

public enum WithdrawTypeEnum {
	ALIPAY(1, "支付宝"),
	WECHAT(2, "微信");

	private int typeCode;
	private String typeDesc;
	public int getTypeCode() {
		return typeCode;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	
	WithdrawTypeEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}
	
	public static WithdrawTypeEnum getByCode(int code){
		for(WithdrawTypeEnum wte : WithdrawTypeEnum.values()){
			if(wte.getTypeCode() == code){
				return wte;
			}
		}
		// Other codes return null. These codes differ from PayStyleEnum, where WeChat is 2 but
		// Alipay is 3.
		return null;
	}
}
