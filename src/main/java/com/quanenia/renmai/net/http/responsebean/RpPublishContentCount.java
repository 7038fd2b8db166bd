/*
 * Reply bean for a publish count. ResponseData holds a single int, which defaults to 0 when unset.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发布数量返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContentCount extends BaseResponse<RpPublishContentCount.ResponseData> {

    @Data
    public class ResponseData {
        int count;//符合类型和状态的发布数量
    }
}
