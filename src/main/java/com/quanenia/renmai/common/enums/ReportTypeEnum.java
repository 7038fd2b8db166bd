/*
 * Classifies a user submission as a report on a user, a report on published content, or general
 * feedback, coded 1 to 3.
 */
package com.quanenia.renmai.common.enums;

public enum ReportTypeEnum {
	REPORT_USER(1, "举报用户"),
	REPORT_PUBLISHCONTENT(2, "举报发布内容"),
	FEED_BACK(3, "建议投诉");
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	ReportTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static ReportTypeEnum getByCode(int code){
		for(ReportTypeEnum rte : ReportTypeEnum.values()){
			if(rte.getCode()==code){
				return rte;
			}
		}
		// Unmatched codes return null rather than a default type.
		return null;
	}
}
