/*
 * A mutable holder for configuration values (mostly JSON text, lists, integer switches and
 * counts), with Lombok generating accessors, equals, hashCode and toString. Most string fields
 * start as empty strings and every list starts as an empty ArrayList, so reading them before any
 * assignment gives non-null values. The exceptions are smallChargeList, boyCommissionLabel,
 * shareEntry and shareEntryChat, which start null.
 */
package com.quanenia.renmai.common.bean;

import com.quanenia.renmai.sdk.umeng.share.ShareWebEntry;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SystemConfigClient {

    private int agentUserCount;
    private String professionJson = "";
    private String shadowLoverTypeDescJson = "";
    private String carJson = "";
    private String incomeYearJson = "";
    /**
     * Each publish-content list is its own instance. Lombok setters store the passed list
     * reference, so a caller that later changes that list changes this bean too.
     */
    private List<CustomizePublishContent> publishContentJsonCommon = new ArrayList<>();
    private List<Gift> gifts = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonBoy = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGirl = new ArrayList<>();
    private List<CustomizePublishContent> publishContentJsonGoldService = new ArrayList<>();
    private String characterBoyJson = "";
    private String characterGirlJson = "";
    private String shortcutMessageBoyJson = "";
    private String shortcutMessageGirlJson = "";
    private String autoSayJson = "";
    public String chargeList = "";
    /**
     * Unlike the other charge lists, this one starts null rather than empty.
     */
    public String smallChargeList;
    public String companyshareList = "";
    public String vipChargeList = "";
    private String auditingAppversionAllAndroid = "";
    private String auditingAppversionAllApple = "";
    private String auditingAppversionChannel = "";
    private List<String> customerServiceAccounts = new ArrayList<>();
    public ShareWebEntry shareEntry;
    public ShareWebEntry shareEntryChat;
    private long customerServiceIdMaxValue;
    /**
     * Stays 0.7 until a setter assigns another value.
     */
    private double withdrawScaling = 0.7;
    private int publishContentCommssionDefault;
    private int publishContentCommssionMax;
    private int publishContentCommssionStep;
    private int publishContentCommssionGoldServiceDefault;
    private int publishContentCommssionGoldServiceMax;
    private int publishContentCommssionGoldServiceStep;
    private int isOpenLocalVipIntercept = 0;
    private int isOpenAlipay = 0;
    private int isOpenWxpay = 0;
    private String boyCommissionLabel;
    private String girlCommissionLabel = "";
    private int isOpenSomeModuleFree;
    private int chatSkillOpenBeforePayment;
    private String littleVideoTips = "";
    private int isOpenPlay = 0;
    private int isOpenLittleVideo = 0;
    private int isOpenBeautifulPic = 0;
    private int isLittleVideoPay = 0;
    private int isBeautifulPicPay = 0;
    private String autoHelloPreText = "";
    private String groupHelloPreText = "";
    /**
     * Computed in int arithmetic as 7*24*60*60*1000 = 604,800,000 ms (seven days), which is below
     * the int limit of 2,147,483,647. About 25 days or more would overflow this int.
     */
    private int alertPublishMinTime = 7 * 24 * 60 * 60 * 1000;
    /**
     * The product is computed in int as 600,000 ms (ten minutes) and then widened to long.
     */
    private long heartJumpInterval = 10 * 60 * 1000;
    /**
     * Holds 50 until a setter assigns another value.
     */
    private int currentNearbyOnlineCount = 50;
    public String accessKeyId = "";
    public String accessKeySecret = "";
    // 影子恋人说明
    private String shadowLoverTips = "";
    // 黄金服务说明
    private String goldServiceTips = "";
    // 私信聊天说明
    private String privateMessageTips = "";
    // 邀请介绍
    private String invitationIntroductTips = "";
    // 封号规则说明
    private String breakRuleUserNotice = "";
    // 封号规则具体内容
    private String breakRuleUserDesc = "";
    // 提醒用户封号引导
    private String breakRuleUserPrimaryNotice = "";
    // 是否开启封号规则提醒弹框
    private int isOpenBreakRuleNotice = 0;
    // 破冰引导文案
    private String guideWord = "[{\"title\":\"你\",\"one\":\"一心想入梦  一直难入眠\",\"two\":\"抱着她一起享受夏的喧嚣、生的炽烈\",\"three\":\"\",\"four\":\"\"},{\"title\":\"你们\",\"one\":\"即便终究有缘无份\",\"two\":\"也要留下耳边的低吟浅唱\",\"three\":\"\",\"four\":\"\"},{\"title\":\"直接见面\",\"one\":\"想一千次不如去做一次\",\"two\":\"华丽的跌倒胜过无谓的徘徊\",\"three\":\"\",\"four\":\"\"}]";

}
