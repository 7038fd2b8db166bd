/*
 * RuntimeData stores the carried user on receipt and writes it to local storage.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.UserInfo;

import lombok.Builder;
import lombok.Data;

/**
 * 用户信息更新，退出登录时 userInfo 为 null
 */
@Data
@Builder
public class UserInfoChangeEvent {
    private UserInfo userInfo;
}
