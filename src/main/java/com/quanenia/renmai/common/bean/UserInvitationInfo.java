/*
 * An invited user as listed: id, nickname, photos and creation time text.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 我邀请的用户
 */
@Data
public class UserInvitationInfo {
    private Long id;
    private String nickname;
    private String photos;
    private String createTime;
}
