/*
 * Reply bean for one nearby user's details. The field is named nearbyUserInfoVO, so Lombok
 * generates getNearbyUserInfoVO for it.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.NearbyUserInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附近用户详情返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyUserInfo extends BaseResponse<RpNearbyUserInfo.ResponseData> {

    @Data
    public class ResponseData {
        NearbyUserInfo nearbyUserInfoVO;//附近用户详情
    }
}
