/*
 * Reply bean for the alert summaries. ResponseData holds three separate SystemAlertEvent fields,
 * one for each alert kind, so a caller reads each kind's summary through its own getter.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.event.SystemAlertEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统提醒汇总返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemAlertEvent extends BaseResponse<RpSystemAlertEvent.ResponseData> {

    @Data
    public class ResponseData {
        SystemAlertEvent systemAlertEventLookMe;//看过我
        SystemAlertEvent systemAlertEventAttentionMe;//喜欢我
        SystemAlertEvent systemAlertEventOnline;//收藏提醒
    }
}
