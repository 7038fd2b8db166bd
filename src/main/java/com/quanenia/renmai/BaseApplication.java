package com.quanenia.renmai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.manager.AppManager;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;
import com.quanenia.renmai.sharetrace.ShareInstallListener;
import com.quanenia.renmai.sharetrace.ShareTraceUtil;

/**
 * 应用入口：保存全局 Context，并通过生命周期回调记录页面栈（RuntimeData.getTopActivity）；初始化 IM（TUIKit），启动分享安装追踪
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Constants.DEBUG = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        RuntimeData.getInstance().setContext(context);
        IMManager.init(this);
        // 分享安装追踪：还没有安装来源时向 ShareTrace 查询，取得的邀请信息之后随令牌请求交给服务器
        ShareTraceUtil.init(this);
        if (SpConfig.getInstance().getShareInstallInfo() == null) {
            ShareTraceUtil.getInstallTrace(new ShareInstallListener() {
                @Override
                public void onInstall(ShareInstallInfo shareInstallInfo) {
                    SpConfig.getInstance().saveShareInstallInfo(shareInstallInfo);
                }

                @Override
                public void onError(int code, String message) {
                    LogUtil.e("ShareTrace", code + ":" + message);
                }
            });
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }
}
