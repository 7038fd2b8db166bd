/*
 * Reply bean returned after a customer service message is sent. ResponseData wraps one
 * CustomerServiceMessage, the type the chat presenter's send callback receives.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomerServiceMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服消息发送成功后返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMesageText extends BaseResponse<RpCustomerServiceMesageText.ResponseData> {

    @Data
    public class ResponseData {
        CustomerServiceMessage content;//客服消息
    }
}
