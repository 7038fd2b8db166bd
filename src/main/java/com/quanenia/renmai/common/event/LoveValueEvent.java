/*
 * Wraps one LoveValue so subscribers can match it by its event class.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.LoveValue;

import lombok.Builder;
import lombok.Data;

/**
 * 亲密度变化
 */
@Data
@Builder
public class LoveValueEvent {
    private LoveValue loveValue;
}
