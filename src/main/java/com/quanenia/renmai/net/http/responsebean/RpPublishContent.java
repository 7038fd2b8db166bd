/*
 * Reply bean after publishing content. ResponseData returns the PublishContent plus an int balance
 * flag, where an unset flag reads 0.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PublishContent;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发布内容返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContent extends BaseResponse<RpPublishContent.ResponseData> {

    @Data
    public class ResponseData {
        PublishContent publishContent;//发布内容
        int isBalanceEnough;//1为余额足够支付
    }
}
