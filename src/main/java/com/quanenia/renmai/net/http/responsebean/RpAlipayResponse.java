/*
 * Response envelope whose data carries the Alipay order string for a payment, with
 * Lombok-generated accessors and equality.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付宝下单返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayResponse extends BaseResponse<RpAlipayResponse.ResponseData> {

    @Data
    public class ResponseData {
        String payOrderInfo;//支付宝订单串
    }
}
