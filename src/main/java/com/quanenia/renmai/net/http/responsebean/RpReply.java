/*
 * Reply bean for a reply action. ResponseData has no fields, so only BaseResponse members are
 * readable.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 回复返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpReply extends BaseResponse<RpReply.ResponseData> {

    @Data
    public class ResponseData {
    }
}
