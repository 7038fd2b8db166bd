/*
 * The balance is a boxed Float, so it may be null.
 */
package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 余额变化
 */
@Data
@Builder
public class UserBalanceChangeEvent {
    private Float balance;
}
