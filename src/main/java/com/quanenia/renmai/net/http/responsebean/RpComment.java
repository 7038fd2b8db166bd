/*
 * Response envelope for a comment call; its ResponseData has no fields, which leaves only code and
 * msg.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpComment extends BaseResponse<RpComment.ResponseData> {

    @Data
    public class ResponseData {
    }
}
