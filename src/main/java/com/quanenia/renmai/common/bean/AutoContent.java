/*
 * Pairs an int id with text content; Lombok @Data generates accessors, equals and hashCode.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class AutoContent {
    private int id;
    private String content;
}
