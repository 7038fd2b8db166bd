package com.quanenia.renmai.im.enums;

/**
 * 离线推送厂商通道。code 为该厂商在 IM 控制台登记的推送证书 ID（businessID），
 * 随设备 token 一起交给 IM 的离线推送设置。
 */
public enum PushPlatformType {

	HUAWEI(1, "华为推送"),
	OPPO(2, "OPPO推送"),
	VIVO(3, "vivo推送");

	private int code;
	private String desc;
	public int getCode() {
		return code;
	}
	public String getDesc() {
		return desc;
	}

	PushPlatformType(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
}
