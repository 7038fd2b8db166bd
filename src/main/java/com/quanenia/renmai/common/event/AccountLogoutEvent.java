package com.quanenia.renmai.common.event;

import lombok.Builder;
import lombok.Data;

/**
 * 账号退出登录
 */
@Data
@Builder
public class AccountLogoutEvent {
}
