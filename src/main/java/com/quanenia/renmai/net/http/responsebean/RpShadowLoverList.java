/*
 * Reply bean for the shadow lover list. ResponseData declares no fields, so only BaseResponse
 * members are readable.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 影子恋人列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpShadowLoverList extends BaseResponse<RpShadowLoverList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
