/*
 * Builds the analytics payload for the event id "soft_update". The Lombok builder fills the
 * optional fields, and getMap adds each set field to the map from BaseEvent.getMap(): enums as
 * their getDesc() text, strings as they are.
 */
package com.quanenia.renmai.sdk.umeng.statistic.event;

import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateType;
import com.quanenia.renmai.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;

/**
 * 升级页：进入与点击
 */
@Builder
public class SoftUpdateEvent extends BaseEvent {
    private SoftUpdateAction action;
    private SoftUpdateType softUpdateType;
    private SoftUpdateBtnClick btnClick;
    private String updateContent;
    private String version;

    @Override
    public String getEventId() {
        return "soft_update";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        // A null field adds no key at all, so a field the builder skipped is left out of the
        // payload rather than sent as null.
        if (action != null) map.put("action", action.getDesc());
        if (softUpdateType != null) map.put("softUpdateType", softUpdateType.getDesc());
        if (btnClick != null) map.put("btnClick", btnClick.getDesc());
        if (updateContent != null) map.put("updateContent", updateContent);
        if (version != null) map.put("version", version);
        return map;
    }
}
