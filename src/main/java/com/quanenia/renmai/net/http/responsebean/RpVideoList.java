/*
 * Reply bean for videos. ResponseData declares no fields, so only BaseResponse members carry data.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 视频列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpVideoList extends BaseResponse<RpVideoList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
