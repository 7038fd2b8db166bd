/*
 * Builds the attributes of the before_payment_message_receive event. It starts from the base map
 * and adds action, messageType and btnClick as their descriptions, skipping any the builder left
 * null.
 */
package com.quanenia.renmai.sdk.umeng.statistic.event;

import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageType;
import com.quanenia.renmai.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;

/**
 * 未付费用户在聊天页点了付费功能的按钮
 */
@Builder
public class BeforePaymentMessageReceiveEvent extends BaseEvent {
    private MessageReceiveAction action;
    private MessageType messageType;
    private MessageReceiveBtnClick btnClick;

    @Override
    public String getEventId() {
        return "before_payment_message_receive";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        // A null field adds no key. For example, an event built with only btnClick reports just
        // that attribute plus the base entries.
        if (action != null) map.put("action", action.getDesc());
        if (messageType != null) map.put("messageType", messageType.getDesc());
        if (btnClick != null) map.put("btnClick", btnClick.getDesc());
        return map;
    }
}
