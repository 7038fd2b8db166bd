package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 当前身份切换
 */
@Data
@Builder
public class CurrentRoleChangeEvent {
}
