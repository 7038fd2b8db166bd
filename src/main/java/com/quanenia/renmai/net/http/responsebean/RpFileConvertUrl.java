/*
 * Reply bean for a single file upload. ResponseData returns the stored file's address as one
 * string.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件上传返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpFileConvertUrl extends BaseResponse<RpFileConvertUrl.ResponseData> {

    @Data
    public class ResponseData {
        String fileUrl;//文件地址
    }
}
