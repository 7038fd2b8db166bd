/*
 * Response bean for the one-key greeting and who-is-online view. ResponseData wraps a single
 * OneKeyHelloData object.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.OneKeyHelloData;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 一键招呼 看谁在线返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOneKeyHelloData extends BaseResponse<RpOneKeyHelloData.ResponseData> {

    @Data
    public class ResponseData {

        OneKeyHelloData helloData;

    }

}
