/*
 * Plain data holder; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 通知
 */
@Data
public class Notice {
    private Long id;
    private String title;
    private String summary;
}
