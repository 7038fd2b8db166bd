/*
 * Business error codes 10001 to 10007, each with a message. getByCode scans values() in
 * declaration order, and any other code yields null, so callers must handle null before switching
 * on the result, because a switch on null throws.
 */
package com.quanenia.renmai.common.enums;

/**
 * 服务端返回的业务错误码，getByCode 找不到时返回 null
 */
public enum ResponseExceptionEnum {
	NOT_LOGIN_CAN_NOT_REQUEST_API(10001, "未登录不能请求接口"),
	NOT_ALLOW_CHAT(10002, "不允许聊天"),
	NO_AVAILABLE_TARGET_USER(10003, "没有可用的目标用户"),
	SIGN_UP_VIP_NOT_FIT(10004, "会员等级不符合报名要求"),
	SIGN_UP_LOVE_VALUE_TOO_LOW(10005, "亲密度太低"),
	SIGN_UP_CERTIFICATE_NOT_FIT(10006, "未认证不能报名"),
	TO_COMPLETE_WX_INFO(10007, "请先完善微信号");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	ResponseExceptionEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}

	public static ResponseExceptionEnum getByCode(int code){
		for(ResponseExceptionEnum e : ResponseExceptionEnum.values()){
			if(e.getCode() == code){
				return e;
			}
		}
		return null;
	}
}
