/*
 * Keeps the API token both in memory and in a private SharedPreferences file. getToken lazily
 * fills the field from preferences on first read. freshToken blocks on a token request built from
 * network, system and device info, the optional user id and the share-install JSON. On a reply
 * with code 0 and data, it replaces both copies; failed or non-zero replies leave the old token in
 * place.
 */
package com.quanenia.renmai.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpToken;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;

import java.io.IOException;

import retrofit2.Response;

/**
 * 用户令牌：向服务器获取令牌并保存，之后每个请求都带上它
 */
public class TokenUtil {

    private static final String SP_NAME = "token_config";
    private static final String SP_TOKEN = "token";

    /**
     * In-memory copy of the stored token. It is volatile so a value set by freshToken on a worker
     * thread is visible to other threads.
     */
    private static volatile String token;

    /** 当前令牌，未获取过时为 null */
    public static String getToken() {
        // Preferences are read only while the field is null, so if nothing is stored, every call
        // rereads preferences.
        if (token == null) {
            token = sp().getString(SP_TOKEN, null);
        }
        return token;
    }

    /**
     * 刷新令牌（同步请求，须在子线程调用）。userInfo 为 null 时获取未登录用户的令牌。
     */
    public static void freshToken(UserInfo userInfo) {
        Context context = BaseApplication.getContext();
        try {
            // The user id argument is null when userInfo is null. execute() blocks until the reply
            // arrives.
            Response<RpToken> response = RetrofitManager.getInstance().getServer()
                    .getToken(ApiHeaderInfoUtil.netInfo(context), ApiHeaderInfoUtil.systemInfo(), ApiHeaderInfoUtil.deviceInfo(),
                            userInfo == null ? null : userInfo.getId(), shareInstallInfo())
                    .execute();
            RpToken body = response.body();
            // Only code 0 with a data part counts as success; any other reply keeps the current
            // token.
            if (body != null && body.getCode() == 0 && body.getData() != null) {
                // The new token can itself be null if the data has none, and putString with a null
                // value removes the key.
                token = body.getData().getToken();
                // apply() writes in the background, but the field is already updated, so getToken
                // sees the new value at once.
                sp().edit().putString(SP_TOKEN, token).apply();
            }
        } catch (IOException e) {
            // Network errors are only printed; the caller gets no signal, and the old token stays.
            e.printStackTrace();
        }
    }

    /** 分享安装信息（SpConfig 里的 ShareInstallInfo）的 JSON，没有时为 null */
    private static String shareInstallInfo() {
        ShareInstallInfo info = SpConfig.getInstance().getShareInstallInfo();
        // Serialised with JsonUtil. The result is null when SpConfig holds no ShareInstallInfo.
        return info == null ? null : JsonUtil.toJson(info);
    }

    private static SharedPreferences sp() {
        // Opens the MODE_PRIVATE preferences file named token_config from the application context
        // on each call.
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
