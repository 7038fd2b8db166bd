/*
 * Carries one phone number string; build it with the Lombok builder.
 */
package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 拨打电话
 */
@Data
@Builder
public class CallPhoneEvent {
    private String mobilePhone;
}
