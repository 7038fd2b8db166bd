/*
 * getByCode scans values() in declaration order and returns the first constant whose code matches.
 * Example: 1 gives NORMAL, 0 gives NOT, and 5 ends the loop without a match.
 */
package com.quanenia.renmai.common.enums;

/**
 * 认证类别，hasCertificate 为 0 即未认证；getByCode 找不到时返回 NOT
 */
public enum CertTypeEnum {
	NOT(0, "未认证"),
	NORMAL(1, "普通认证");

	private int typeCode;
	private String typeDesc;
	public int getTypeCode() {
		return typeCode;
	}
	public String getTypeDesc() {
		return typeDesc;
	}

	CertTypeEnum(int typeCode, String typeDesc){
		this.typeCode = typeCode;
		this.typeDesc = typeDesc;
	}

	public static CertTypeEnum getByCode(int code){
		for(CertTypeEnum e : CertTypeEnum.values()){
			if(e.getTypeCode() == code){
				return e;
			}
		}
		return CertTypeEnum.NOT;
	}
}
