/*
 * Response bean for event notifications. Its ResponseData payload holds one sign-up waiting for
 * confirmation.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.SignUp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 活动通知返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNotificationList extends BaseResponse<RpNotificationList.ResponseData> {

    @Data
    public class ResponseData {

        SignUp waitConfirmSignUp;//待确认消息
    }
}
