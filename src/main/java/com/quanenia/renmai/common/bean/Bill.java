/*
 * Holds one user's bill; Lombok's @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class Bill {

    private Long id;
    private Long userId;
    private String payDesc;
    private String discountDesc;
    private String amountDesc;
    private String statusDesc;
    /**
     * Times are plain strings and are not parsed here.
     */
    private String createTime;
    private String updateTime;
}
