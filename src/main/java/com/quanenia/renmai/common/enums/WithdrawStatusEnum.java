/*
 * Lists the states of a withdrawal request: under review (1), rejected (2), cancelled (3), paid
 * (4), or rejected with the funds frozen (5).
 */
package com.quanenia.renmai.common.enums;

public enum WithdrawStatusEnum {
	AUDITING(1, "审核中"),
	REFUSE(2, "被驳回"),
	CANCEL(3, "已取消"),
	PASS(4, "已支付"),
	REFUSE_AND_FREEZE(5,"违规冻结");

	private int typeCode;
	private String typeDesc;
	public int getTypeCode() {
		return typeCode;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	
	WithdrawStatusEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}
	
	public static WithdrawStatusEnum getByCode(int code){
		for(WithdrawStatusEnum wse : WithdrawStatusEnum.values()){
			if(wse.getTypeCode() == code){
				return wse;
			}
		}
		// Any other code returns null, so the caller must handle null.
		return null;
	}
}
