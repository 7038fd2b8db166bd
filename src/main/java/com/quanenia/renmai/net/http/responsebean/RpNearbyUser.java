/*
 * Reply bean for nearby users. ResponseData holds userList, a List of UserInfoOpen rather than the
 * full UserInfo type.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 附近用户返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbyUser extends BaseResponse<RpNearbyUser.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInfoOpen> userList;//用户公开信息列表
    }
}
