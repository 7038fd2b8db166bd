package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 邀请记录
 */
@Data
public class InviteRecord {
    private String giftUrl;
    private String photos;
    private String nickname;
    private String timeLabel;
}
