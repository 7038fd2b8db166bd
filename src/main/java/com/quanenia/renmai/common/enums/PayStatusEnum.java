/*
 * Translates stored payment status codes into constants: success uses 100, waiting and the refund
 * states use 1 to 4, and failure uses -1.
 */
package com.quanenia.renmai.common.enums;

public enum PayStatusEnum {
	UNKNOWN(0, "未知"),
	STATUS_COMPLETE(100, "交易成功"),
	STATUS_WAITING(1, "等待支付"),
	STATUS_REFUNDING(2, "退款中"),
	STATUS_REFUND_SUCCESS(3, "已按原支付退款"),
	STATUS_REFUND_BALANCE_SUCCESS(4, "已退款到余额"),
	STATUS_FAILED(-1, "交易失败");
	
	
	
	private int code;
	private String desc;
	
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	PayStatusEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static PayStatusEnum getByCode(int code){
		for(PayStatusEnum pse : PayStatusEnum.values()){
			if(pse.getCode()==code){
				return pse;
			}
		}
		// Any unmatched code, such as 5, yields UNKNOWN (code 0), not null.
		return UNKNOWN;
	}
}
