/*
 * Holds the two payment states of published content, waiting (1) and complete (100), which use the
 * same codes as the matching states in PayStatusEnum.
 */
package com.quanenia.renmai.common.enums;

public enum PublishContentPayStatusEnum {
	
	WAITING_PAY(1,"等待支付"),
	PAY_SUCCESS(100,"支付完成")
	;
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	private PublishContentPayStatusEnum(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	public static PublishContentPayStatusEnum getByCode(int code){
		for(PublishContentPayStatusEnum pcpse : PublishContentPayStatusEnum.values()){
			if(pcpse.getCode()==code){
				return pcpse;
			}
		}
		// Any other code, including 0, returns null.
		return null;
	}
	
}
