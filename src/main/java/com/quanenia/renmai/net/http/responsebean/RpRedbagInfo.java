/*
 * Reply bean for red packet details. ResponseData wraps one Redbag, exposed as getRedbagInfo
 * through Lombok @Data.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Redbag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 红包信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpRedbagInfo extends BaseResponse<RpRedbagInfo.ResponseData> {

    @Data
    public class ResponseData {
        Redbag redbagInfo;//红包
    }
}
