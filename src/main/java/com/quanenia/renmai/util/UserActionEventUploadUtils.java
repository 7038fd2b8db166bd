/*
 * Stamps login state, gender for logged-in users and the paying-user flag onto a user action
 * event, then hands it to StatisticDataUpload.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.sdk.umeng.statistic.StatisticDataUpload;
import com.quanenia.renmai.sdk.umeng.statistic.enums.UserActionLoginType;
import com.quanenia.renmai.sdk.umeng.statistic.event.UserActionEvent;

public class UserActionEventUploadUtils {

    public static void userActionUpload(UserActionEvent userActionEvent) {

        if (InterceptUtil.LoginIntercept(false)) {
            userActionEvent.setLoginType(UserActionLoginType.HAS_LOGIN);
            // Gender is set only for logged-in users; for guests the event keeps whatever gender
            // it already carried.
            userActionEvent.setGender(RuntimeData.getInstance().getGender().getCode());
        } else {
            userActionEvent.setLoginType(UserActionLoginType.NOT_LOGIN);
        }

        // Both branches set the flag explicitly, so a reused event never keeps a previous
        // paymentUser value.
        if(InterceptUtil.PayMentUserIntercept(false)) {
            userActionEvent.setPaymentUser(true);
        }else{
            userActionEvent.setPaymentUser(false);
        }

        StatisticDataUpload.UploadEvent(userActionEvent);
    }
}
