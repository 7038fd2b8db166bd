/*
 * Reply bean for sign-ups. ResponseData holds a List of SignUp, the same element type that
 * RpSignUp wraps singly.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.SignUp;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报名列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSignUpList extends BaseResponse<RpSignUpList.ResponseData> {

    @Data
    public class ResponseData {
        List<SignUp> signUpList;//报名列表
    }
}
