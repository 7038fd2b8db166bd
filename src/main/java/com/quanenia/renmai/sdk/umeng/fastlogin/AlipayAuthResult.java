/*
 * Turns the map returned by Alipay's authV2 into fields. The three top-level entries are copied as
 * they are. The result string is split on '&' into key=value pairs, from which result_code,
 * auth_code and alipay_open_id are taken.
 */
package com.quanenia.renmai.sdk.umeng.fastlogin;

import java.util.Map;

import lombok.Data;

/**
 * 支付宝授权结果：resultStatus 为 9000 且 resultCode 为 200 时授权成功，authCode 交给服务端换取用户信息
 */
@Data
public class AlipayAuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param raw AuthTask.authV2 的返回；其中 result 形如 success=true&auth_code=xx&result_code=200&alipay_open_id=xx
     */
    public AlipayAuthResult(Map<String, String> raw) {
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
        if (result != null) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or with an empty key are skipped. Unknown keys are ignored,
                // and a repeated key overwrites the earlier value.
                if (eq <= 0) {
                    continue;
                }
                // The split is at the first '=', so an '=' inside the value is kept, and quotes
                // are stripped; for example auth_code="ab" gives ab.
                String value = pair.substring(eq + 1).replace("\"", "");
                switch (pair.substring(0, eq)) {
                    case "result_code":
                        resultCode = value;
                        break;
                    case "auth_code":
                        authCode = value;
                        break;
                    case "alipay_open_id":
                        alipayOpenId = value;
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
