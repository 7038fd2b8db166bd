package com.quanenia.renmai.ui;

import android.widget.TextView;

import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.RetrofitService;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.stub.server.PaymentNotice;
import com.quanenia.renmai.util.HeartJumpUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Timer;

/**
 * What the wallet, consulting and invitation job tests share: accounts made on the stand-in server, switching the
 * session between them, money the way the app gets it, dialog texts.
 */
public abstract class WalletTestBase extends LoginTestBase {

    final RetrofitService api = RetrofitManager.getInstance().getServer();

    @After
    public void stopHeartbeat() throws Exception {
        Field timer = HeartJumpUtil.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(HeartJumpUtil.getInstance())).cancel();
    }

    /** An Alipay order for the session's account that the provider reports paid (balance, membership ...). */
    void paid(UserInfo user, double amount, PayForEnum payFor) {
        api.alipay(amount, 0d, payFor.getCode(), "").blockingFirst();
        PaymentNotice.markOrdersPaid(server.server, user.getId());
    }

    /** The session logs in as the account again. */
    UserInfo relogin(String mobile) {
        return api.loginByPassword(mobile, "password1").blockingFirst().getData().getUserInfo();
    }

    /** The app takes the session's account as its user, as after a login (fresh token, system config). */
    void signIn(UserInfo user) throws Exception {
        String token = TokenUtil.getToken();
        UserInfoHandleUtil.OnUserInfoFresh(user);
        server.await(() -> !token.equals(TokenUtil.getToken()));
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
    }

    /** payer (charged by a paid Alipay order) gives the session's account a gift of 50: 35 to withdraw after the platform's share. */
    UserInfo giftFrom(String payerMobile, String mobile, String nickname) throws Exception {
        paid(account(payerMobile, "送礼人"), 100, PayForEnum.CHARGE_BALANCE);
        UserInfo me = account(mobile, nickname);
        relogin(payerMobile);
        api.balancePay(50d, PayForEnum.SEND_GIFT.getCode(), String.valueOf(me.getId())).blockingFirst();
        return relogin(mobile);
    }

    /** Text of a view of the last dialog shown, "" when it has no such view. */
    static String dialogText(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
