package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 待支付数量变化
 */
@Data
@Builder
public class WaitPayCountEvent {
}
