/*
 * Base callback for API requests. Subclasses supply onSuccess and retry. The default onFailed
 * handles one case: on a token-invalid code it refreshes the token on the network executor, then
 * calls retry on the main thread. It returns true so the caller knows the failure is being
 * handled.
 */
package com.quanenia.renmai.im.model;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.net.util.TokenUtil;

/**
 * 接口请求回调。onFailed 的默认实现是全局错误处理：令牌失效时刷新令牌，再调用 retry() 重发一次请求。
 */
public abstract class ResponseCallBack<T> {

    /** 服务器返回的令牌失效码 */
    public static final int TOKEN_INVALID = 401;

    /**
     * Per-instance flag, so each callback object retries at most once. A second 401 for the same
     * callback returns false and reaches the caller's own handling.
     */
    private boolean hasRetried;

    public abstract void onSuccess(T data);

    /**
     * @return true 表示已在此处理（令牌失效，将刷新后重试）
     */
    public boolean onFailed(int code, String errorString) {
        // Example: the first 401 sets the flag, schedules refresh and retry, and returns true. A
        // later 401 on the same callback, or any other code, returns false.
        if (code == TOKEN_INVALID && !hasRetried) {
            hasRetried = true;
            // The token refresh runs off the main thread. Only after it finishes is retry posted
            // to the main thread, so the repeated request goes out with the new token.
            AppExecutorsUtil.getInstance().networkIO().execute(() -> {
                TokenUtil.freshToken(RuntimeData.getInstance().getUserInfo());
                AppExecutorsUtil.getInstance().mainThread().execute(this::retry);
            });
            return true;
        }
        return false;
    }

    public abstract void retry();
}
