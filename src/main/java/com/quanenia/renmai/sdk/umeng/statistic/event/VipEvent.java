/*
 * Builds the "vip" analytics payload. getMap adds action and page index as getDesc() text when
 * they are set, always adds isChargeVip, and adds duration only for STOP_PAGE.
 */
package com.quanenia.renmai.sdk.umeng.statistic.event;

import com.quanenia.renmai.sdk.umeng.statistic.enums.VipAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.VipPageIndex;
import com.quanenia.renmai.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;

/**
 * 会员充值页：进入与离开（停留时长，毫秒）
 */
@Builder
public class VipEvent extends BaseEvent {
    private VipAction action;
    private boolean isChargeVip;
    private VipPageIndex pageIndex;
    private long duration;

    @Override
    public String getEventId() {
        return "vip";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        if (action != null) map.put("action", action.getDesc());
        if (pageIndex != null) map.put("pageIndex", pageIndex.getDesc());
        map.put("isChargeVip", isChargeVip);
        // Any other action never sends duration, so a duration set on the builder for it is
        // dropped.
        if (action == VipAction.STOP_PAGE) map.put("duration", duration);
        return map;
    }
}
