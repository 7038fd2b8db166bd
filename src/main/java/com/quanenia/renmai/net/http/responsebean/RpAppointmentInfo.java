/*
 * Response envelope whose data wraps a single Appointment; callSuper = true makes equality also
 * compare the inherited code, msg and data.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Appointment;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邀约信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAppointmentInfo extends BaseResponse<RpAppointmentInfo.ResponseData> {

    @Data
    public class ResponseData {
        Appointment appointmentInfo;//邀约
    }
}
