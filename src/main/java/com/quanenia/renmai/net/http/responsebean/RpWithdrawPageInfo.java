/*
 * Reply bean for the withdrawal page. ResponseData wraps one WithdrawPageInfo object, exposed
 * through the Lombok-generated getWithdrawPageInfo.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.WithdrawPageInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 提现页面信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawPageInfo extends BaseResponse<RpWithdrawPageInfo.ResponseData> {

    @Data
    public class ResponseData {
        WithdrawPageInfo withdrawPageInfo;//提现页面信息
    }
}
