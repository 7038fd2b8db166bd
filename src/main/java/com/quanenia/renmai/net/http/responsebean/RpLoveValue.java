/*
 * Reply bean for the affection value. ResponseData wraps one LoveValue object, exposed through the
 * Lombok-generated getLoveValue.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.LoveValue;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 好感度返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpLoveValue extends BaseResponse<RpLoveValue.ResponseData> {

    @Data
    public class ResponseData {
        LoveValue loveValue;//好感度
    }
}
