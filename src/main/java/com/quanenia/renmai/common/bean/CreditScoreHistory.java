package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 信用分变动记录，amount 为正是加分、为负是扣分
 */
@Data
public class CreditScoreHistory {
    private String comments;
    private String updateTime;
    private Double amount = 0D;
}
