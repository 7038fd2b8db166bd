/*
 * Registers the device with a vendor push service chosen by phone brand and hands the resulting
 * token or registration id to IMManager for offline IM pushes. setIMPushConfig dispatches to the
 * Xiaomi, Oppo or Vivo setup and swallows any exception with a log line. Huawei setup is a
 * separate public entry that runs on the network executor, which keeps the blocking getToken call
 * off the calling thread. Oppo reports its id asynchronously in onRegister, Vivo's id is read
 * right after turning push on, and the Xiaomi setup passes no id on.
 */
package com.quanenia.renmai.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.DeviceInfoUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.enums.PushPlatformType;

public class PushConfigUtil {
    private static final String TAG = PushConfigUtil.class.getSimpleName();

    /**
     * 设置离线推送
     */
    public static void setIMPushConfig() {
        // Brands are checked in this order and at most one setup runs; any other brand, Huawei
        // included, gets nothing here.
        try {
            if (DeviceInfoUtil.isBrandXiaoMi()) {
                PushConfigUtil.setXiaoMiPushConfig();
            } else if (DeviceInfoUtil.isBrandOppo()) {
                PushConfigUtil.setOppoPushConfig();
            } else if (DeviceInfoUtil.isBrandVivo()) {
                PushConfigUtil.setVivoPushConfig();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "设置离线推送异常");
        }
    }

    /**
     * 设置华为离线推送
     */
    public static void setHuaWeiPushConfig() {
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取HUAWEI  appid  在配置的agconnect-services.json文件里
                    String appId = AGConnectServicesConfig.fromContext(RuntimeData.getInstance().getContext()).getString("client/app_id");
                    // The app id is read from the AGConnect services config under client/app_id,
                    // and the token is requested for the HCM scope using the current top activity.
                    IMManager.setOfflinePushConfig(PushPlatformType.HUAWEI, HmsInstanceId.getInstance(RuntimeData.getInstance().getTopActivity()).getToken(appId, "HCM"));
                    LogUtil.d(TAG, "IM设置离线推送-华为离线推送-- success!" + "appid=" + appId + "token=" + HmsInstanceId.getInstance(RuntimeData.getInstance().getTopActivity()).getToken(appId, "HCM"));
                } catch (ApiException e) {
                    // An ApiException from the token call is only logged; no push config is set in
                    // that case.
                    e.printStackTrace();
                    LogUtil.d(TAG, "IM设置离线推送-华为离线推送-- failed!" + e.toString());
                }
            }
        });
    }

    /**
     * 设置小米离线推送
     */
    public static void setXiaoMiPushConfig() {
        LogUtil.d(TAG, "IM设置离线推送--小米--registerPush");
        // The registration result is not observed here; the logger below routes SDK log output
        // into LogUtil debug logs and ignores the tag.
        MiPushClient.registerPush(RuntimeData.getInstance().getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        LoggerInterface newLogger = new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                LogUtil.d(TAG, content);
            }

            @Override
            public void log(String content) {
                LogUtil.d(TAG, content);
            }
        };
        Logger.setLogger(RuntimeData.getInstance().getContext(), newLogger);
    }

    /**
     * 设置oppo离线推送
     */
    public static void setOppoPushConfig() {
        // TODO 更换成自己的appkey和appSecret
        HeytapPushManager.init(RuntimeData.getInstance().getContext(), true);
        // Stops on devices without Heytap push support, after init has already run.
        if (!HeytapPushManager.isSupportPush()) {
            return;
        }

        // Android O and later deliver notifications through channels, so the tuikit channel is
        // created with default importance before registering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("tuikit", "meet", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("this is meet notification");
            NotificationManager manager = RuntimeData.getInstance().getContext().getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        LogUtil.d(TAG, "IM设置离线推送--oppo--registerPush");
        HeytapPushManager.register(RuntimeData.getInstance().getContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                LogUtil.d(TAG, "IM设置离线推送--oppo--结果：code=" + responseCode + "@regId=" + registerID);
                // Forwards registerID whatever the responseCode is.
                IMManager.setOfflinePushConfig(PushPlatformType.OPPO, registerID);
            }

            @Override
            public void onUnRegister(int responseCode) {

            }

            @Override
            public void onGetPushStatus(int status, int i1) {

            }

            @Override
            public void onGetNotificationStatus(int status, int i1) {

            }

            @Override
            public void onSetPushTime(int responseCode, String s) {

            }
        });
        // The permission request is made right after register is issued, without waiting for
        // onRegister.
        HeytapPushManager.requestNotificationPermission();
    }

    /**
     * 设置vivo离线推送
     */
    public static void setVivoPushConfig() {
        PushClient.getInstance(RuntimeData.getInstance().getContext()).initialize();
        PushClient.getInstance(RuntimeData.getInstance().getContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                LogUtil.d(TAG, "IM设置离线推送--vivo--turnOnPush" + "state=" + i);
            }
        });
        // getRegId is read straight after turnOnPush, whose state change is only logged; an empty
        // id means nothing is passed to IMManager.
        String regId = PushClient.getInstance(RuntimeData.getInstance().getContext()).getRegId();
        if (!StringUtil.empty(regId)) {
            IMManager.setOfflinePushConfig(PushPlatformType.VIVO, regId);
        }
    }

}
