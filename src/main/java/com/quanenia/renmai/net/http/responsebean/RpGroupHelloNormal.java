/*
 * Reply bean for a group greeting. ResponseData declares no fields, so only BaseResponse members
 * carry information.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 群打招呼返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpGroupHelloNormal extends BaseResponse<RpGroupHelloNormal.ResponseData> {

    @Data
    public class ResponseData {
    }
}
