/*
 * Response envelope whose data carries one string of Alipay authorization parameters, with
 * Lombok-generated accessors.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付宝授权信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAlipayAuthInfo extends BaseResponse<RpAlipayAuthInfo.ResponseData> {

    @Data
    public class ResponseData {
        String authInfo;//支付宝授权参数
    }
}
