/*
 * Reply bean for one sign-up. ResponseData wraps a single SignUp, exposed as getSignUpInfo through
 * Lombok.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.SignUp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报名信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUp extends BaseResponse<RpSignUp.ResponseData> {

    @Data
    public class ResponseData {
        SignUp signUpInfo;//报名信息
    }
}
