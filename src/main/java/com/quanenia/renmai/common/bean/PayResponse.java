/*
 * Holds the string fields a client payment call needs, all kept as text, including the timestamp.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 微信支付下单参数
 */
@Data
public class PayResponse {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packAge;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
}
