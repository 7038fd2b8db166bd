/*
 * Groups published items and invitations into categories by code: the poster's own publications
 * (0), then received, pending, successful and cancelled invitations (1 to 4).
 */
package com.quanenia.renmai.common.enums;

public enum PublishCategoryEnum {
	PUBLISH(0,"发布"),
	TO_BE_CONFIRM(1,"收到的邀约"),
	APPLYING(2,"邀约中"),
	FINISH(3,"邀约成功"),
	CANCEL(4,"已取消");
	

private int categoryCode;
private String categoryDesc;
public int getCategoryCode() {
	return categoryCode;
}
public String getCategoryDesc() {
	return categoryDesc;
}
private PublishCategoryEnum(int categoryCode, String categoryDesc){
	this.categoryCode = categoryCode;
	this.categoryDesc = categoryDesc;
}

public static PublishCategoryEnum getByCode(int code){
	for(PublishCategoryEnum pce : PublishCategoryEnum.values()){
		if(pce.getCategoryCode() == code){
			return pce;
		}
	}
	// Unknown codes default to PUBLISH, so an unrecognised value such as 9 is treated exactly like
	// category 0 and cannot be told apart from it.
	return PublishCategoryEnum.PUBLISH;
}
}
