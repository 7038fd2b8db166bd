/*
 * Receives the outcome of a third-party sign-in as success, cancellation or error.
 */
package com.quanenia.renmai.sdk.umeng.fastlogin;

/**
 * 第三方授权结果（主线程回调）
 */
public interface FastLoginResult<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(Throwable t);
}
