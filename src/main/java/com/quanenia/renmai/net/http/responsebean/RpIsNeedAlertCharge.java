/*
 * Reply bean telling whether to prompt a top-up. The flag is an int rather than a boolean, and an
 * unset field reads 0.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 是否提示充值返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpIsNeedAlertCharge extends BaseResponse<RpIsNeedAlertCharge.ResponseData> {

    @Data
    public class ResponseData {
        int needAlertCharge;//1为需要提示充值
    }
}
