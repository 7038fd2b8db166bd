package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 动态列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpMovementList extends BaseResponse<RpMovementList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
