/*
 * Maps each attention-record kind to the int code sent as attentionType, plus a label. The codes
 * run 0 to 5 in declaration order, and the getters return the constructor values unchanged.
 */
package com.quanenia.renmai.enums;

/**
 * 关注记录的类别（接口参数 attentionType）：NO 为普通的关注用户，其余为对发布内容或用户的各类记录。
 */
public enum AttentionTypeEnum {
	NO(0, "关注用户"),
	COLLECT_PUBLISHCONTENT(1, "收藏发布"),
	CONTACT_PUBLISHCONTENT(2, "联系发布者"),
	LOOK_PUBLISH_CONTENT(3, "查看发布"),
	GIVE_HELP(4, "提供帮助"),
	FEE_CHAT_USER(5, "付费聊天用户");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	AttentionTypeEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
