/*
 * Response bean for blacklist operations. The payload returns the id of the other user.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 操作黑名单的返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOperateBlackList extends BaseResponse<RpOperateBlackList.ResponseData> {

    @Data
    public class ResponseData {

        String targetId;//对方用户id
    }

}
