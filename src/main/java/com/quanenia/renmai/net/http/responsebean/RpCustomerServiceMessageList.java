/*
 * Reply bean for customer service chat history. ResponseData holds a List of
 * CustomerServiceMessage, the element type that loadMessageList hands to loadMessageSuccess.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomerServiceMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服聊天历史返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageList extends BaseResponse<RpCustomerServiceMessageList.ResponseData> {

    @Data
    public class ResponseData {
        List<CustomerServiceMessage> messageList;//消息列表
    }
}
