/*
 * Response envelope whose data has one boxed Integer flag, so an absent value stays null rather
 * than 0.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 关注状态返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionStatus extends BaseResponse<RpAttentionStatus.ResponseData> {

    @Data
    public class ResponseData {
        Integer hasAttention;//1为已关注
    }
}
