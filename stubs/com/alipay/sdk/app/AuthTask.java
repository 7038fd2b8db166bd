/*
 * Stand-in for the Alipay sign-in SDK (AuthTask.authV2). There is no Alipay app to sign in with:
 * it answers as a user who cancels the authorisation (status 6001, no auth code), so no account
 * is ever bound or logged in through it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Blocks like the real SDK; call it off the main thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
