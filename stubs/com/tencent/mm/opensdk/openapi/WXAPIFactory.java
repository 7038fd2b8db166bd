/*
 * Stand-in for the WeChat open SDK (WXAPIFactory / IWXAPI) and for the WeChat app behind it.
 * sendReq(PayReq) hands the order (its prepayId) to the billing stand-in
 * (com.quanenia.renmai.stub.billing.Billing), which answers unpaid; like WeChat, the answer goes
 * back by starting the calling app's <package>.wxapi.WXPayEntryActivity, whose handleIntent turns
 * it into a BaseResp: ERR_USER_CANCEL when unpaid, ERR_OK only when test code set Billing to paid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.quanenia.renmai.stub.billing.Billing;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String ERR_CODE = "wx_resp_err_code";
    private static final String ERR_STR = "wx_resp_err_str";
    private static final String TRANSACTION = "wx_resp_transaction";

    public static IWXAPI createWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        return new IWXAPI() {
            private String registered = appId;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || registered == null || !registered.equals(((PayReq) req).appId)) {
                    return false;
                }
                boolean paid = Billing.pay(((PayReq) req).prepayId);
                Intent answer = new Intent()
                        .setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(ERR_STR, paid ? "" : "用户取消")
                        .putExtra(TRANSACTION, req.transaction)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(ERR_STR);
                resp.transaction = intent.getStringExtra(TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
