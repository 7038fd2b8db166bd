/*
 * Holds one user's certificate record with identity, contact and payment fields; @Data generates
 * its accessors.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class Certificate {

    private Long id;
    private Long userId;
    private String name;
    private String idNo;
    private String mobile;
    private String portrait;
    private int type;
    private int status;
    private String comments;
    /**
     * Unlike the int type and status fields, this boxed Integer can be null.
     */
    private Integer payAmount;
    private String createTime;
    private String updateTime;
}
