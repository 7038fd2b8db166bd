/*
 * Sends one custom analytics event to Umeng, using the event's own id and attribute map and the
 * app context held by RuntimeData.
 */
package com.quanenia.renmai.sdk.umeng.statistic;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.sdk.umeng.statistic.event.base.BaseEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * 统计事件上传（友盟自定义事件）
 */
public class StatisticDataUpload {

    public static void UploadEvent(BaseEvent event) {
        MobclickAgent.onEventObject(RuntimeData.getInstance().getContext(), event.getEventId(), event.getMap());
    }
}
