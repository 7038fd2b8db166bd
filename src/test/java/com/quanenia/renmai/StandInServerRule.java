package com.quanenia.renmai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.stub.server.StandInServer;
import com.quanenia.renmai.util.HttpModelUtil;

import androidx.fragment.app.Fragment;

import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Starts the stand-in server in-process on the port of the app's server_base_url setting (waiting
 * while another test run holds it), takes an anonymous token as a freshly started app does, and
 * stops the server after the test. Before each test ButterKnife takes taps again: it drops them until
 * its re-enable runnable has run, and an earlier test may have left that on a looper since reset. Use as {@code @Rule public StandInServerRule server = new StandInServerRule();}
 */
public class StandInServerRule extends ExternalResource {

    /** The threads of AppExecutorsUtil's network pool. */
    private static final int NETWORK_THREADS = 3;

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        forgetEarlierScreens();
        start();
        TokenUtil.freshToken(null);
    }

    /**
     * Robolectric never destroys the screens of earlier tests, so they stay on the app's bus: a login
     * would make every one of them reload against this test's server. They leave the bus here, as their
     * onDestroy would have them do; the app's singletons (RuntimeData ...) stay on it.
     */
    private static void forgetEarlierScreens() throws ReflectiveOperationException {
        Field subscriptions = RxBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object s : (List<?>) subscriptions.get(RxBus.get())) {
            Field subscriber = s.getClass().getDeclaredField("subscriber");
            subscriber.setAccessible(true);
            Object screen = subscriber.get(s);
            if (screen instanceof Activity || screen instanceof Fragment) {
                RxBus.get().unRegister(screen);
            }
        }
    }

    /** A fresh server (empty state, no tokens known) in place of the running one, as after a server restart. */
    public void restart() throws Exception {
        server.stop();
        server = null;
        start();
    }

    private void start() throws Exception {
        int port = Uri.parse(BaseApplication.getContext().getString(R.string.server_base_url)).getPort();
        long until = System.currentTimeMillis() + 180_000;
        while (server == null) {
            try {
                server = new StandInServer().start(port);
            } catch (BindException e) {
                if (System.currentTimeMillis() > until) {
                    throw e;
                }
                Thread.sleep(300);
            }
        }
    }

    /**
     * The app's network tasks (token refreshes after a login or logout ...) and its calls in flight end
     * before the server stops, so none of them reaches the next test's server with this server's token
     * (whose refusal would make the app refresh the next test's token): once every pool thread runs one
     * of these, all earlier tasks are done.
     */
    @Override
    protected void after() {
        CountDownLatch allBusy = new CountDownLatch(NETWORK_THREADS);
        for (int i = 0; i < NETWORK_THREADS; i++) {
            AppExecutorsUtil.getInstance().networkIO().execute(() -> {
                allBusy.countDown();
                try {
                    allBusy.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            });
        }
        try {
            allBusy.await(10, TimeUnit.SECONDS);
            server.awaitQuiet(200, 5_000);
        } catch (InterruptedException ignored) {
        }
        server.stop();
    }

    /** Lets the calls the app just made (they leave on io threads) be answered here and their answers be shown. */
    public void settle() throws InterruptedException {
        Thread.sleep(100);
        server.awaitQuiet(200, 5_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code the server generated (and logged) for a mobile number. */
    public String smsCode(String mobile) {
        return server.lastSmsCode(mobile);
    }

    /** Idles the main looper until done holds (network answers arrive from other threads), at most 10 s. */
    public void await(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("no answer within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The data a server call answered; fails on an error answer. */
    public <T> T ok(Consumer<ResponseCallBack<T>> request) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        request.accept(new ResponseCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                answer.set(new Object[]{data});
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                answer.set(new Object[]{null, code + " " + errorString});
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
            }
        });
        await(() -> answer.get() != null);
        if (answer.get().length > 1) {
            throw new AssertionError(answer.get()[1]);
        }
        @SuppressWarnings("unchecked") T data = (T) answer.get()[0];
        return data;
    }

    /** Logs the app's session in to the server as the owner of mobile with an SMS code, setting this password (registering it the first time). */
    public UserInfo register(String mobile, String password) throws InterruptedException {
        this.<UserInfo>ok(cb -> HttpModelUtil.getInstance().getVerifyCode(mobile, SMSTypeEnum.SMS_NORMAL, cb));
        return ok(cb -> HttpModelUtil.getInstance().editUserInfoPassword(mobile, smsCode(mobile), password, cb));
    }
}
