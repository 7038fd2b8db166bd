/*
 * Defines a statistics event as an id supplied by subclasses plus a parameter map, which defaults
 * to a fresh empty HashMap.
 */
package com.quanenia.renmai.sdk.umeng.statistic.event.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件基类
 */
public abstract class BaseEvent {
    /**
     * 获取事件Id
     * @return
     */
    public abstract String getEventId();

    /**
     * 获取统计参数Map
     * @return
     */
    public Map<String, Object> getMap() {
        return new HashMap<>();
    }
}
