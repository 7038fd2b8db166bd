/*
 * Stand-in for Umeng's one-key login SDK: the listener getLoginToken answers to, with a JSON string
 * {"code": ..., "msg": ..., "token": ...}.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
