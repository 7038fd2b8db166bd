/*
 * Starts a WeChat payment and routes its asynchronous answer back to the caller. pay stores appId,
 * prepayId and the listener on the singleton, then builds and sends the PayReq. The result comes
 * back later through onResp, which hands it to the stored listener once and clears it. If the
 * request cannot be sent at all, pay calls onResp itself with ERR_COMM, so the caller still hears
 * a failure. Only one payment can be pending: a second pay replaces the earlier listener.
 */
package com.quanenia.renmai.sdk.pay.weixin;

import android.app.Activity;

import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.sdk.pay.inte.RechargeResultListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端下发的预支付参数调起微信，结果由微信回到 wxapi.WXPayEntryActivity，
 * 再经 onResp 交给这次支付的监听。errCode 0 为成功，-2 为用户取消，其余为失败。
 */
public class WXPay {
    private static final String TAG = "WXPay";

    private static volatile WXPay instance;

    private String appId;
    private String prepayId;
    /**
     * Listener of the pending payment; it becomes null once a result has been delivered.
     */
    private RechargeResultListener listener;

    public static WXPay getInstance() {
        if (instance == null) {
            synchronized (WXPay.class) {
                if (instance == null) {
                    instance = new WXPay();
                }
            }
        }
        return instance;
    }

    private WXPay() {
    }

    public void pay(Activity activity, String appId, String partnerId, String prepayId, String packageValue,
                    String nonceStr, String timeStamp, String sign, RechargeResultListener listener) {
        this.appId = appId;
        this.prepayId = prepayId;
        this.listener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            LogUtil.d(TAG, "调起微信支付失败");
            BaseResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            onResp(resp);
        }
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 微信的支付结果（WXPayEntryActivity 转来），只交给发起这次支付的监听一次
     */
    public void onResp(BaseResp resp) {
        // Reading and clearing the listener before dispatch means a duplicate or late response
        // finds null and is only logged.
        RechargeResultListener current = listener;
        listener = null;
        LogUtil.d(TAG, "支付结果 " + resp.errCode);
        if (current == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The trade number passed on success is the stored prepayId. Failures pass the error
            // code as a decimal string.
            current.onSuccess(prepayId, "支付成功");
        } else {
            current.onFailure(String.valueOf(resp.errCode));
        }
    }
}
