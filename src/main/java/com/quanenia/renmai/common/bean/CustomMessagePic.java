package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 自定义的图片消息的Java类
 */

@Data
public class CustomMessagePic {

    /**
     * 原图片下载地址url
     */
    String picUrl;

    /**
     * 缩略图下载地址url
     */
    String thumbPicUrl;
}
