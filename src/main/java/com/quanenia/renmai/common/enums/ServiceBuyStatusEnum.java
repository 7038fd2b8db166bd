/*
 * Covers a purchased service with codes 1 to 6: waiting for payment, paid, in service, refused,
 * refused automatically when the countdown ends, and finished.
 */
package com.quanenia.renmai.common.enums;

public enum ServiceBuyStatusEnum {
	WAITING_PAY(1,"等待支付"),
	PAY_SUCCESS(2, "支付成功"),
	IN_SERVICE(3, "服务中"),
	REFUSE(4, "服务拒绝"),
	AUTO_REFUSE(5, "倒计时结束自动拒绝"),
	END_SERVICE(6, "服务结束");
	
	

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	ServiceBuyStatusEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static ServiceBuyStatusEnum getByCode(int code){
		for(ServiceBuyStatusEnum sbse : ServiceBuyStatusEnum.values()){
			if(sbse.getCode()==code){
				return sbse;
			}
		}
		// Unmatched codes return null, so the caller must handle null.
		return null;
	}
}
