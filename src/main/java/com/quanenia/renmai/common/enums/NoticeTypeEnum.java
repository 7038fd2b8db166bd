/*
 * Two notice filters, codes 0 and 1, each with a label; nothing here maps a code back.
 */
package com.quanenia.renmai.common.enums;

/**
 * 通知类别，ALL(0) 为全部通知
 */
public enum NoticeTypeEnum {
	ALL(0, "全部"),
	INCOME(1, "收益");

	private int typeCode;
	private String typeDesc;
	public int getTypeCode() {
		return typeCode;
	}
	public String getTypeDesc() {
		return typeDesc;
	}

	NoticeTypeEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}
}
