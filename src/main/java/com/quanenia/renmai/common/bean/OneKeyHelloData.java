/*
 * Wraps one list of public user profiles; Lombok generates its accessors.
 */
package com.quanenia.renmai.common.bean;

import java.util.List;

import lombok.Data;

/**
 * 一键打招呼的推荐用户
 */
@Data
public class OneKeyHelloData {
    private List<UserInfoOpen> toHelloUsers;
}
