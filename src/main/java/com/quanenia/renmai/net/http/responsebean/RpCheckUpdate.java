/*
 * Response envelope whose data wraps an AppVersion describing a newer release, with
 * Lombok-generated accessors and equality.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.AppVersion;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 版本更新返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCheckUpdate extends BaseResponse<RpCheckUpdate.ResponseData> {

    @Data
    public class ResponseData {
        AppVersion appVersionInfo;//新版本信息
    }
}
