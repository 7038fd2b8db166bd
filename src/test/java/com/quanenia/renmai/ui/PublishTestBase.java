package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.RetrofitService;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.stub.server.PaymentNotice;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/**
 * What the attention, publish and movement job tests share: setup calls made straight to the
 * stand-in server as the session's user, and the app started from its launcher as a logged-in user.
 */
public abstract class PublishTestBase extends LoginTestBase {

    static RetrofitService api() {
        return RetrofitManager.getInstance().getServer();
    }

    /** A setup call's answer; it must succeed. */
    static <R extends BaseResponse> R ok(Observable<R> request) {
        R answer = request.blockingFirst();
        assertEquals(answer.getMsg(), 0, answer.getCode());
        return answer;
    }

    /** An account with the first profile page filled in (nickname and photo), as the session's user. */
    UserInfo member(String mobile, String nickname) throws InterruptedException {
        server.register(mobile, "password" + mobile.substring(7));
        ok(api().editUserInfo("photos", "[\"" + server.server.baseUrl() + "files/none.png\"]"));
        return ok(api().editUserInfo("nickname", nickname)).getData().getUserInfo();
    }

    /** Money on the balance, through a recharge order the (test-only) payment notice settles. */
    void recharge(UserInfo user, double amount) {
        ok(api().alipay(amount, 0.0, 1, ""));
        PaymentNotice.markOrdersPaid(server.server, user.getId());
    }

    /** A provider post of the session's user, paid and listed. */
    PublishContent listedPost(UserInfo owner, String title) {
        recharge(owner, 10);
        PublishContent post = ok(api().publishSkilled(0L, PublishContentTypeEnum.PROVIDER.getCode(), "兴趣找人", "爬山",
                "广东省", "深圳市", "南山区", title, "周末一起去爬山，认识更多的朋友，欢迎一起来玩", "[]", 1, ""))
                .getData().getPublishContent();
        ok(api().payPublishContent(post.getId()));
        return post;
    }

    /** The session user's posts of a type, newest first. */
    static List<PublishContent> myPosts(PublishContentTypeEnum type) {
        return ok(api().myPublishContent(type.getCode(), 0, 1)).getData().getPublishContentList();
    }

    private ActivityController<MainActivity> main;

    /** The app of a test ends, so its pages no longer take the next test's bus events. */
    @After
    public void closeApp() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The app from its launcher, the user logged in as after a login. */
    ActivityController<MainActivity> mainAs(UserInfo user) throws InterruptedException {
        // the city the user picked on the home tab (Robolectric's geocoder names no place)
        LocationInfo place = RuntimeData.getInstance().getLocationInfo();
        place.setProvince("广东省");
        place.setCity("深圳市");
        place.setDistrict("南山区");
        String token = TokenUtil.getToken();
        UserInfoHandleUtil.OnUserInfoFresh(user);
        server.await(() -> !token.equals(TokenUtil.getToken()));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // what the start asks for besides (the location permission) is not part of these jobs
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** The next screen opened, once the answer it waits for came, built and shown. */
    <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        server.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /** Waits for what the screen shows after the answers came and the next frames were drawn. */
    void awaitShown(BooleanSupplier done) throws InterruptedException {
        server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Row i of a list once it is laid out. */
    View row(RecyclerView list, int i) throws InterruptedException {
        awaitShown(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first fragment of a type among a fragment manager's (or a fragment's children). */
    static <F extends Fragment> F child(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        return child(parent.getChildFragmentManager(), type);
    }

    static void tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
