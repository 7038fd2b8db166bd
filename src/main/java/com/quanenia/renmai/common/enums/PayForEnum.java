/*
 * Maps each integer code stored for a payment record to a named purpose with a Chinese label, and
 * back again through getByCode. Codes are not contiguous: several receiving entries use the paying
 * entry's code times ten (2 and 20, 3 and 30, 4 and 40, 8 and 80), and later purposes start at
 * 101.
 */
package com.quanenia.renmai.common.enums;

public enum  PayForEnum {
	UNKNOWN(-1, "未定义"),
	CHARGE_BALANCE(1, "充值余额"),
	CHAT_REDBAG_SEND(2, "发送聊天红包"),
	CHAT_REDBAG_ACCEPT(20, "收取聊天红包"),
	ASK_FOR_CONTACT_REDBAG(3, "索要联系方式红包"),
	ASK_FOR_CONTACT_REDBAG_ACCEPT(30, "接受联系方式红包"),
	GOLD_SERVICER_COMMISSION(4, "支付金牌客服佣金"),
	GOLD_SERVICER_COMMISSION_GAIN(40, "获得情感屋佣金"),
	GOLD_SERVICER_COMMISSION_RETURN(41, "情感屋佣金退还"),
	SECURITY_DEPOSIT(5, "缴纳保证金"),
	VIP_GOLD(6, "黄金会员充值"),
	VIP_DIAMOND(7, "钻石会员充值"),
	REWARD_GOLD_SERVICER(8, "打赏用户"),
	REWARD_GOLD_SERVICER_GAIN(80, "获得打赏"),
	WELCOME_GIFT(9, "支付匹配红包"),
	REWARD_BALANCE_FOR_VIP(10, "充值VIP赠送余额"),
	
	
	REDBAG_RETURN(101, "红包过期退还"),
	WELCOME_GIFT_GAIN(102, "收取匹配红包"),
	CHAT_MESSAGE(110, "支付聊天消息"),
	CHAT_MESSAGE_GAIN(111, "聊天消息收入"),
	WELCOME_GIFT_REFUND(112, "匹配红包退还"),
	BALANCE_REFUND(113, "余额退款清算"),
	VIP_REFUND(114, "VIP退款清算"),
	ADMIN_REWARD(115, "管理员赠送"),
	TRANS_WITHDRAW_TO_MAIN(118, "转帐至主账号"),
	TRANS_WITHDRAW_FROM_CHILD(119, "子账号转入"),
	
	PRIVATE_MESSAG_PAY(120, "漂流瓶支付"),
	PUBLISH_CONTENT_PAY(121, "发布见面"),
	SHADOW_LOVER_PAY(122, "影子恋人服务"),
	
	INVITATION_COMMISSION(124, "推广佣金"),
	
	SEND_GIFT(125, "赠送礼物"),
	RECEIEVE_GIFT(126, "收到礼物"),
	
	TOP_PUBLISH_CONTENT(129, "置顶发布"),
	
	FEE_CHAT_PAY(130, "支付付费咨询"),
	FEE_CHAT_INCOME(131, "付费咨询收入"),
	
	CHARGE_COMPANY_SHARE(132, "股份充值");
	
	
	
	

	private int code;
	
	private String desc;

	public int getCode() {
		return code;
	}


	public String getDesc() {
		return desc;
	}


	private PayForEnum(int code, String desc){
		this.code = code;
		this.desc = desc;
	}
	
	/**
	 * Scans values() in declaration order and returns the first constant whose code equals the
	 * argument; the codes here are all distinct, so order does not change the result. For example,
	 * 20 yields CHAT_REDBAG_ACCEPT.
	 */
	public static PayForEnum getByCode(int code){
		for(PayForEnum pfe : PayForEnum.values()){
			if(pfe.getCode()==code){
				return pfe;
			}
		}
		// An unmatched code such as 999 falls back to UNKNOWN rather than null, so the result is
		// never null; -1 maps to UNKNOWN as well.
		return PayForEnum.UNKNOWN;
	}
}
