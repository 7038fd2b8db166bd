/*
 * Reply bean for a batch image upload. ResponseData returns the addresses as a String array, so
 * fileUrls[0] belongs to the first uploaded image.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 批量图片上传返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpImageConvertUrls extends BaseResponse<RpImageConvertUrls.ResponseData> {

    @Data
    public class ResponseData {
        String[] fileUrls;//图片地址，与上传顺序一致
    }
}
