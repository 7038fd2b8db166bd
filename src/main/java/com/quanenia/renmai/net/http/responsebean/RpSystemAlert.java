/*
 * Reply bean for one kind of system alert. ResponseData pairs the SystemAlert list with a
 * SystemAlertEvent from the event package, so one reply gives both the items and their summary.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.SystemAlert;
import com.quanenia.renmai.common.event.SystemAlertEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统提醒列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemAlert extends BaseResponse<RpSystemAlert.ResponseData> {

    @Data
    public class ResponseData {
        List<SystemAlert> systemAlertList;//提醒列表
        SystemAlertEvent systemAlertEvent;//该类提醒的汇总
    }
}
