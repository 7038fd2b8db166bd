/*
 * Response envelope whose ResponseData declares no fields, so no list can be read from it.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评论列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCommentList extends BaseResponse<RpCommentList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
