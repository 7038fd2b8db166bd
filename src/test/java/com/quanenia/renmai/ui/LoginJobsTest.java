package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lwjfork.code.CodeEditText;
import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.ui.activity.LoginActivity;
import com.quanenia.renmai.ui.activity.mine.MineCompleteInfoActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login jobs A1-A4, A6 against the stand-in server, entered the way the app does: the login prompt, LoginActivity's
 * pages (code, password, register, reset password) and the bind-phone redirect.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTestBase {

    /** Back on MainActivity with this mobile's user stored in RuntimeData and SpConfig. */
    private void assertLoggedIn(String mobile) throws InterruptedException {
        server.await(() -> RuntimeData.getInstance().getUserInfo() != null);
        assertEquals(mobile, RuntimeData.getInstance().getUserInfo().getMobile());
        assertEquals(mobile, SpConfig.getInstance().synUserInfoFromLocal().getMobile());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String title(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.title)).getText().toString();
    }

    /** The complete-info page: phone, a code the server sends, password, submit. */
    private void completeInfo(LoginActivity login, String mobile, String password) throws InterruptedException {
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_resend);
        server.await(() -> server.smsCode(mobile) != null);
        type(login, R.id.et_verifty, server.smsCode(mobile));
        type(login, R.id.et_password, password);
        click(login, R.id.tv_submit);
    }

    /**
     * A6, A1, A2, A8, A7: a guest on the Mine tab taps settings, accepts the login prompt, logs in with phone + SMS
     * code; back on MainActivity the user, token and IM are set, and the new account is sent to complete its profile.
     */
    @Test
    public void guestLogsInBySmsCodeFromTheMineTab() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        main.selectTab(MainActivity.TAB_MINE);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened besides (none expected for a guest)
        }
        click(main, R.id.iv_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        LoginActivity login = started(LoginActivity.class);
        String mobile = "13900000001";
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_get_code);
        assertEquals(login.getString(R.string.agree_not_checked), ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_agree_desc);
        click(login, R.id.tv_get_code);
        server.await(() -> "输入验证码".equals(title(login)));
        assertEquals(mobile, text(login, R.id.phoneNumber));

        String anonymousToken = TokenUtil.getToken();
        ((CodeEditText) login.findViewById(R.id.verifyCodeEditText)).setText(server.smsCode(mobile));
        server.await(login::isFinishing);
        UserInfo user = RuntimeData.getInstance().getUserInfo();
        assertEquals(mobile, user.getMobile());
        assertEquals(mobile, SpConfig.getInstance().synUserInfoFromLocal().getMobile());
        server.await(() -> user.getTimIdentity().equals(V2TIMManager.getInstance().getLoginUser()));
        server.await(() -> !anonymousToken.equals(TokenUtil.getToken()));

        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back);
        assertEquals(MineCompleteInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A1/A2 mistakes: an empty phone shows the page's message, a wrong code the server's. */
    @Test
    public void emptyPhoneAndWrongCodeShowTheirMessages() throws Exception {
        SpConfig.getInstance().setLoginAgreeChecked(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_get_code);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());

        String mobile = "13900000002";
        type(login, R.id.et_phone, mobile);
        click(login, R.id.tv_get_code);
        server.await(() -> "输入验证码".equals(title(login)));
        String wrong = server.smsCode(mobile).equals("000000") ? "111111" : "000000";
        ((CodeEditText) login.findViewById(R.id.verifyCodeEditText)).setText(wrong);
        server.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(RuntimeData.getInstance().getUserInfo());
    }

    /** A3 register: from the login page to the register page, code + password, logged in. */
    @Test
    public void registersWithCodeAndPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_regist);
        assertEquals("手机号注册", text(login, R.id.tvPageType));
        click(login, R.id.tv_agree_desc);
        completeInfo(login, "13900000003", "password3");
        assertLoggedIn("13900000003");
    }

    /** A3 reset password, then A1 password login with the new one (the old one no longer works). */
    @Test
    public void resetsThePasswordAndLogsInWithIt() throws Exception {
        String mobile = "13900000004";
        server.register(mobile, "oldpassword");
        SpConfig.getInstance().setLoginAgreeChecked(true);
        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(reset, R.id.tv_forget_password);
        assertEquals("找回密码", text(reset, R.id.tvPageType));
        completeInfo(reset, mobile, "newpassword");
        assertLoggedIn(mobile);
        RuntimeData.getInstance().setUserInfo(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "oldpassword");
        click(login, R.id.tv_login);
        server.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password, "newpassword");
        click(login, R.id.tv_login);
        server.await(login::isFinishing);
        assertLoggedIn(mobile);
    }

    /** A4: a user with no phone (WeChat account) is sent to bind one before calling; binding logs in with it. */
    @Test
    public void userWithoutPhoneIsRedirectedToBindOne() throws Exception {
        UserInfo wx = call(cb -> HttpModelUtil.getInstance().loginByWechat("wx-open-5", "微信用户", "1", "广东", "中国", "", "wx-union-5", cb));
        UserInfoHandleUtil.OnUserInfoFresh(wx);
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(InterceptUtil.BindPhoneNumberIntercept());

        LoginActivity login = started(LoginActivity.class);
        assertEquals("绑定手机号", text(login, R.id.tvPageType));
        completeInfo(login, "13900000005", "password5");
        server.await(() -> "13900000005".equals(RuntimeData.getInstance().getUserInfo().getMobile()));
        assertEquals(wx.getId(), RuntimeData.getInstance().getUserInfo().getId());
        assertFalse(InterceptUtil.BindPhoneNumberIntercept());
    }
}
