/*
 * Ranks membership credit grades 0 to 6 and resolves a grade either from its numeric code or from
 * its exact Chinese label.
 */
package com.quanenia.renmai.common.enums;

public enum VipGradeEnum {
	NOT_VIP(0, "未开通"),
	VIP1(1, "青铜信用"),
	VIP2(2, "白银信用"),
	VIP3(3, "黄金信用"),
	VIP4(4, "铂金信用"),
	VIP5(5, "钻石信用"),
	VIP6(6, "黑金信用");
	
	
	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}
	
	VipGradeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	public static VipGradeEnum getByCode(int code){
		for(VipGradeEnum vge : VipGradeEnum.values()){
			if(vge.code == code){
				return vge;
			}
		}
		// Unknown codes, such as 7, fall back to NOT_VIP.
		return VipGradeEnum.NOT_VIP;
	}
	
	/**
	 * Calls equals on each stored desc with the argument, so a null argument matches nothing
	 * instead of throwing, and the comparison is exact.
	 */
	public static VipGradeEnum getByDesc(String desc){
		for(VipGradeEnum vge : VipGradeEnum.values()){
			if(vge.desc.equals(desc)){
				return vge;
			}
		}
		// No match, including a null label, gives NOT_VIP, so an unrecognised label reads as no
		// membership.
		return VipGradeEnum.NOT_VIP;
	}
}
