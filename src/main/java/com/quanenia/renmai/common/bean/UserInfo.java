/*
 * Holds one user's profile, money figures, chat settings, privacy switches and bound accounts as a
 * serializable data bean. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString from every field, so the class carries no logic of its own.
 */
package com.quanenia.renmai.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserInfo implements Serializable {

    private Long id;
    private String nickname;
    private String mobile;
    private String password;
    /**
     * Wrapper types such as this one stay null until set, while the primitive int fields below
     * read 0 when unset.
     */
    private Integer gender;
    private String birthday;
    private String profession;
    private String incomeYear;
    private String car;
    private Integer height;
    private Integer weight;
    private String photos;
    private String backPic;
    private String characterLabel;
    private String goodPublishCategory;
    /**
     * A newly constructed instance has this switch and the next one set to 1 rather than the
     * primitive default 0.
     */
    private int isOpenFeeChat = 1;
    private int isShowPersonDetail = 1;
    private int feeChatPrice;
    /**
     * This string and the next start empty, not null.
     */
    private String feeChatDesc = "";
    private String feeGoodCategory = "";
    private Float balance;
    private Integer vipGrade;
    private int companyShareSum;
    private int currentRole;
    private Double creditScore;
    private String vipExpireTime;
    private Float canWithdrawCashSum;
    private Float hasWithdrawCash;
    private Double latitude;
    private Double longitude;
    private String location;
    private Integer thumbUpCount;
    /**
     * 是否认证
     */
    private Integer hasCertificate;
    /**
     * 认证金额
     */
    private Double certificateAmount = 0D;
    private Double frozenMoney;
    /**
     * 短信通知开关
     */
    private Integer smsNotificationSwitch;
    /**
     * 位置隐私开关
     */
    private Integer locationPrivateSwitch;
    private String autoHelloContent;
    private String timIdentity;
    private String timUserSign;
    private AccountBindInfo alipayBind;
    private AccountBindInfo wechatBind;
    /**
     * 是否已绑定客服
     */
    private int isBindToCustomerService;
    private String wxAccount;
    private String qqAccount;
    private String invitationCode;
    /**
     * 被关注数
     */
    private Long fansCount;
    /**
     * 收藏数
     */
    private Long collectCount;
    /**
     * 注册天数
     */
    private int hasRegistDays;
    /**
     * Explicitly 0, the same value an unset int field would have.
     */
    private int hasPresentBalanceActivity = 0;
}
