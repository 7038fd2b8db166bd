/*
 * Lombok's @Data generates accessors, equals and hashCode for the user pair and its double score.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 两个用户之间的亲密度
 */
@Data
public class LoveValue {
    private Long userId;
    private Long targetUserId;
    private double loveValue;
}
