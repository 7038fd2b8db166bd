/*
 * Probes the shared base layer without any server. It covers BaseActivity creating and attaching a
 * presenter, and RxBus delivering typed and coded events on chosen threads. It also covers the
 * user kept in RuntimeData and SpConfig across user-change events, and RxBusStick's sticky replay
 * bound to a lifecycle. The probe classes only record what reaches them; each test drives an
 * activity through its lifecycle with Robolectric and compares those records.
 */
package com.quanenia.renmai.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.RxBusStick;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.config.SpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules every screen rests on: the event buses, the stored user and the base page's lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Exposes the presenter's protected view and model, so the test can see them attached on
     * creation and cleared on destroy, and counts onStart calls.
     */
    public static class ProbePresenter extends BasePresenter<BaseModel, IView> {
        int starts;

        IView view() {
            return mRootView;
        }

        Object model() {
            return mModel;
        }

        @Override
        public void onStart() {
            starts++;
        }
    }

    /**
     * Records each hook and bus delivery in calls, in arrival order, so that whole sequences can
     * be compared.
     */
    public static class ProbeActivity extends BaseActivity<ProbePresenter> {
        final List<String> calls = new ArrayList<>();

        ProbePresenter presenter() {
            return mPresenter;
        }

        @Override
        public int onBindLayout() {
            // A platform layout, so the probe needs no layout of the app's own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initView() {
            // Records whether the presenter already exists when initView runs; the test expects
            // true, after initData.
            calls.add("initView:" + (mPresenter != null));
        }

        @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
        public void onUserInfoChange(UserInfoChangeEvent event) {
            calls.add("user:" + (event.getUserInfo() == null ? null : event.getUserInfo().getId()));
        }

        /**
         * The MAIN delivery records whether it ran on the main looper.
         */
        @Subscribe(code = 1400, threadMode = ThreadMode.MAIN)
        public void onAlert(String action) {
            calls.add("1400:" + action + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        /**
         * Typed as Integer, so a code-1412 event carrying a String must not reach it.
         */
        @Subscribe(code = 1412, threadMode = ThreadMode.CURRENT_THREAD)
        public void onUnread(Integer count) {
            calls.add("1412:" + count);
        }
    }

    /** Extends the base class without a type argument, as 25 of the app's pages do. */
    public static class RawActivity extends BaseActivity {
        @Override
        public int onBindLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        /**
         * Exposes mPresenter, which the test expects to be null for a raw subclass.
         */
        Object presenter() {
            return mPresenter;
        }
    }

    @Test
    public void baseActivityBuildsPresenterAndDeliversBusEventsUntilDestroyed() {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class).setup();
        ProbeActivity activity = controller.get();
        ProbePresenter presenter = activity.presenter();
        assertSame(activity, presenter.view());
        assertTrue(presenter.model() instanceof BaseModel);
        // setup() passes through start once, and onStart must have run exactly once.
        assertEquals(1, presenter.starts);
        assertEquals(List.of("initData", "initView:true"), activity.calls);
        // The set-up activity becomes RuntimeData's top activity.
        assertSame(activity, RuntimeData.getInstance().getTopActivity());

        UserInfo user = new UserInfo();
        user.setId(7L);
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(user).build());
        RxBus.get().send(1412, 3);
        // Same code with the wrong payload type; the list checked below shows it is not delivered.
        RxBus.get().send(1412, "not a count");
        RxBus.get().send(1400, "NeedVipOrMatchSuccess");
        // MAIN delivery is posted to the main looper, the others arrive at once
        assertEquals(List.of("initData", "initView:true", "user:7", "1412:3"), activity.calls);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the first entry after the four already checked.
        assertEquals("1400:NeedVipOrMatchSuccess:true", activity.calls.get(4));

        // Posted to the main looper but still pending when the activity is destroyed. Neither it
        // nor the null-user event sent after destroy adds a record, so the size stays 5.
        RxBus.get().send(1400, "AlertUnlockChat");
        controller.pause().stop().destroy();
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(null).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.calls.size());
        // Destroy also detaches the presenter from both view and model.
        assertNull(presenter.view());
        assertNull(presenter.model());
    }

    @Test
    public void rawSubclassHasNoPresenter() {
        ActivityController<RawActivity> controller = Robolectric.buildActivity(RawActivity.class).setup();
        assertNull(controller.get().presenter());
        controller.pause().stop().destroy();
    }

    @Test
    public void storedUserFollowsUserChangesAndLogout() {
        // Starts from no user in memory and none stored.
        RuntimeData.getInstance().restoreUserInfo(null);
        assertNull(SpConfig.getInstance().synUserInfoFromLocal());

        UserInfo user = new UserInfo();
        user.setId(42L);
        user.setNickname("小王");
        user.setVipGrade(2);
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(user).build());
        // vipGrade 2 is enough for isPayUser to hold.
        assertTrue(RuntimeData.getInstance().isPayUser());

        // a new process: nothing in memory, the stored user comes back
        RuntimeData.getInstance().restoreUserInfo(null);
        UserInfo stored = SpConfig.getInstance().synUserInfoFromLocal();
        // Reading the stored user also puts it back into RuntimeData, as the second assertion
        // requires.
        assertEquals(user, stored);
        assertEquals(stored, RuntimeData.getInstance().getUserInfo());

        // A user-change event with a null user acts as logout: storage is cleared and isLogin
        // turns false.
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(null).build());
        assertNull(SpConfig.getInstance().synUserInfoFromLocal());
        assertTrue(!RuntimeData.getInstance().isLogin());
    }

    @Test
    public void stickyEventIsReplayedUntilRemovedAndEndsWithTheOwner() {
        ActivityController<RawActivity> controller = Robolectric.buildActivity(RawActivity.class).setup();
        PageDirectEvent event = PageDirectEvent.builder()
                .pageDirectEnum(PageDirectEnum.RECEIVED_INVITATION).pageTag("FragmentPublishInterest").build();
        RxBusStick.getInstance().postSticky(event);

        List<PageDirectEvent> received = new ArrayList<>();
        // Subscribing after the post still delivers the event at once, because the sticky event is
        // replayed; the subscription is bound to the owner's ON_DESTROY.
        RxBusStick.getInstance().toObservableSticky(controller.get(), PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(received::add);
        assertEquals(List.of(event), received);
        assertEquals("收到的邀约", PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag()));

        // removeStickyEvent hands back the removed event, after which a new subscriber gets
        // nothing.
        assertSame(event, RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class));
        List<PageDirectEvent> late = new ArrayList<>();
        RxBusStick.getInstance().toObservableSticky(controller.get(), PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(late::add);
        assertTrue(late.isEmpty());

        controller.pause().stop().destroy();
        RxBusStick.getInstance().postSticky(event);
        // Both lists stay as they were: the subscriptions ended with the owner's destroy, so the
        // new post reaches neither.
        assertEquals(1, received.size());
        assertTrue(late.isEmpty());
        // RxBusStick is a shared instance, so the sticky event is removed again to keep it out of
        // later tests.
        RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
    }
}
