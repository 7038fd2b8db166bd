/*
 * Reply bean for nearby gold-medal service. ResponseData is empty, so only BaseResponse members
 * carry data.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附近金牌客服返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyGoldService extends BaseResponse<RpNearbyGoldService.ResponseData> {

    @Data
    public class ResponseData {
    }
}
