package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok builds accessors, equals, hashCode and toString from every field. Unset int fields read
 * as 0, while the Double coordinates stay null.
 */
@Data
public class PublishContent implements Serializable {
    //主键ID
    private Long id;
    //用户ID
    private Long userId;
    //发布类型
    private int type;
    //大分类
    private String category;
    //小分类
    private String subCategory;
    //省份
    private String province;
    //城市
    private String city;
    //区域
    private String district;
    //标题
    private String title;
    //内容
    private String content;
    //图片
    private String pics;
    /**
     * An int flag, like isTop and isOfficial, so an unset value reads as 0.
     */
    private int isMessageContact;
    //其他联系电话
    private String otherPhone;
    //赏金
    private int rewardCoin;
    //是否置顶
    private int isTop;
    //是否官方信息
    private int isOfficial;
    //置顶结束日期
    private String topEndTime;
    //收藏数量
    private int collectCount;
    //被联系数量
    private int contactCount;
    //状态
    private int status;
    //是否支付
    private int payStatus;
    //创建时间
    private String createTime;
    //修改时间
    private String updateTime;
    //昵称
    private String nickname;
    //信用分
    private double creditScore;
    //个人状态
    private int onlineStatus;
    //个人照片
    private String photos;
    //手机号
    private String mobile;
    //发布时纬度
    private Double latitude;
    //发布时经度
    private Double longitude;
    //备注
    private String comment;
}
