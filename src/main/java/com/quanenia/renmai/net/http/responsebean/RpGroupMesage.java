/*
 * Reply bean for a group message send. Its ResponseData is empty, so callers read only the
 * inherited BaseResponse members.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 群发消息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpGroupMesage extends BaseResponse<RpGroupMesage.ResponseData> {

    @Data
    public class ResponseData {
    }
}
