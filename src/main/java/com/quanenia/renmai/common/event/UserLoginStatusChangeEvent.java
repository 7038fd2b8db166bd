/*
 * Same payload as UserInfoChangeEvent, but RuntimeData has no handler for this class.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.UserInfo;

import lombok.Builder;
import lombok.Data;

/**
 * 登录状态变化，退出登录时 userInfo 为 null
 */
@Data
@Builder
public class UserLoginStatusChangeEvent {
    private UserInfo userInfo;
}
