/*
 * Response envelope whose data wraps a single Certificate record, with Lombok-generated accessors
 * and equality that includes inherited fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Certificate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 认证信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCertificateInfo extends BaseResponse<RpCertificateInfo.ResponseData> {

    @Data
    public class ResponseData {
        Certificate certificateInfo;//认证信息
    }
}
