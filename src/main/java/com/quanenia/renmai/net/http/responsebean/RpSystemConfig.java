/*
 * Reply bean for system settings. ResponseData wraps one SystemConfigClient, exposed through the
 * Lombok-generated getSystemConfig.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.SystemConfigClient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统配置返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemConfig extends BaseResponse<RpSystemConfig.ResponseData> {

    @Data
    public class ResponseData {
        SystemConfigClient systemConfig;//系统配置
    }
}
