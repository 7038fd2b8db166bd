/*
 * Response envelope whose ResponseData declares no fields, so only code and msg can be read from
 * it.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 美图列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBeautifulPicList extends BaseResponse<RpBeautifulPicList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
