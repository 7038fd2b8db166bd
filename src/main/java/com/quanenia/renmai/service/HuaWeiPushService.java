/*
 * Receives push tokens from the HMS push service and registers each non-empty one with IMManager
 * as the Huawei offline-push token; received messages and send results are accepted without any
 * handling.
 */
package com.quanenia.renmai.service;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.enums.PushPlatformType;

/**
 * 获取华为厂商推送Token到服务器设置token参数
 */
public class HuaWeiPushService extends HmsMessageService {
    private static final String TAG = HuaWeiPushService.class.getSimpleName();

    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";


    @Override
    public void onNewToken(String token) {
        LogUtil.d(TAG, "received refresh token:" + token);
        // Null or empty tokens are dropped without calling IMManager.
        if (!TextUtils.isEmpty(token)) {
            // 将onNewToken中获取到的token上传至自己的服务端
            refreshedTokenToServer(token);
        }
    }

    private void refreshedTokenToServer(String token) {
        // Tags the token with PushPlatformType.HUAWEI before handing it to the IM layer.
        IMManager.setOfflinePushConfig(PushPlatformType.HUAWEI,token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
    }

    private void processWithin10s(RemoteMessage message) {
    }

    private void startWorkManagerJob(RemoteMessage message) {

    }

    @Override
    public void onMessageSent(String s) {
    }

    @Override
    public void onSendError(String s, Exception e) {
    }
}
