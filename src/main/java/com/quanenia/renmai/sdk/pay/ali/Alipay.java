/*
 * Runs an Alipay order through the SDK's PayTask on the shared network executor and reports back
 * on the main thread through a RechargeResultListener. Only a status equal to SUCCESS reaches
 * onSuccess, together with the trade number taken from the result JSON and the memo. Any other
 * status, including a missing one, goes to onFailure with that status.
 */
package com.quanenia.renmai.sdk.pay.ali;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.sdk.pay.inte.RechargeResultListener;

import java.util.Map;

/**
 * 支付宝支付：服务端下发的订单串交给支付宝收银台，结果回到主线程。
 * resultStatus 9000 为支付成功，其余（6001 取消、4000 失败、8000 处理中…）都按未成功处理，
 * 到账以服务端为准。
 */
public class Alipay {
    private static final String TAG = "Alipay";
    private static final String SUCCESS = "9000";

    /**
     * Lazily created singleton. Because the field is volatile, the double-checked lock lets every
     * thread that reads a non-null value see a fully constructed object.
     */
    private static volatile Alipay instance;

    public static Alipay getInstance() {
        if (instance == null) {
            synchronized (Alipay.class) {
                if (instance == null) {
                    instance = new Alipay();
                }
            }
        }
        return instance;
    }

    private Alipay() {
    }

    public void pay(Activity activity, String orderInfo, RechargeResultListener listener) {
        // payV2 blocks until the cashier closes, so it must not run on the main thread.
        AppExecutorsUtil.getInstance().networkIO().execute(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            LogUtil.d(TAG, "支付结果 " + status + " " + result.get("memo"));
            AppExecutorsUtil.getInstance().mainThread().execute(() -> {
                // Checking the listener this late still lets the result be logged; it simply
                // notifies nobody.
                if (listener == null) {
                    return;
                }
                if (SUCCESS.equals(status)) {
                    listener.onSuccess(tradeNo(result.get("result")), result.get("memo"));
                } else {
                    listener.onFailure(status);
                }
            });
        });
    }

    /** trade_no of the alipay_trade_app_pay_response the cashier returns, or null. */
    private static String tradeNo(String result) {
        try {
            JsonObject response = JsonParser.parseString(result).getAsJsonObject()
                    .getAsJsonObject("alipay_trade_app_pay_response");
            // A null or malformed result, or one whose top level is not an object, throws a
            // RuntimeException and yields null. A missing response object or trade_no also yields
            // null, so onSuccess can receive a null trade number.
            return response == null || !response.has("trade_no") ? null : response.get("trade_no").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
