/*
 * Runs a VIP order that the server created through the Alipay and WeChat payment wrappers. It
 * checks that each listener ends in onFailure and that the account stays at VIP grade 0. Both
 * wrappers report through a RechargeResultListener built by into, which writes one string into an
 * AtomicReference that the test reads. The Alipay result is awaited. The WeChat result arrives
 * only after the test launches WXPayEntryActivity with the intent the wrapper started.
 */
package com.quanenia.renmai.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.PayResponse;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.sdk.pay.ali.Alipay;
import com.quanenia.renmai.sdk.pay.inte.RechargeResultListener;
import com.quanenia.renmai.sdk.pay.weixin.WXPay;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A VIP order the server made, handed to the Alipay and WeChat wrappers the way the recharge page
 * does: the billing stand-in answers unpaid, each listener gets its failure, and the server
 * grants nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PayGateTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Encodes the outcome as "paid" or as "failure" plus the code, so a single assertEquals checks
     * both the path taken and the code.
     */
    private RechargeResultListener into(AtomicReference<String> result) {
        return new RechargeResultListener() {
            @Override
            public void onSuccess(String tradeNo, String msg) {
                result.set("paid");
            }

            @Override
            public void onFailure(String code) {
                result.set("failure " + code);
            }
        };
    }

    @Test
    public void unpaidOrdersEndInTheFailurePathAndGrantNothing() throws Exception {
        String mobile = "13800000001";
        // Creates the account whose orders and VIP grade the test checks.
        server.register(mobile, "secret1");
        // server.ok turns a callback request into its returned value; the config goes into
        // RuntimeData before any order is made.
        RuntimeData.getInstance().setSystemConfigClient(server.ok(cb -> HttpModelUtil.getInstance().getSystemConfig(cb)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The server builds the order string from these arguments, and the string goes to the
        // Alipay wrapper unchanged.
        String orderInfo = server.ok(cb -> HttpModelUtil.getInstance().payAlipay(398d, 0d, PayForEnum.VIP_DIAMOND, "5", cb));
        AtomicReference<String> alipay = new AtomicReference<>();
        Alipay.getInstance().pay(activity, orderInfo, into(alipay));
        // Awaited because the Alipay wrapper reports its result asynchronously.
        server.await(() -> alipay.get() != null);
        assertEquals("failure 6001", alipay.get());

        PayResponse wx = server.ok(cb -> HttpModelUtil.getInstance().payWechat(398d, 0d, PayForEnum.VIP_DIAMOND, "5", cb));
        AtomicReference<String> wechat = new AtomicReference<>();
        // Every field of the server's PayResponse is passed separately, in the order the wrapper
        // takes them.
        WXPay.getInstance().pay(activity, wx.getAppId(), wx.getPartnerId(), wx.getPrepayId(), wx.getPackAge(),
                wx.getNonceStr(), wx.getTimeStamp(), wx.getPaySign(), into(wechat));
        // Still null here, because the WeChat outcome comes back only through the entry activity.
        assertNull(wechat.get());
        // The intent the WeChat path started; launching WXPayEntryActivity with it delivers the
        // result to the listener.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(answer);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("failure -2", wechat.get());

        UserInfo me = server.ok(cb -> HttpModelUtil.getInstance().getUserInfo(cb));
        // Grade 0 after both attempts confirms that the unpaid orders granted nothing.
        assertEquals(0, (int) me.getVipGrade());
    }
}
