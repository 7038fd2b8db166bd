package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * Lombok builds accessors; amount is boxed and may be null, unlike the int fields.
 */
@Data
public class Redbag {
    //ID
    private Long id;
    //发布用户ID
    private Long userId;
    //接收用户ID
    private Long targetUserId;
    //红包类型
    private int type;
    //内容
    private String content;
    //面值
    private Integer amount;
    //状态
    private int status;
    //过期时间
    private String expireTime;
    //创建时间
    private String createTime;
    //更新时间
    private String updateTime;
}
