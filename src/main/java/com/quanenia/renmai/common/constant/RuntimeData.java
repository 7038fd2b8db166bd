/*
 * Process-wide holder of session state. getInstance creates the single instance and registers it
 * on RxBus, so its three handlers keep user, config and alert state current. setUserInfo also
 * writes through to local storage, while restoreUserInfo only fills memory. Most config list
 * getters reparse the current config's JSON on each call and return an empty list instead of null.
 */
package com.quanenia.renmai.common.constant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;
import com.quanenia.renmai.common.bean.AutoContent;
import com.quanenia.renmai.common.bean.ChargeBean;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.common.event.IncomeTipsEvent;
import com.quanenia.renmai.common.event.NoticeEvent;
import com.quanenia.renmai.common.event.SystemAlertEvent;
import com.quanenia.renmai.common.event.SystemConfigChangeEvent;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.manager.AppManager;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.sdk.lbs.LocationInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时数据：应用 Context、栈顶页面、当前用户、位置、系统配置和最近的通知事件。
 * 它在总线上同步接收 UserInfoChangeEvent、SystemConfigChangeEvent 和 SystemAlertEvent，
 * 所以在主线程接收这些事件的页面读到的已是新值。
 */
public class RuntimeData {

    /**
     * volatile so a thread that skips the lock in getInstance sees a fully built instance.
     */
    private static volatile RuntimeData instance;

    private Context context;
    private UserInfo userInfo;
    /**
     * 用户选择的位置（可被城市选择修改），从不为 null
     */
    private final LocationInfo locationInfo = new LocationInfo();
    /**
     * 真实定位到的位置，从不为 null
     */
    private final LocationInfo currentLocationInfo = new LocationInfo();
    /**
     * Starts as an empty config, so the getters below can read it before any
     * SystemConfigChangeEvent arrives; setSystemConfigClient keeps it non-null.
     */
    private SystemConfigClient systemConfigClient = new SystemConfigClient();
    /**
     * Set by callers through the setters; null until set.
     */
    private NoticeEvent noticeEvent;
    private IncomeTipsEvent incomeTipsEvent;
    /**
     * The latest alert of each kind, filled only by onSystemAlert and null until one arrives.
     */
    private SystemAlertEvent systemAlertEventOnline;
    private SystemAlertEvent systemAlertEventLookMe;
    private SystemAlertEvent systemAlertEventAttentionMe;
    /**
     * Starts empty; setBindUsers stores whatever list it is given, including null.
     */
    private List<UserInfo> bindUsers = new ArrayList<>();

    public static RuntimeData getInstance() {
        if (instance == null) {
            synchronized (RuntimeData.class) {
                if (instance == null) {
                    instance = new RuntimeData();
                    // Registered inside the lock right after creation, so the @Subscribe methods
                    // below receive events from the first getInstance call on.
                    RxBus.get().register(instance);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Reduces any context to the application one, so the static singleton does not hold an
        // Activity; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    /**
     * 当前在最上面的页面，没有时为 null
     */
    public Activity getTopActivity() {
        // Delegates to AppManager, which skips finishing or destroyed pages.
        return AppManager.getInstance().currentActivity();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 保存当前用户，并同步写入本地（null 即退出登录，清除本地用户）
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Writes to local storage on each call, including calls from onUserInfoChange.
        SpConfig.getInstance().saveUserInfoToLocal(userInfo);
    }

    /**
     * 从本地恢复用户，不再写回本地
     */
    public void restoreUserInfo(UserInfo userInfo) {
        // Use when loading from storage, since setUserInfo would write the same data straight
        // back.
        this.userInfo = userInfo;
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    /**
     * 已登录且是会员
     */
    public boolean isPayUser() {
        // vipGrade is a nullable Integer; null or 0 both count as not a member, while grade 2
        // returns true.
        return userInfo != null && userInfo.getVipGrade() != null && userInfo.getVipGrade() > 0;
    }

    public GenderEnum getGender() {
        // getByValue maps null or any code other than 1 or 2 to UNKNWON, so this never returns
        // null.
        return userInfo == null ? GenderEnum.UNKNWON : GenderEnum.getByValue(userInfo.getGender());
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public LocationInfo getCurrentLocationInfo() {
        return currentLocationInfo;
    }

    public SystemConfigClient getSystemConfigClient() {
        return systemConfigClient;
    }

    /**
     * Returns the same object as getSystemConfigClient.
     */
    public SystemConfigClient getSystemConfig() {
        return systemConfigClient;
    }

    public void setSystemConfigClient(SystemConfigClient systemConfigClient) {
        // A null config is ignored, so the field keeps the last config and readers never see null.
        if (systemConfigClient != null) {
            this.systemConfigClient = systemConfigClient;
        }
    }

    /**
     * 当前版本是否是正在审核的版本（配置里的审核版本号，多个用逗号分隔）
     */
    public boolean getIsAuditVersion() {
        String auditing = systemConfigClient.getAuditingAppversionAllAndroid();
        if (StringUtil.empty(auditing) || context == null) {
            return false;
        }
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Each comma-separated entry is trimmed and compared with the installed versionName.
        // Example: config "1.2.0, 1.3.0" with versionName 1.3.0 gives true; an empty config, no
        // context or a failed package lookup gives false.
        for (String version : auditing.split(",")) {
            if (version.trim().equals(versionName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 聊天快捷短语，按当前用户性别取配置
     */
    public List<String> getShortMessage() {
        // GIRL gets the girl list; BOY and UNKNWON both fall through to the boy list.
        String json = getGender() == GenderEnum.GIRL ? systemConfigClient.getShortcutMessageGirlJson()
                : systemConfigClient.getShortcutMessageBoyJson();
        // A null parse result becomes a new empty list, so callers can iterate without a null
        // check.
        return nonNull(JsonUtil.fromJsonToList(json));
    }

    public List<AutoContent> getAutoContent() {
        // The anonymous TypeToken subclass captures List<AutoContent> as a full generic Type, so
        // the parser knows the element type.
        return parseList(systemConfigClient.getAutoSayJson(), new TypeToken<List<AutoContent>>() {
        }.getType());
    }

    public List<CustomizePublishContent> getPublishContentJsonCommon() {
        // Unlike the list getters around it, this returns the config's value as is, with no
        // empty-list fallback.
        return systemConfigClient.getPublishContentJsonCommon();
    }

    public List<ChargeBean> getChargeList() {
        // The four charge list getters differ only in the config field they parse.
        return parseList(systemConfigClient.getChargeList(), new TypeToken<List<ChargeBean>>() {
        }.getType());
    }

    public List<ChargeBean> getSmallChargeList() {
        return parseList(systemConfigClient.getSmallChargeList(), new TypeToken<List<ChargeBean>>() {
        }.getType());
    }

    public List<ChargeBean> getChargeVipList() {
        return parseList(systemConfigClient.getVipChargeList(), new TypeToken<List<ChargeBean>>() {
        }.getType());
    }

    public List<ChargeBean> getCompanyShareList() {
        return parseList(systemConfigClient.getCompanyshareList(), new TypeToken<List<ChargeBean>>() {
        }.getType());
    }

    public NoticeEvent getNoticeEvent() {
        return noticeEvent;
    }

    public void setNoticeEvent(NoticeEvent noticeEvent) {
        this.noticeEvent = noticeEvent;
    }

    public IncomeTipsEvent getIncomeTipsEvent() {
        return incomeTipsEvent;
    }

    public void setIncomeTipsEvent(IncomeTipsEvent incomeTipsEvent) {
        this.incomeTipsEvent = incomeTipsEvent;
    }

    public SystemAlertEvent getSystemAlertEventOnline() {
        return systemAlertEventOnline;
    }

    public SystemAlertEvent getSystemAlertEventLookMe() {
        return systemAlertEventLookMe;
    }

    public SystemAlertEvent getSystemAlertEventAttentionMe() {
        return systemAlertEventAttentionMe;
    }

    public List<UserInfo> getBindUsers() {
        return bindUsers;
    }

    public void setBindUsers(List<UserInfo> bindUsers) {
        this.bindUsers = bindUsers;
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        // An event carrying a null user clears the user here and in local storage.
        setUserInfo(event.getUserInfo());
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onSystemConfigChange(SystemConfigChangeEvent event) {
        // An event carrying a null config changes nothing, because the setter ignores null.
        setSystemConfigClient(event.getSystemConfigClient());
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onSystemAlert(SystemAlertEvent event) {
        // Events without a SystemAlert are dropped; a later event of the same kind replaces the
        // stored one.
        if (event.getSystemAlert() == null) {
            return;
        }
        // Alert types other than these three are ignored.
        switch (SystemAlertTypeEnum.getByType(event.getSystemAlert().getType())) {
            case ONLINE_ALERT:
                systemAlertEventOnline = event;
                break;
            case LOOK_ME:
                systemAlertEventLookMe = event;
                break;
            case ATTENTION_ME:
                systemAlertEventAttentionMe = event;
                break;
            default:
                break;
        }
    }

    /**
     * T is inferred from the caller, so the Type passed in must describe List<T>.
     */
    private static <T> List<T> parseList(String json, Type type) {
        List<T> list = JsonUtil.fromJson(json, type);
        return nonNull(list);
    }

    /**
     * The shared null-to-empty rule used by the list getters.
     */
    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
