/*
 * Reply bean for chat session details. ResponseData holds one CustomerServiceChatSessionInfo, the
 * same type the chat presenters pass to onChatSessionInfoSuccess.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服会话信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceChatSessionInfo extends BaseResponse<RpCustomerServiceChatSessionInfo.ResponseData> {

    @Data
    public class ResponseData {
        CustomerServiceChatSessionInfo sessionInfo;//会话信息
    }
}
