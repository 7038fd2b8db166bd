/*
 * A single status constant, code 1, with its label; nothing here maps codes back to constants.
 */
package com.quanenia.renmai.common.enums;

public enum CertStatusEnum {
	AUDIT_PASS(1, "审核通过");

	private int statusCode;
	private String statusDesc;
	public int getStatusCode() {
		return statusCode;
	}
	public String getStatusDesc() {
		return statusDesc;
	}

	CertStatusEnum(int statusCode, String statusDesc){
		this.statusCode = statusCode;
		this.statusDesc = statusDesc;
	}
}
