/*
 * Turns stored integer flags into YES (1) or NO (0), with UNKNOWN (-1) as the fallback.
 */
package com.quanenia.renmai.common.enums;

public enum YesOrNoEnum {
	YES(1, "是"),
	NO(0, "否"),
	UNKNOWN(-1, "未知");
	
	private int typeCode;
	private String typeDesc;
	public int getTypeCode() {
		return typeCode;
	}
	public String getTypeDesc() {
		return typeDesc;
	}
	
	YesOrNoEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}
	
	public static YesOrNoEnum getByCode(int code){
		for(YesOrNoEnum yone : YesOrNoEnum.values()){
			if(yone.getTypeCode() == code){
				return yone;
			}
		}
		// Any other value, such as 2, maps to UNKNOWN, so a malformed flag is not read as NO.
		return YesOrNoEnum.UNKNOWN;
	}
}
