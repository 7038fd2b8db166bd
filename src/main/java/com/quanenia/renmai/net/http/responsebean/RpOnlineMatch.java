/*
 * Response bean for instant matching. The payload carries the public info of the matched user.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInfoOpen;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 即时匹配返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOnlineMatch extends BaseResponse<RpOnlineMatch.ResponseData> {

    //返回对象为匹配到的用户公开信息
    @Data
    public class ResponseData {

        private UserInfoOpen userInfoOpen;

    }

}
