/*
 * Holds the app's shared numeric codes and string keys as static constants, plus one mutable debug
 * flag. The int groups cover list categories, permission and image request codes, and event codes
 * for chat status refreshes and alert clicks. The String groups are preference keys, share
 * argument names and extra keys. Nothing here runs logic: code on both sides of a hand-off must
 * use the same constant, so the values themselves are the contract.
 */
package com.quanenia.renmai.common.constant;

/**
 * Every member is static, so callers never need an instance. No constructor is declared, so Java
 * still supplies a public default one.
 */
public class Constants {
    /**
     * This is the only non-final member. It starts false and stays false until some code assigns
     * it, and every reader sees that one shared value.
     */
    public static boolean DEBUG;

    // 关于动态选择开始
    public static final int INTEREST_RECOMMEND = 0; // 推荐类别
    /**
     * The categories are compared by value. An int field that is never set defaults to 0, which
     * equals INTEREST_RECOMMEND.
     */
    public static final int INTEREST_NEWEST = 1;    // 最新类别
    // 关于动态选择结束

    public static final int REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION = 1100; // 入口：分享

    /**
     * Permission request codes run from 1100 to 1103, apart from the image codes 1002 and 1009. A
     * result handler can therefore switch on either kind without overlap.
     */
    public static final int REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION = 1101;  // 只需要检查权限和定位

    public static final int REQUEST_CODE_REQUEST_CAMERA = 1102; // 照相权限

    public static final int REQUEST_CODE_REQUEST_WRITE = 1103; // 写入存储卡权限

    /**
     * 1002 is also the value of CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH. Because the two belong
     * to separate groups, a code only identifies something within the channel that checks it.
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 1002;  // 选择图片

    public static final int REQUEST_CODE_PREVIEW_IMAGE = 1009;  // 预览图片

    // 关于广播的change开始
    public static final int CHAT_MESSAGE_REDBAG_STATUS_REFRESH = 1000;  // 聊天红包

    /**
     * The chat refresh codes are 1000, 1001 and 1002, one per message kind, and a listener tells
     * them apart only by this number.
     */
    public static final int CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH = 1001;  // 聊天约聊

    public static final int CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH = 1002;  // 聊天金牌服务

    public static final long MEET_ID_PRE = 0; // 邂逅id前缀

    /**
     * 私信新消息
     */
    public static final int PRIVATE_MESSAGE_NEW_MESSAGE = 1200;

    /**
     * 私信已读
     */
    public static final int PRIVATE_MESSAGE_READ_MESSAGE = 1210;

    /**
     * 自己的私信已读
     */
    public static final int PRIVATE_MESSAGE_READ_MESSAGE_MYSELF = 1211;

    /**
     * 发布成功结果
     */
    public static final int PUBLISH_SUCCESS_MESSAGE_RESULT = 1333;

    /**
     * 升级弹窗按钮点击事件广播
     */
    public static final int ALERT_VIP_CHARGE = 1400;

    /**
     * 余额不足弹窗
     */
    public static final int BALANCE_NOT_ENOUGH = 1417;

    /**
     * The alert event codes are not declared in numeric order: BALANCE_NOT_ENOUGH above is 1417,
     * while these continue from 1401. Check the whole range from 1400 to 1418 before adding a
     * code.
     */
    public static final int ALERT_BALANCE_CHARGE = 1401;

    public static final int ALERT_CERTIFICATION = 1402;

    public static final int ALERT_SIGN_UP = 1403;

    public static final int ALERT_SHARE = 1415;

    public static final int ALERT_SEND_GIFT = 1416;

    /**
     * 微信支付认证成功
     */
    public static final int WECHAT_PAY_AUTH_SUCCESS = 1404;

    /**
     * 提示已被对方拉黑或删除
     */
    public static final int YOU_HAS_BLACKLIST_OR_DELETE = 1405;

    /**
     * 重新加载App启动的通用接口
     */
    public static final int RELOAD_SYSTEM_CONFIG = 1406;


    /**
    * APP升级弹窗点击事件广播
    */
    public static final int APP_UPDATE_ALERT = 1407;

    /**
     * 跳转到编辑个人信息页面 微信页
     */
    public static final int TO_EDIT_PERSON_WX_PAGE = 1408;

    /**
     *  查看用户详细信息
     */
    public static final int LOOK_USER_DETAIL = 1409;

    /**
     *  跳转到编辑个人信息页面 qq页
     */
    public static final int TO_EDIT_PERSON_QQ_PAGE = 1410;

    /**
     *  去VIP充值页面
     */
    public static final int TO_VIP_CHARGE_PAGE = 1411;

    /**
     * 主页联系我们未读消息计数
     */
    public static final int CONTACT_US_UNREAD_MESSAGE_COUNT = 1412;

    /**
     * 查看大图
     */
    public static final int LOOK_BIG_IMAGE = 1413;

    /**
     *  跳转动态发布成功
     */
    public static final int MOVEMENT_PUBLISH_SUCCESS = 1418;



    // 关于广播的change结束

    public static final int backTopShowAfterCount = 1;       // 滑动n页出现返回顶

    /**
     * Keys are matched by their exact text. Changing a value here leaves anything already saved
     * under the old text unread.
     */
    public static final String SP_RIGHT_SLIDE_NOT_SHOW = "right_slide_not_show";     // 右滑提示

    public static final String SP_LEFT_SLIDE_NOT_SHOW = "left_slide_not_show";     // 左滑提示

    public static final String SP_LAST_LOCATION = "last_location";     // 最后一次定位

    public static final String SP_SHARE_INSTALL_INFO = "share_install_info";       // APP分享安装激活信息

    public static final String SP_AUTO_HELLO_NEARBY_USER = "auto_hello_nearby_user";

    public static final String SP_HAS_JUMP_SPLASH_VIDEO = "has_jump_splash_video";

    public static final String SP_PUBLISH_DRAFT_PROVIDER = "publish_draft_provider";

    public static final String SP_PUBLISH_DRAFT_HELP = "publish_draft_help";    // 存草稿箱提示

    public static final String SP_CHAT_CHARGE_ALERT_AGREE = "chat_charge_alert_agree"; // 聊天详情，是否看过弹窗

    public static final String SP_IS_ALERT_ONEKEY_LOGIN = "is_alert_onekey_login";      // 可以用一键登录的弹窗

    /**
     * Each distinct text is a separate key, so two share argument constants must never hold the
     * same value.
     */
    public static final String DEFAULT_ARGUMENT = "default_argument";        // 默认分享参数

    public static final String COMPANY_SHARE_ARGUMENT = "company_share_argument";       // 企业分享

    public static final String CHARGE_ARGUMENT = "charge_argument";                    // 充值页面分享参数

    // 关于SharedPreference开始
    public static final String SIGN_KEY = "sign"; // 签名验证

    /**
     * The constant names have no underscore between their parts, but the values do: user_info and
     * system_config.
     */
    public static final String SP_USERINFO = "user_info";

    public static final String SP_SYSTEMCONFIG = "system_config";

    public static final String SP_CHECK_PERMISSION = "check_permission_time";   // 定位权限提示时间

    public static final String SP_GUIDE_READ_CONFIG = "guide_read_config";   // 引导页读取的策略配置

    public static final String SP_LOGIN_AGREE_CHECKED = "login_agree_checked";   // 登陆时用户协议是否接受

    public static final String SP_HAS_SHOW_SHARE_DIALOG = "has_show_share_dialog";  // 是否显示过分享弹窗
    // 关于SharedPreference结束

    public static final String SP_HAS_ALERT_TOP = "has_alert_top";      // 提示发动态后顶部的虚框

    /**
     * The value is has_close_help_tip, in the singular, while the constant name says TIPS.
     * Referencing the constant, not typed text, keeps that difference harmless.
     */
    public static final String SP_HAS_CLOSE_HELP_TIPS = "has_close_help_tip";      // 关闭提示

    public static final String SP_AGREE_DIALOG = "agree_dialog";  // agree弹窗

    public static final String SP_HAS_SHOW_PUBLISH_CONTENT_PAGE_ALERT_VIP = "publish_content_page_alert_vip";  // 发布动态页面的VIP弹窗

    public static final String SP_NOT_ALERT_CHAT_SKILL = "not_alert_chat_skill";

    public static final String SP_ALERT_PUBLISH_DIALOG = "alert_publish_dialog";  // 发布场景的弹窗

    public static final String SP_ALERT_SHARE_DIALOG = "alert_share_dialog";  // 分享弹窗

    /**
     * The CLOSE_ keys lack the SP_ prefix, but their values follow the same lower_snake form as
     * the SP_ keys.
     */
    public static final String CLOSE_LOVER_INTRODUCT_TIPS = "close_lover_introduct_tips";

    // 关于引导提示开始
    public static final String CLOSE_PRIVATE_MESSAGE_INTRODUCT_TIPS = "close_private_message_introduct_tips";  // 关闭关于私信介绍的提示

    public static final String CLOSE_GOLD_SERVICE_INTRODUCT_TIPS = "close_gold_service_introduct_tips";  // 关闭关于金牌服务介绍的提示

    public static final String SP_HAS_ALERT_TO_PUBLISH = "has_alert_to_publish";  // 是否弹出到动态发表的提示

    // 关于引导提示结束

    public static final String INTENT_EXTRA_USER_ID = "userId";       // 成员编号

    /**
     * Extra keys use camelCase text, unlike the snake_case keys above, so the two sets cannot
     * share a value.
     */
    public static final String INTENT_EXTRA_RECEIVER_ID = "receiverId";

    public static final String INTENT_EXTRA_SENDER_ID ="senderId";

    public static final String INTENT_EXTRA_CHAT_INFO = "chatInfo";

    public static final String INTENT_EXTRA_PUBLISH_CONTENT_ID = "publishContentId";          // 动态编号

    public static final String INTENT_EXTRA_IS_GOLD_SERVICER_CHAT = "isGoldServiceChat";     // 是否是金牌客服聊天

    public static final String INTENT_EXTRA_MESSAGE_INFO = "messageInfo";       // 消息信息

    public static final String INTENT_EXTRA_PRIVATE_MESSAGE_INFO = "privateMessageListInfo";       // 私信列表信息

    public static final String INTENT_EXTRA_CUSTOMER_SERVICE_MESSAGE_INFO = "customerServiceMessageListInfo";       // 客服消息列表信息

    public static final String INTENT_EXTRA_USERINFO_OPEN = "userInfoOpen";

     // Webview传递枚举值
    public static final String INTENT_EXTRA_WEBVIEW_ENUMINFO = "webviewEnumInfo";

    public static final String INTENT_EXTRA_PUBLISH_STATUS = "publishStatus";

    public static final String INTENT_EXTRA_PUBLISH_CATEGORY = "publishCategory";

    public static final String INTENT_EXTRA_AVATOR_URL = "avatorUrl";

    public static final String INTENT_EXTRA_WEBVIEW_TITLE = "webviewTitle";

    public static final String INTENT_EXTRA_WEBVIEW_URL = "webviewUrl";

    public static final String INTENT_EXTRA_GOLDSERVICE_CAN_VOICE = "goldServiceCanVoice";  // 是否可以语音

    public static final String INTENT_EXTRA_BRAND_UPGRADE_INFO = "brandUpgradeInfo";  // 品牌等级更新提示信息

    public static final String INTENT_EXTRA_ATTENTION_CATEGORY = "attentionCategory";       // 用户关注的详情类别信息

    /**
     * The key text is messagePosition, not previewPosition, so both the writer and the reader must
     * use this constant.
     */
    public static final String INTENT_EXTRA_PREVIEW_POSITION = "messagePosition";

    public static final String INTENT_EXTRA_VIEW_TAG = "viewTag";

    public static final String INTENT_EXTRA_MOVEMENT_TYPE = "movementType";

    public static final String INTENT_EXTRA_INTEREST_CATEGORY = "interestCategory";       // 兴趣

    /**
     * Any new extra key needs text not already used above, because equal texts would address the
     * same entry.
     */
    public static final String INTENT_EXTRA_LOGIN_SWITCH_PAGE = "loginSwitchPage";     // 登录跳转页

}
