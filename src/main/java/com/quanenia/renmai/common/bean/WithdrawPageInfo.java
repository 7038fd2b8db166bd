/*
 * Amounts on the withdraw page are doubles; the two payout channel switches and the minimum
 * withdrawal are ints.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 提现页面信息
 */
@Data
public class WithdrawPageInfo {
    private double withdrawCanSum;
    private double withdrawCanSumSmallAccount;
    private double withdrawHasSum;
    private double withdrawAuditingCredit;
    private int isAlipayOpen;
    private int isWechatOpen;
    private int minWithdrawCredit;
}
