/*
 * Reply bean for a user's contact details. ResponseData is empty, so only BaseResponse members are
 * readable.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户联系方式返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserContactInfo extends BaseResponse<RpUserContactInfo.ResponseData> {

    @Data
    public class ResponseData {
    }
}
