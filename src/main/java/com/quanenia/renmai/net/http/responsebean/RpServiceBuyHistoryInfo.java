/*
 * Reply bean for one service purchase's details. ResponseData is empty, so only the inherited
 * BaseResponse members carry data.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 服务购买详情返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpServiceBuyHistoryInfo extends BaseResponse<RpServiceBuyHistoryInfo.ResponseData> {

    @Data
    public class ResponseData {
    }
}
