/*
 * Reply bean for the contact-us settings. Its ResponseData holds four plain strings, and Lombok
 * equality also compares the inherited BaseResponse fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 联系我们配置返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpContactUsConfig extends BaseResponse<RpContactUsConfig.ResponseData> {

    @Data
    public class ResponseData {
        String customerServiceAccount;//在线客服的 IM 账号
        String servicePhone;//客服电话
        String serviceWechat;//客服微信
        String serviceTime;//服务时间
    }
}
