/*
 * Serializable data holder for a post's text, media links, location, scheduled send time and
 * timestamps; Lombok @Data generates accessors, equals, hashCode and toString, so it has no
 * hand-written logic.
 */
package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter
@Data
public class Movement implements Serializable {
    private Long id;

    //用户id
    private Long userId;

    //标题
    private String title;
    //内容
    private String content;

    //话题
    private String topic;

    //图片
    private String pics;

    //视频连接
    private String video;
    //视频缩略图
    private String videoThumb;

    //点赞数量
    private int thumUp;

    /**
     * Boxed, so status can stay null when unset, unlike the primitive like count, which defaults
     * to 0.
     */
    private Integer status;

    //发布纬度
    private Double latitude;
    //发布经度
    private Double longitude;

    //定时发送，定时发送的时间
    private String fixSendTime;

    private String userAvatar;
    private String userNickName;

    //创建时间
    private String createTime;
    //更新时间
    private String updateTime;

    private String timeLabel;



}
