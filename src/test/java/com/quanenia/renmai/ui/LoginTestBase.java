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
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * What the login and account job tests share: the stand-in server, taps and typing on the shown page, server calls for setup,
 * the mine tab and its menu, list rows.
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

    /** A page opened as its callers open it (MeetUtils.startActivity over a shown screen), built and shown. */
    static <T extends Activity> T open(Class<T> page) {
        Robolectric.buildActivity(Activity.class).setup();
        MeetUtils.startActivity(page);
        return started(page);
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

    /** A new account with a nickname and an avatar, as after its first login; the session stays logged in as it. */
    UserInfo account(String mobile, String nickname) throws Exception {
        server.register(mobile, "password1");
        this.<UserInfo>call(cb -> HttpModelUtil.getInstance().editUserInfo("photos", "[\"" + server.server.baseUrl() + "files/a.png\"]", cb));
        return call(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", nickname, cb));
    }

    /** The main screen showing the mine tab. */
    MainActivity mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // the tab fetches the user when shown (the request leaves on an io thread): its answer lands before the test goes on
        server.settle();
        return main;
    }

    /** A tap on the mine tab's menu entry with this label. */
    static void menu(Activity main, String label) {
        ArrayList<View> found = new ArrayList<>();
        root(main).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View entry = found.get(0);
        while (!(entry.getParent() instanceof TabFlowLayout)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's list, laid out. */
    static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.rl_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    static RecyclerView list(Activity page) {
        return list(page.getWindow().getDecorView());
    }

    static String rowText(Activity page, int row, int id) {
        return ((TextView) list(page).getChildAt(row).findViewById(id)).getText().toString();
    }
}
