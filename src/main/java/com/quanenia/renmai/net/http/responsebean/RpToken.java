/*
 * Reply bean for a token. TokenUtil.freshToken reads getData().getToken() only when getCode() is
 * 0.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户令牌返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpToken extends BaseResponse<RpToken.ResponseData> {

    @Data
    public class ResponseData {
        String token;//令牌
    }
}
