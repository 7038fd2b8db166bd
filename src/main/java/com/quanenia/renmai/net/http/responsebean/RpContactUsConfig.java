package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 联系我们配置返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpContactUsConfig extends BaseResponse<RpContactUsConfig.ResponseData> {

    @Data
    public class ResponseData {
    }
}
