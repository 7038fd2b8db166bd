/*
 * Reply bean for one user's profile. ResponseData wraps a UserInfo, exposed through the
 * Lombok-generated getUserInfo.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserInfo extends BaseResponse<RpUserInfo.ResponseData> {

    @Data
    public class ResponseData {
        UserInfo userInfo;//用户信息
    }
}
