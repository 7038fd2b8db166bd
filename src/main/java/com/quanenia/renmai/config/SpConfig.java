/*
 * Singleton over one private SharedPreferences file, fetched on every call through the context
 * held by RuntimeData, so that context must be set first. Every write uses apply, and every read
 * falls back to a default for an absent key: an empty string, false or 0. The share-install info
 * and the user are stored as JSON through JsonUtil. The permission check builds its key from a
 * prefix plus the page key, so each page has its own timestamp.
 */
package com.quanenia.renmai.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;

/**
 * 本地配置（SharedPreferences），键名见 Constants。
 */
public class SpConfig {

    private static final String TAG = "SpConfig";
    private static final String SP_NAME = "renmai_config";

    /**
     * 同一页面两次申请权限之间至少间隔的时间
     */
    private static final long CHECK_PERMISSION_INTERVAL = 48 * 60 * 60 * 1000L;

    /**
     * volatile makes the instance published by the locked block below fully visible to threads
     * that skip the lock.
     */
    private static volatile SpConfig instance;

    public static SpConfig getInstance() {
        if (instance == null) {
            synchronized (SpConfig.class) {
                if (instance == null) {
                    instance = new SpConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Not cached; every get and put looks the file up again.
     */
    private SharedPreferences sp() {
        return RuntimeData.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later read here already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    // 发布草稿：空串即删除草稿
    public String getPublishDraftProvider() {
        return sp().getString(Constants.SP_PUBLISH_DRAFT_PROVIDER, "");
    }

    public void setPublishDraftProvider(String json) {
        putString(Constants.SP_PUBLISH_DRAFT_PROVIDER, json);
    }

    public String getPublishDraftHelp() {
        return sp().getString(Constants.SP_PUBLISH_DRAFT_HELP, "");
    }

    public void setPublishDraftHelp(String json) {
        putString(Constants.SP_PUBLISH_DRAFT_HELP, json);
    }

    /**
     * 该页面从未申请过权限，或距上次申请已超过间隔时为 true
     */
    public boolean getCanCheckPermission(String pageKey) {
        // A page that was never recorded reads 0, so the elapsed time is huge and the result is
        // true.
        long last = sp().getLong(Constants.SP_CHECK_PERMISSION + pageKey, 0);
        // Strictly greater than the interval: exactly 48 hours after the last request still gives
        // false.
        return System.currentTimeMillis() - last > CHECK_PERMISSION_INTERVAL;
    }

    public void setCheckPermissionTime(String pageKey) {
        sp().edit().putLong(Constants.SP_CHECK_PERMISSION + pageKey, System.currentTimeMillis()).apply();
    }

    public boolean getIsAgreeChatChargeAlert() {
        return sp().getBoolean(Constants.SP_CHAT_CHARGE_ALERT_AGREE, false);
    }

    public void setChatChargeAlertAgree(boolean agree) {
        putBoolean(Constants.SP_CHAT_CHARGE_ALERT_AGREE, agree);
    }

    // 各页面的协议勾选状态，默认未勾选
    public boolean getArgumentConfig() {
        return sp().getBoolean(Constants.DEFAULT_ARGUMENT, false);
    }

    public void setArgumentConfig(boolean agree) {
        putBoolean(Constants.DEFAULT_ARGUMENT, agree);
    }

    public boolean getChargeArgumentConfig() {
        return sp().getBoolean(Constants.CHARGE_ARGUMENT, false);
    }

    public void setChargeArgumentConfig(boolean agree) {
        putBoolean(Constants.CHARGE_ARGUMENT, agree);
    }

    public boolean getCompanyShareArgumentConfig() {
        return sp().getBoolean(Constants.COMPANY_SHARE_ARGUMENT, false);
    }

    public void setCompanyShareArgumentConfig(boolean agree) {
        putBoolean(Constants.COMPANY_SHARE_ARGUMENT, agree);
    }

    /**
     * 提示条还没被关闭时为 true
     */
    public boolean getShowCloseHelpTips() {
        // The stored flag means "closed", so it is inverted here.
        return !sp().getBoolean(Constants.SP_HAS_CLOSE_HELP_TIPS, false);
    }

    public void setHasCloseHelpTips() {
        putBoolean(Constants.SP_HAS_CLOSE_HELP_TIPS, true);
    }

    public boolean isCloseLoverTips() {
        return sp().getBoolean(Constants.CLOSE_LOVER_INTRODUCT_TIPS, false);
    }

    public void setHasCloseLoverTips(boolean close) {
        putBoolean(Constants.CLOSE_LOVER_INTRODUCT_TIPS, close);
    }

    public boolean isLoginAgreeChecked() {
        return sp().getBoolean(Constants.SP_LOGIN_AGREE_CHECKED, false);
    }

    public void setLoginAgreeChecked(boolean checked) {
        putBoolean(Constants.SP_LOGIN_AGREE_CHECKED, checked);
    }

    /**
     * APP分享安装激活信息（ShareTrace 首次安装时取得），没有时为 null
     */
    public ShareInstallInfo getShareInstallInfo() {
        return JsonUtil.fromJson(sp().getString(Constants.SP_SHARE_INSTALL_INFO, ""), ShareInstallInfo.class);
    }

    public void saveShareInstallInfo(ShareInstallInfo info) {
        putString(Constants.SP_SHARE_INSTALL_INFO, JsonUtil.toJson(info));
    }

    /**
     * 上次弹出发布场景弹窗的时间，没弹过为 0
     */
    public long getAlertPublishTime() {
        return sp().getLong(Constants.SP_ALERT_PUBLISH_DIALOG, 0);
    }

    public void setAlertPublishTime(long time) {
        sp().edit().putLong(Constants.SP_ALERT_PUBLISH_DIALOG, time).apply();
    }

    /**
     * 保存当前用户；null 清除（退出登录）
     */
    public void saveUserInfoToLocal(UserInfo userInfo) {
        if (userInfo == null) {
            // Removing the key makes the next read fall back to the empty-string default.
            sp().edit().remove(Constants.SP_USERINFO).apply();
        } else {
            putString(Constants.SP_USERINFO, JsonUtil.toJson(userInfo));
        }
    }

    /**
     * 读取本地保存的用户，没有时为 null；运行时还没有用户时同步到 RuntimeData
     */
    public UserInfo synUserInfoFromLocal() {
        UserInfo userInfo;
        try {
            // Unreadable stored JSON is logged and treated as no user, rather than thrown to the
            // caller.
            userInfo = JsonUtil.fromJson(sp().getString(Constants.SP_USERINFO, ""), UserInfo.class);
        } catch (JsonParseException e) {
            LogUtil.e(TAG, "stored user info is unreadable: " + e);
            return null;
        }
        // A user already in memory is not overwritten, but the stored user is still returned.
        if (userInfo != null && RuntimeData.getInstance().getUserInfo() == null) {
            RuntimeData.getInstance().restoreUserInfo(userInfo);
        }
        return userInfo;
    }
}
