/*
 * Central handling for a fetched or cleared user profile: keeps RuntimeData, the IM login and the
 * token in step, and broadcasts RxBus events. A null profile logs out of IM and refreshes the
 * token on the network executor. A first profile, when none is stored, is saved and logged into
 * IM. A forced relogin, or a different user id, logs out of IM and then logs back in. Every call
 * ends with UserInfoChangeEvent, and logout adds AccountLogoutEvent after the null path.
 */
package com.quanenia.renmai.util;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.AccountLogoutEvent;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.InstanceMessageManager;
import com.quanenia.renmai.net.util.TokenUtil;

import java.util.ArrayList;

//用于用户个人信息获取后的全局处理
public class UserInfoHandleUtil {

    public static void OnUserInfoFresh(final UserInfo userInfo, boolean hasRefesh, boolean isForceReLogin) {
        // If this user's IM identity is among the configured customer-service accounts, that list
        // is replaced with an empty one.
        if (RuntimeData.getInstance().getSystemConfigClient() != null && userInfo != null && RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceAccounts().contains(userInfo.getTimIdentity())) {
            RuntimeData.getInstance().getSystemConfigClient().setCustomerServiceAccounts(new ArrayList<>());
        }
        if (userInfo == null) {
            // Both callbacks are empty, so the token refresh below does not wait for the IM logout
            // to finish.
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
            // On the network executor, freshToken and the login-status event both receive the null
            // user, and the event is sent only after freshToken returns.
            AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    //刷新用户令牌
                    TokenUtil.freshToken(userInfo);
                    RxBus.get().send(UserLoginStatusChangeEvent.builder()
                            .userInfo(userInfo)
                            .build());
                }
            });
        }
        // A profile is stored only when none is held yet; later profiles for a logged-in user are
        // not written to RuntimeData by this method.
        if (userInfo != null && RuntimeData.getInstance().getUserInfo() == null) {
            RuntimeData.getInstance().setUserInfo(userInfo);
            loginIM(userInfo);
            AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    //刷新用户令牌
                    TokenUtil.freshToken(userInfo);
                    RxBus.get().send(UserLoginStatusChangeEvent.builder()
                            .userInfo(userInfo)
                            .build());
                }
            });

        }
        // && binds tighter than ||, so the id comparison runs only for a non-null userInfo. On a
        // first login the block above has just stored this same profile, so the ids match and this
        // branch is skipped unless it is forced.
        if (isForceReLogin || userInfo != null && (userInfo.getId().longValue() != RuntimeData.getInstance().getUserInfo().getId().longValue())) {

            // Login is attempted from both callbacks, so a failed logout still leads to logging in
            // the new identity.
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtil.d("IM登出成功", "");
                    loginIM(userInfo);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    loginIM(userInfo);
                    LogUtil.d("IM登出失败", "onError:" + module + "#errCode=" + errCode + "#errMsg=" + errMsg);
                }
            });

            // With hasRefesh true only the IM relogin happens; the token refresh and login-status
            // event are skipped.
            if (!hasRefesh) {
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        //刷新用户令牌
                        TokenUtil.freshToken(userInfo);
                        RxBus.get().send(UserLoginStatusChangeEvent.builder()
                                .userInfo(userInfo)
                                .build());
                    }
                });
            }
        }
        // Sent on the calling thread for every call, null included, possibly before the background
        // token refresh has finished.
        RxBus.get().send(UserInfoChangeEvent.builder()
                .userInfo(userInfo)
                .build());
    }

    private static void loginIM(UserInfo userInfo) {
        IMManager.login(userInfo.getTimIdentity() + "", userInfo.getTimUserSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.d("IM登录", "成功===>" + userInfo.getTimIdentity());
                InstanceMessageManager.getInstance().init();
                // 离线推送要在 IM 登录后设置：把厂商推送通道的 token 交给 IM
                PushConfigUtil.setIMPushConfig();
                PushConfigUtil.setHuaWeiPushConfig();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Failure is only logged and nothing is retried, so IM stays logged out until a
                // later call reaches loginIM again.
                LogUtil.d("IM登录", "失败===>errCode:" + errCode + "@errMsg:" + errMsg + "@userId:" + userInfo.getTimIdentity());
            }
        });
    }

    public static void OnUserInfoFresh(final UserInfo userInfo, boolean hasRefesh) {
        OnUserInfoFresh(userInfo, hasRefesh, false);
    }

    /**
     * The shorter overloads default hasRefesh and isForceReLogin to false, so a changed user id
     * also gets a token refresh and a login-status event.
     */
    public static void OnUserInfoFresh(final UserInfo userInfo) {
        OnUserInfoFresh(userInfo, false, false);
    }

    public static void logout() {
        // The null path runs the IM logout, token refresh and UserInfoChangeEvent before
        // AccountLogoutEvent is sent.
        UserInfoHandleUtil.OnUserInfoFresh(null);
        RxBus.get().send(AccountLogoutEvent.builder()
                .build());
    }
}
