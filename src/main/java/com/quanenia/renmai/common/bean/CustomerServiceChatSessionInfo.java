/*
 * Holds one customer-service chat session as a mutable value: session and participant ids, sender
 * display data, timestamps kept as strings, sender VIP grade, recharge total and credit score, the
 * assigned agent id, and online status (0 offline, 1 online).
 */
package com.quanenia.renmai.common.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from every field, so changing any field after an instance is
 * stored in a hash-based collection changes its hash.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CustomerServiceChatSessionInfo
{
    /**
     * 会话id
     */
    String sessionId;

    /**
     * 用户更新图
     */
    String photos;

    /**
     * 聊天用户名
     */
    String nickName;

    /**
     * 会话对象id
     */
    String senderId;

    /**
     * 会话接收者id
     */
    String receiverId;

    /**
     * 会话创建时间
     */
    String createTime;

    /***
     * 会话最后更新时间
     */
    String updateTime;

    /**
     * 发送者 VIP等级
     */
    int vipGrade;

    /***
     * 发送者累计充值金额
     */
    float chargeSum;


    /**
     * 发送者 用户信用等级
     */
    int creditScore;


    /**
     * 客服Id
     */
    Long customerServiceUserId ;

    /**
     * 在线状态
     * 0 离线
     * 1 在线
     */
    private int onlineStatus;

    /**
     * 所在地址
     */
    private String address;


}
