/*
 * Serializable holder pairing one comment with the published content it belongs to and that
 * content's author; Lombok supplies accessors, equals, hashCode and toString.
 */
package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 *   我的评论实体类
 */
@Getter @Setter
@Data
public class MyComment implements Serializable {

        private Long publishContentId;
        private Long publishUserId;
        private int type;
        private String category;
        private String subCategory;

        private String title;
        private String content;
        private String pics;
        private int rewardCoin;

        private String publishUsernickname;
        private String publishUserPhotos;
        private int thumUpCount;
        private String commentUpdateTime;
        private String comment;
        /**
         * Score is boxed and may stay null, while the int fields above default to 0.
         */
        private Integer score;


}
