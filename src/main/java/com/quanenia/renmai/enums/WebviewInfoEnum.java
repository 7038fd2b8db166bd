/*
 * Pairs each in-app web page with an int code, a display title and a relative page path. The codes
 * run 1 to 7 in declaration order. The getters expose the three values exactly as the constructor
 * stored them.
 */
package com.quanenia.renmai.enums;

/**
 * WebViewActivity 显示的页面：标题和地址。地址是相对服务器地址（RetrofitManager 的 baseUrl）的路径。
 */
public enum WebviewInfoEnum {
	ABOUT_US(1, "关于我们", "h5/about_us.html"),
	USER_AGREE(2, "用户协议", "h5/user_agree.html"),
	USER_SECRET(3, "隐私政策", "h5/user_secret.html"),
	VIP_AGREE(4, "会员充值协议", "h5/vip_agree.html"),
	COMPANY_SHARE(5, "平台股东协议", "h5/company_share.html"),
	WITHDRAW_AGREE(6, "提现协议", "h5/withdraw_agree.html"),
	WITHDRAW_NOTICE(7, "提现须知", "h5/withdraw_notice.html");

	private int code;
	private String title;
	private String url;
	public int getCode() {
		return code;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}

	WebviewInfoEnum(int code, String title, String url){
		this.code = code;
		this.title = title;
		this.url = url;
	}
}
