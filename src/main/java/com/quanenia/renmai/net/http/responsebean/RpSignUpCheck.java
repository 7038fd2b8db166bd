/*
 * Reply bean for a sign-up check. ResponseData has no fields, so only BaseResponse members carry
 * the outcome.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报名检查返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpCheck extends BaseResponse<RpSignUpCheck.ResponseData> {

    @Data
    public class ResponseData {
    }
}
