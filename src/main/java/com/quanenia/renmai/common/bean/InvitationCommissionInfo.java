package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 邀请佣金信息：我的邀请码、邀请人数、累计佣金
 */
@Data
public class InvitationCommissionInfo {
    private String invitationCode;
    private int invitationCount;
    private double commission;
}
