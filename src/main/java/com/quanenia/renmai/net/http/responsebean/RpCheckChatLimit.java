/*
 * Response envelope with a field-less ResponseData, so callers act on its code and msg alone.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 聊天限制检查返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCheckChatLimit extends BaseResponse<RpCheckChatLimit.ResponseData> {

    @Data
    public class ResponseData {
    }
}
