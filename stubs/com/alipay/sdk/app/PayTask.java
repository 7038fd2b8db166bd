/*
 * Stand-in for the Alipay app-pay SDK (PayTask.payV2). The order goes to the billing stand-in
 * (com.quanenia.renmai.stub.billing.Billing), which answers unpaid: the result is then the
 * cashier's "user cancelled" status 6001. A paid answer (only possible from test code) gives
 * status 9000 and a result naming the order's own trade number and amount.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quanenia.renmai.stub.billing.Billing;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the real cashier; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String tradeNo = param(orderInfo, "out_trade_no");
        Map<String, String> result = new HashMap<>();
        if (Billing.pay(tradeNo == null ? orderInfo : tradeNo)) {
            JsonObject response = new JsonObject();
            response.addProperty("code", "10000");
            response.addProperty("out_trade_no", tradeNo);
            response.addProperty("trade_no", "T" + tradeNo);
            response.addProperty("total_amount", param(orderInfo, "total_amount"));
            JsonObject body = new JsonObject();
            body.add("alipay_trade_app_pay_response", response);
            result.put("resultStatus", "9000");
            result.put("memo", "处理成功");
            result.put("result", body.toString());
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }
}
