/*
 * Lombok data bean describing an emoji: its character, scheme and image identifiers, category
 * type, image width and height, and whether the image is animated.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class CustomMessageEmoji {

    /**
     * 表情字符
     */
    private String emojiContent;
    /**
     * 表情方案的对应的标识
     */
    private String emojiId;

    /**
     * 表情的分类类型
     */
    private int emojiType;
    /**
     * 表情图片的标识
     */
    private String emojiImageId;
    /**
     * 表情图片的宽
     */
    private int emojiImageWidth;
    /**
     * 表情图片的高
     */
    private int emojiImageHeight;
    /**
     * 是否是动画图片
     */
    private boolean emojiImageIsAnimated;
}
