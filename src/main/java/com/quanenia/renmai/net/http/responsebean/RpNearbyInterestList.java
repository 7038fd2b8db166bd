/*
 * Reply bean for nearby interests. ResponseData declares no fields, so callers can read only the
 * BaseResponse members.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附近兴趣返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyInterestList extends BaseResponse<RpNearbyInterestList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
