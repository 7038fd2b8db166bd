package com.quanenia.renmai.callback;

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
}
