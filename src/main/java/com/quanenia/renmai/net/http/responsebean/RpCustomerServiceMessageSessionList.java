/*
 * Reply bean for the customer service session list. ResponseData holds sessionList, whose element
 * type is CustomerServiceMessageSessionList. Lombok supplies accessors, and equality includes the
 * BaseResponse fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomerServiceMessageSessionList;

import java.util.List;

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
        List<CustomerServiceMessageSessionList> sessionList;//会话列表
    }
}
