/*
 * One blocked user as shown in a list: id, nickname and photos.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 黑名单记录
 */
@Data
public class UserBlacklist {
    private Long targetId;
    private String targetNickname;
    private String targetPhotos;
}
