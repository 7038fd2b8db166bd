/*
 * Reply bean for a WeChat Pay order. ResponseData wraps a PayResponse holding the payment
 * parameters, exposed as getPayOrderInfo.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PayResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 微信下单返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWechatPayResponse extends BaseResponse<RpWechatPayResponse.ResponseData> {

    @Data
    public class ResponseData {
        PayResponse payOrderInfo;//微信支付参数
    }
}
