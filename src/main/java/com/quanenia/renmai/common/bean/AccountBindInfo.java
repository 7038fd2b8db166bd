package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方账号（支付宝、微信）绑定信息，isBind 取 YesOrNoEnum 的值
 */
@Data
public class AccountBindInfo implements Serializable {
    private int isBind;
    private String nickName;
    private String avatar;
}
