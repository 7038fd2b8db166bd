/*
 * Carries one Attention record about the follow or visit.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.Attention;

import lombok.Builder;
import lombok.Data;

/**
 * 有人关注或看过我
 */
@Data
@Builder
public class VisitMeEvent {
    private Attention attention;
}
