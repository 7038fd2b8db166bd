/*
 * Reply bean for reading a notice. ResponseData is empty, so only BaseResponse members carry
 * information.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 读通知返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpReadNotice extends BaseResponse<RpReadNotice.ResponseData> {

    @Data
    public class ResponseData {
    }
}
