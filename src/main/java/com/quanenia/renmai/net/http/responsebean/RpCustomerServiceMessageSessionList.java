package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服会话列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerServiceMessageSessionList extends BaseResponse<RpCustomerServiceMessageSessionList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
