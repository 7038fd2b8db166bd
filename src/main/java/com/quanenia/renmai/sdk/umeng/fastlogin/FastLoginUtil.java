/*
 * Puts three sign-in routes behind FastLoginResult. WeChat profile authorization goes through the
 * Umeng share API. Alipay authorization runs synchronously and returns an AlipayAuthResult.
 * Phone-number one-key login uses UMVerifyHelper. The two asynchronous routes map the SDK
 * callbacks onto success, cancel and error.
 */
package com.quanenia.renmai.sdk.umeng.fastlogin;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONObject;

import java.util.Map;

/**
 * 第三方授权：微信（友盟）与支付宝
 */
public class FastLoginUtil {

    /**
     * 微信授权并取得用户资料，结果在主线程回调
     */
    public static void WXLogin(Activity activity, FastLoginResult<WxUserInfo> result) {
        // The profile map is converted by WxUserInfo.from; onStart is deliberately empty.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                result.onSuccess(WxUserInfo.from(data));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                result.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                result.onCancel();
            }
        });
    }

    /**
     * 支付宝授权（同步，会阻塞，须在子线程调用）
     *
     * @param authInfo 服务端签好的授权参数
     */
    public static AlipayAuthResult AlipayLogin(Activity activity, String authInfo) {
        return new AlipayAuthResult(new AuthTask(activity).authV2(authInfo, true));
    }

    /**
     * 本机号码一键登录：取得运营商令牌（交给服务端 loginOneKey 换取用户），结果在主线程回调；用户关闭授权页为 onCancel
     */
    public static void OneKeyLogin(Activity activity, FastLoginResult<String> result) {
        // A one-element array lets the anonymous listener reach the helper, which only exists once
        // the getInstance call taking that listener has returned.
        final UMVerifyHelper[] helper = new UMVerifyHelper[1];
        helper[0] = UMVerifyHelper.getInstance(activity, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                JSONObject json = parse(ret);
                // Callbacks whose code is not CODE_SUCCESS are ignored and leave the login page
                // open.
                if (UMVerifyHelper.CODE_SUCCESS.equals(json.optString("code"))) {
                    helper[0].quitLoginPage();
                    result.onSuccess(json.optString("token"));
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                JSONObject json = parse(ret);
                helper[0].quitLoginPage();
                if (UMVerifyHelper.CODE_USER_CANCEL.equals(json.optString("code"))) {
                    result.onCancel();
                } else {
                    // An unparseable response becomes an empty JSONObject, so the code does not
                    // match a cancel and the raw response text becomes the error message.
                    result.onError(new Exception(json.optString("msg", ret)));
                }
            }
        });
        helper[0].getLoginToken(activity, 5000);
    }

    private static JSONObject parse(String ret) {
        try {
            return new JSONObject(ret);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
