/*
 * Reply bean for the activity feed. ResponseData holds a List of Movement items, exposed through
 * getMovementList, which Lombok generates from the field name.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Movement;

import java.util.List;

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
        List<Movement> movementList;//动态列表，新的在前
    }
}
