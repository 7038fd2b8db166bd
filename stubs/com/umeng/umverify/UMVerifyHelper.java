/*
 * Stand-in for Umeng's one-key login SDK (UMVerifyHelper, 智能认证): the carrier reads the SIM's
 * number and hands out a token the app's server trades for the user. There is no SIM card or carrier
 * network here, so getLoginToken answers, on the main thread, as a user who closes the authorisation
 * page (code 700000): no token, so no one is ever logged in through it.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    /** Result codes in the JSON handed to the listener. */
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_USER_CANCEL = "700000";

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onTokenFailed("{\"code\":\"" + CODE_USER_CANCEL + "\",\"msg\":\"用户取消登录\"}"));
    }

    public void quitLoginPage() {
        // The stand-in shows no authorisation page.
    }
}
