/*
 * Rating record tying users to a published content item, with type, score, comment and user
 * display fields; Lombok @Data generates its accessors.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class Rate {
    private Long id;
    private Long fromUserId;
    private Long publishContentId;
    private Long userId;
    private Integer type;
    private String comment;
    private Integer score;
    /**
     * Primitive int, so it defaults to 0, unlike the nullable Integer fields above.
     */
    private int thumUpCount;
    private String userNickname;
    private String userPhotos;
    private String updateTime;
}
