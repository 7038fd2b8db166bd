/*
 * Wraps TUIKit and the IM SDK behind static calls. init stores the application context and starts
 * TUIKit, and it must run before login or logout. login and logout hand their result to the
 * caller's IUIKitCallBack. setOfflinePushConfig registers a vendor push token, and its result is
 * only written to the log.
 */
package com.quanenia.renmai.im;

import android.content.Context;

import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.im.enums.PushPlatformType;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * IM（TUIKit）入口：初始化、登录、登出、离线推送设置
 */
public class IMManager {

    /**
     * IM 应用的 SDKAppID（IM 控制台分配）
     */
    private static final int SDK_APP_ID = 0;

    /**
     * 应用 Context，自定义消息的布局由它加载
     */
    public static Context context;

    /**
     * 应用启动时调用
     */
    public static void init(Context ctx) {
        // The application context is stored in preference, so the static field does not keep an
        // Activity alive. If getApplicationContext returns null, the passed context is used
        // instead.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // TUIKit is started with the app ID and the shared TUIKitConfigs. The login and logout
        // below go through this initialised TUIKit.
        TUIKit.init(context, SDK_APP_ID, TUIKitConfigs.getConfigs());
    }

    /**
     * Delegates directly to TUIKit, and callBack receives success or failure from it.
     */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        TUIKit.login(userId, userSig, callBack);
    }

    public static void logout(IUIKitCallBack callBack) {
        TUIKit.logout(callBack);
    }

    /**
     * 把厂商推送通道的设备 token 交给 IM 的离线推送设置
     */
    public static void setOfflinePushConfig(PushPlatformType type, String token) {
        // The enum's code becomes the push business ID and token is the device token. Success and
        // failure are only logged, with no callback, so callers cannot observe the result.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(type.getCode(), token), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("IM离线推送", "设置成功===>" + type.getDesc());
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.d("IM离线推送", "设置失败===>" + type.getDesc() + "@code:" + code + "@desc:" + desc);
            }
        });
    }
}
