/*
 * Runs HttpModelUtil's callback API against the server rule, and the call helper turns each
 * asynchronous request into a value. call wraps the request in a ResponseCallBack that records the
 * data, or the failure code and message, along with the looper the callback ran on. It then blocks
 * in server.await until either callback has fired. The tests chain requests that share server
 * state: the code issued for a number is read back with server.smsCode, and the login that uses it
 * leaves the session that getUserInfo then reads. The last test gets one TOKEN_INVALID failure and
 * uses retry to reissue the request.
 */
package com.quanenia.renmai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The network layer against the stand-in server: register with an SMS code, then read the stored
 * user; a wrong code reaches onFailed with the server's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpModelUtilTest {

    /**
     * Provides the server these requests reach, plus smsCode, await and restart.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** What a callback received, and on which looper. */
    static class Answer<T> {
        T data;
        /**
         * Boxed, so null means onFailed never ran.
         */
        Integer code;
        String msg;
        /**
         * Recorded so the tests can assert which thread delivered the result.
         */
        Looper looper;
    }

    /**
     * Blocks the test until one of the two callbacks sets done, so the returned Answer is already
     * filled.
     */
    private <T> Answer<T> call(Consumer<ResponseCallBack<T>> request) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        // A mutable flag the anonymous callback can set and await can read through done::get.
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        request.accept(new ResponseCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                answer.data = data;
                answer.looper = Looper.myLooper();
                done.set(true);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                answer.code = code;
                answer.msg = errorString;
                answer.looper = Looper.myLooper();
                done.set(true);
                // Returns the base class's answer, so its default handling of a failure still
                // applies.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
            }
        });
        server.await(done::get);
        return answer;
    }

    @Test
    public void codeRegistrationThenUserInfoReturnsTheStoredUser() throws Exception {
        String mobile = "13812345678";
        Answer<UserInfo> sent = call(cb -> HttpModelUtil.getInstance().getVerifyCode(mobile, SMSTypeEnum.SMS_NORMAL, cb));
        // A null code shows that the SMS request never reached onFailed.
        assertEquals(null, sent.code);

        // smsCode reads the code the previous request made the server issue, so the two calls must
        // run in this order.
        Answer<UserInfo> login = call(cb -> HttpModelUtil.getInstance().editUserInfoPassword(mobile, server.smsCode(mobile), "secret1", cb));
        assertEquals(mobile, login.data.getMobile());

        Answer<UserInfo> me = call(cb -> HttpModelUtil.getInstance().getUserInfo(cb));
        // getUserInfo takes no user argument; it relies on the session the login left and must
        // answer on the main looper.
        assertSame(Looper.getMainLooper(), me.looper);
        assertEquals(login.data.getId(), me.data.getId());
        assertEquals(mobile, me.data.getMobile());
    }

    @Test
    public void wrongCodeGoesToOnFailedWithTheServersCodeAndMessage() throws Exception {
        String mobile = "13812345679";
        this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getVerifyCode(mobile, SMSTypeEnum.SMS_NORMAL, cb));
        // Chooses whichever of the two candidates differs from the issued code, so the login is
        // always wrong.
        String wrong = server.smsCode(mobile).equals("000000") ? "111111" : "000000";

        Answer<UserInfo> login = call(cb -> HttpModelUtil.getInstance().editUserInfoPassword(mobile, wrong, "secret1", cb));

        assertSame(Looper.getMainLooper(), login.looper);
        assertEquals(Integer.valueOf(1), login.code);
        assertEquals("验证码错误", login.msg);
    }

    @Test
    public void anUnknownTokenIsRefreshedAndTheRequestRetriedOnce() throws Exception {
        // The restart comes before any request, so the first getSystemConfig fails with
        // TOKEN_INVALID.
        server.restart();
        List<Integer> failures = new ArrayList<>();
        AtomicReference<SystemConfigClient> config = new AtomicReference<>();
        HttpModelUtil.getInstance().getSystemConfig(new ResponseCallBack<SystemConfigClient>() {
            @Override
            public void onSuccess(SystemConfigClient data) {
                config.set(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // Records every failure code, so the test can prove there was exactly one.
                failures.add(code);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Reissues the same request with this same callback, so the second attempt can
                // fill config.
                HttpModelUtil.getInstance().getSystemConfig(this);
            }
        });
        // Waits on the result itself, since only the reissued request succeeds.
        server.await(() -> config.get() != null);

        // Exactly one TOKEN_INVALID before the success shows the request was retried once.
        assertEquals(List.of(ResponseCallBack.TOKEN_INVALID), failures);
        assertEquals(10000, config.get().getCustomerServiceIdMaxValue());
    }
}
