package com.quanenia.renmai;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.stub.server.StandInServer;

import org.junit.rules.ExternalResource;

import java.net.BindException;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server in-process on the port of the app's server_base_url setting (waiting
 * while another test run holds it), takes an anonymous token as a freshly started app does, and
 * stops the server after the test. Use as {@code @Rule public StandInServerRule server = new StandInServerRule();}
 */
public class StandInServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Exception {
        start();
        TokenUtil.freshToken(null);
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

    @Override
    protected void after() {
        server.stop();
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
}
