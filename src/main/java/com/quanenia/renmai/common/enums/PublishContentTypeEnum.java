/*
 * Separates published content by kind with codes 1 to 3; the label of code 3 names a followed list
 * rather than a kind of post.
 */
package com.quanenia.renmai.common.enums;

public enum PublishContentTypeEnum {
	HELP(1,"求助"),
	PROVIDER(2, "人脉"),
	ATTENTION(3, "关注的列表");
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	PublishContentTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static PublishContentTypeEnum getByCode(int code){
		for(PublishContentTypeEnum pcte : PublishContentTypeEnum.values()){
			if(pcte.getCode()==code){
				return pcte;
			}
		}
		// Codes outside 1 to 3, such as 0, return null.
		return null;
	}
	
}
