/*
 * Carries one LocationInfo to subscribers; build it with the Lombok builder.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.sdk.lbs.LocationInfo;

import lombok.Builder;
import lombok.Data;

/**
 * 选择或定位到新的位置
 */
@Data
@Builder
public class LocationEvent {
    private LocationInfo locationInfo;
}
