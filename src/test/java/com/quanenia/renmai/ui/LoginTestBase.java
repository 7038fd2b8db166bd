package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * What the login and account job tests share: the stand-in server, taps and typing on the shown page, server calls for setup.
 */
public abstract class LoginTestBase {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void forgetUser() {
        RuntimeData.getInstance().setUserInfo(null);
        V2TIMManager.getInstance().logout(null);
    }

    /** The activity the last startActivity asked for, built and shown. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Where a view is looked up: the shown fragment page (hidden pages keep their views), else the window. */
    static View root(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (!page.isHidden() && page.getView() != null) {
                    return page.getView();
                }
            }
        }
        return activity.getWindow().getDecorView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) root(activity).findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    static void click(Activity activity, int id) {
        root(activity).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) root(activity).findViewById(id)).setText(text);
    }

    /** A server call's answer: the data on success, the message on failure. */
    @SuppressWarnings("unchecked")
    <T> T call(Consumer<ResponseCallBack<T>> request) throws InterruptedException {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        request.accept(new ResponseCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                answer.set(new Object[]{data});
            }

            @Override
            public boolean onFailed(int code, String msg) {
                answer.set(new Object[]{msg});
                return false;
            }

            @Override
            public void retry() {
            }
        });
        server.await(() -> answer.get() != null);
        return (T) answer.get()[0];
    }
}
