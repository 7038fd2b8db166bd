/*
 * Callbacks that ShareUtil passes on from the share panel, plus onFailed when there is nothing to
 * share.
 */
package com.quanenia.renmai.sdk.umeng.share;

/**
 * 分享结果（主线程回调）；onFailed：没有可分享的内容（系统配置未下发分享页）
 */
public interface ShareListener {
    void onStart();

    void onSuccess();

    void onFailed();

    void onError(Throwable e);

    void onCancel();
}
