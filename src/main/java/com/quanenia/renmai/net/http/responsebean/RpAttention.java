/*
 * Response envelope whose data holds a list of Attention records; Lombok generates accessors, and
 * equality defers to the base fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 关注列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttention extends BaseResponse<RpAttention.ResponseData> {

    @Data
    public class ResponseData {
        List<Attention> attentionList;//关注记录列表
    }
}
