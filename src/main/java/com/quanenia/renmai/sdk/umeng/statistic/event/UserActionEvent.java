/*
 * Builds the "user_action" analytics payload from a Lombok builder. getMap starts from
 * BaseEvent.getMap(), adds the action, page and login type as getDesc() text when they are set,
 * and always adds gender and paymentUser.
 */
package com.quanenia.renmai.sdk.umeng.statistic.event;

import com.quanenia.renmai.sdk.umeng.statistic.enums.PageName;
import com.quanenia.renmai.sdk.umeng.statistic.enums.UserAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.UserActionLoginType;
import com.quanenia.renmai.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户行为；登录状态、性别、是否付费由 UserActionEventUploadUtils 上传前补上
 */
@Builder
@Data
@EqualsAndHashCode(callSuper = false)
public class UserActionEvent extends BaseEvent {
    /**
     * Lombok's equals and hashCode here ignore BaseEvent's state (callSuper = false) and compare
     * only the five fields of this class.
     */
    private UserAction action;
    private PageName pageName;
    private UserActionLoginType loginType;
    /**
     * These are primitives, so an unset builder value gives gender 0 and paymentUser false, and
     * both are always written to the map.
     */
    private int gender;
    private boolean paymentUser;

    @Override
    public String getEventId() {
        return "user_action";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = super.getMap();
        if (action != null) map.put("action", action.getDesc());
        if (pageName != null) map.put("pageName", pageName.getDesc());
        if (loginType != null) map.put("loginType", loginType.getDesc());
        map.put("gender", gender);
        map.put("paymentUser", paymentUser);
        return map;
    }
}
