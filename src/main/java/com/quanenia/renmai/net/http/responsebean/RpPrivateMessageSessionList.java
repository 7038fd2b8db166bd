/*
 * Reply bean for private message sessions. ResponseData has no fields, so only BaseResponse
 * members are readable.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 私信会话列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageSessionList extends BaseResponse<RpPrivateMessageSessionList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
