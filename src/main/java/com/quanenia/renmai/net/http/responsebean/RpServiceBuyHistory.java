/*
 * Reply bean for service purchase history. ResponseData declares no fields, so callers read only
 * BaseResponse members.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 服务购买记录返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpServiceBuyHistory extends BaseResponse<RpServiceBuyHistory.ResponseData> {

    @Data
    public class ResponseData {
    }
}
