/*
 * Reply bean for one customer service entry. ResponseData wraps a single CustomerService object,
 * and Lombok @Data generates its getter and setter.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomerService;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客服信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomerService extends BaseResponse<RpCustomerService.ResponseData> {

    @Data
    public class ResponseData {
        CustomerService customerService;//客服信息
    }
}
