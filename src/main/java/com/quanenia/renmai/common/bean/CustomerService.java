/*
 * Lombok data bean for a customer service account: identity, display fields, current and maximum
 * load, an integer online flag, a stored message list, and string timestamps.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * (CustomerService)实体类
 */
@Data
public class CustomerService {
    private Long id;
    //账号
    private String account;
    //昵称
    private String nickname;
    //头像
    private String avatar;
    //当前负载
    private Integer currentLoad;
    //当前所有消息
    private String messageList;
    //最大负载
    private Integer maxLoad;
    //是否在线
    private Integer isOnline;

    private String createTime;

    private String updateTime;
}
