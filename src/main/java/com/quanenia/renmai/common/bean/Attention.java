package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 关注实体
 */
@Data
public class Attention {

    /**
     * 用户与目标用户相关信息开始
     */
    /** 主键id */
    private Long id;
    /** 关注者id */
    private Long userId;
    /** 被关注者id */
    private Long targetId;
    /** 更新时间 */
    private String updateTime;

    /** 已读标识 */
    private Integer isRead = 1;
    /** 选中状态 */
    private int selected = 0;

    /**
     * 附加信息
     */
    private String attachInfo;
    /**
     * 用户与目标用户相关信息结束
     */

    /**
     * 关注者的基本信息开始
     */
    /** 用户昵称 */
    private String userNickname = "";
    /** 用户头像照片 */
    private String userPhotos = "";
    /** 用户职业 */
    private String userProfession = "";
    /** 用户性格标签 */
    private String userCharacterLabel;
    /** 用户车系类型 */
    private String userCar = "";
    /** 用户年收入区段 */
    private String userIncomeYear = "";
    /** 用户身高 */
    private Integer userHeight = 0;
    /** 用户VIP等级 */
    private Integer userVipGrade = 0;
    /** 用户最后修改时间 */
    private String userUpdateTime = "";
    /** 用户分类 */
    private String userGoodPublishCategory;
    /** 用户手机号 */
    private String userMobile;

    /**
     * 目标用户的基本信息
     */
    /** 目标用户昵称 */
    private String targetUserNickname = "";
    /** 目标用户VIP等级 */
    private Integer targetUserVipGrade;
    /** 目标用户头像照片 */
    private String targetUserPhotos = "";
    /** 目标用户职业 */
    private String targetUserProfession = "";
    /** 目标用户分类 */
    private String targetUserGoodPublishCategory;
    /** 目标用户手机号 */
    private String targetUserMobile;
    /** 目标用户最后修改时间 */
    private String targetUserUpdateTime = "";
    /**
     * 目标用户的基本信息结束
     */

    /**
     * 时间标签
     */
    private String timeLabel;
}
