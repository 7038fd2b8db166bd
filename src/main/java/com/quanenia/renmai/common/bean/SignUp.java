/*
 * Links a user, a target user and a published content; status and type are plain int codes.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 报名记录，status 取 SignUpStatusEnum，type 取 SignUpTypeEnum
 */
@Data
public class SignUp {
    private Long id;
    private Long userId;
    private Long targetUserId;
    private Long publishContentId;
    private int status;
    private int type;
}
