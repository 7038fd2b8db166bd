package com.quanenia.renmai.callback;

import android.app.Activity;

/**
 * 登录页的各个 Fragment 通过它切换页面（LoginActivity 实现）
 */
public interface LoginActivityCallback {

    /**
     * @param page     LoginActivity.FRAGMENT_MAIN / FRAGMENT_COMPLETEINFO / FRAGMENT_VERIFYCODE
     * @param extra    验证码页为手机号
     * @param pageType 页面用途，如 "bindPhone"、"regist"、"resetPassword"
     */
    void swithFragment(int page, String extra, String pageType);

    /**
     * 传入的回调；页面被系统重建、没有传入回调时，取宿主 Activity（LoginActivity）
     */
    static LoginActivityCallback orHost(LoginActivityCallback callback, Activity host) {
        if (callback == null && host instanceof LoginActivityCallback) {
            return (LoginActivityCallback) host;
        }
        return callback;
    }
}
