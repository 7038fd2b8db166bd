/*
 * Receives WeChat pay results. On creation and on each new intent, it hands the intent to an
 * IWXAPI built with WXPay's app id. Any response goes to WXPay, then the activity closes. An
 * intent the API does not handle closes it at once, and requests are ignored.
 */
package com.quanenia.renmai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanenia.renmai.sdk.pay.weixin.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页（微信按包名启动 .wxapi.WXPayEntryActivity），把结果交给 WXPay 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and reused by onNewIntent, which relies on onCreate having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXPay.getInstance().getAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivered intent rather than the launching one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // WXPay's singleton gets the response first; this activity keeps nothing of it.
        WXPay.getInstance().onResp(resp);
        finish();
    }
}
