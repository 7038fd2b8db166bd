package com.quanenia.renmai.sdk.pay.inte;

/**
 * 支付结果（主线程回调）
 */
public interface RechargeResultListener {

    /**
     * @param tradeNo 支付平台的交易号
     * @param msg     支付平台的说明
     */
    void onSuccess(String tradeNo, String msg);

    /**
     * @param code 支付平台的结果码（未支付、取消、失败）
     */
    void onFailure(String code);
}
