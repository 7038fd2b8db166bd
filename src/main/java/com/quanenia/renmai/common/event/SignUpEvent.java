/*
 * Wraps one SignUp record for delivery over the event bus.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.SignUp;

import lombok.Builder;
import lombok.Data;

/**
 * 待确认的报名
 */
@Data
@Builder
public class SignUpEvent {
    private SignUp signUp;
}
