/*
 * Launches MainActivity under Robolectric against the server rule and checks what its bus
 * subscriptions, sticky page direction, badge, profile check, location handling, heartbeat and
 * push setup do. Accounts are made directly through RetrofitService with blocking calls in
 * register. RuntimeData carries the logged-in user the activity reads at launch. Every launch goes
 * through start, which records the controller so closeAndLogout can tear it down. The user, the
 * sticky PageDirectEvent and the heartbeat timer live in shared singletons, so they are cleared
 * after each test.
 */
package com.quanenia.renmai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.manager.AppManager;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.RxBusStick;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.RetrofitService;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.service.HuaWeiPushService;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.mine.MineCompleteInfoActivity;
import com.quanenia.renmai.util.HeartJumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * The rules MainActivity carries: the bus codes only it consumes, the sticky page direction to the
 * publish tab, the attention badge from the server, forced profile completion, and the background
 * work it starts: the location fix (uploaded, shown on the home tab), the heartbeat while logged in,
 * the vendor push token handed to IM once IM is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Prepares accounts and reads results directly with blocking calls, bypassing the activity.
     */
    private final RetrofitService api = RetrofitManager.getInstance().getServer();

    /** The device's geocoder: every fix lies in one district. */
    @Implements(Geocoder.class)
    public static class NanshanGeocoder {
        /**
         * Reports a geocoder as available, so reverse geocoding goes ahead.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setSubLocality("南山区");
            return Collections.singletonList(address);
        }
    }

    /**
     * Every controller created by start, so each one can be paused, stopped and destroyed after
     * the test.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** Earlier test classes leave activities open; their bus subscriptions would answer this class's events. */
    @Before
    public void closeActivitiesLeftOpen() {
        Activity left;
        // Destroys whatever AppManager reports as current until it reports none; the cap of 100
        // ends the loop if an activity is never removed.
        for (int i = 0; i < 100 && (left = AppManager.getInstance().currentActivity()) != null; i++) {
            // These activities have no controller here, so their own Instrumentation, read by
            // reflection, runs pause, stop and destroy in lifecycle order.
            Instrumentation instrumentation = ReflectionHelpers.getField(left, "mInstrumentation");
            instrumentation.callActivityOnPause(left);
            instrumentation.callActivityOnStop(left);
            instrumentation.callActivityOnDestroy(left);
        }
    }

    @After
    public void closeAndLogout() throws Exception {
        for (ActivityController<MainActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        // RuntimeData is a singleton, so the logged-in user would otherwise carry into the next
        // test.
        RuntimeData.getInstance().setUserInfo(null);
        // Drops the sticky direction so a later launch does not consume it.
        RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
        // stop a heartbeat a test sped up, so it can't reach later tests' servers
        Field timer = HeartJumpUtil.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(HeartJumpUtil.getInstance())).cancel();
    }

    /** A new account with a fresh token, registered by SMS code, with a nickname (and avatar when complete). */
    private UserInfo register(String mobile, boolean complete) {
        // Runs before the new number's first request.
        TokenUtil.freshToken(null);
        // blockingFirst waits for the code request, so smsCode has the code on the next line.
        api.getVerify(mobile, 0).blockingFirst();
        UserInfo user = api.editUserInfoPassword(mobile, server.smsCode(mobile), "secret1").blockingFirst().getData().getUserInfo();
        if (complete) {
            // substring(7) keeps the last four digits of the 11-digit number; for example,
            // 13900000007 gives 用户0007.
            api.editUserInfo("nickname", "用户" + mobile.substring(7)).blockingFirst();
            // photos is a JSON array string holding one URL on the test server, and the user
            // returned by this last edit carries both edits.
            user = api.editUserInfo("photos", "[\"" + server.server.baseUrl() + "files/a.png\"]").blockingFirst().getData().getUserInfo();
        }
        return user;
    }

    private ActivityController<MainActivity> start() {
        // setup runs create through resume, so the activity's subscriptions and background work
        // are running when this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(controller);
        return controller;
    }

    private MainActivity launch() {
        return start().get();
    }

    @Test
    public void busCodesAndCallEventsOpenTheirScreens() {
        MainActivity activity = launch();

        // Idling the main looper delivers the event before the started intent is read.
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 7L);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7L, detail.getLongExtra("userId", 0));

        RxBus.get().send(CallPhoneEvent.builder().mobilePhone("13800001111").build());
        shadowOf(Looper.getMainLooper()).idle();
        // The dial intent carries the number as a tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
    }

    @Test
    public void aStickyDirectionToMyInvitationsOpensThePublishTabOnThem() {
        // Registered complete, so the profile-completion redirect stays out of this test.
        RuntimeData.getInstance().setUserInfo(register("13900000007", true));
        // Posted before launch, so the activity sees it only as a sticky event; pageTag names the
        // activity meant to take it.
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.MY_INVITING)
                .pageTag(MainActivity.class.getSimpleName()).build());

        MainActivity activity = launch();

        assertEquals(MainActivity.TAB_PUBLISH, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tv_tab_publish).isSelected());
        assertEquals("发布见面", ((TextView) activity.findViewById(R.id.tv_publish)).getText().toString());
    }

    @Test
    public void theAttentionBadgeShowsTheServersUnreadCount() throws Exception {
        UserInfo author = register("13900000001", true);
        // Runs under the author's session, which register left in place.
        api.publishSkilled(null, 1, "IT", "", "广东省", "深圳市", "南山区", "求助", "帮我看看电脑", "", 0, "").blockingFirst();
        UserInfo me = register("13900000002", true);
        // Runs under the second account's session: it follows the author, and the badge is
        // expected to show 1.
        api.addAttention(author.getId(), 0).blockingFirst();
        // Only now does the follower become the app's user, so the activity launches as them.
        RuntimeData.getInstance().setUserInfo(me);

        MainActivity activity = launch();
        TextView badge = activity.findViewById(R.id.tv_tab_attention_unread);
        // The badge fills in asynchronously from the server, so the test waits for it to appear.
        server.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        // Opening the attention tab hides the badge at once, with no wait for the server.
        activity.findViewById(R.id.tv_tab_attention).performClick();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aUserWithoutNicknameOrAvatarIsSentToCompleteTheProfile() throws Exception {
        // false skips the nickname and avatar, leaving the profile incomplete.
        RuntimeData.getInstance().setUserInfo(register("13900000003", false));

        MainActivity activity = launch();

        // the permission request MainActivity may start first has no component
        server.await(() -> {
            // Each call takes one intent off the queue, so the await keeps draining until the
            // completion screen appears.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && MineCompleteInfoActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    @Config(shadows = NanshanGeocoder.class)
    public void aLocationFixIsUploadedAndShownOnTheHomeTab() throws Exception {
        RuntimeData.getInstance().setUserInfo(register("13900000004", true));
        // The permission and the enabled GPS provider let the activity receive the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A known starting city shows that the tab first displays the stored city and then the
        // city from the fix.
        RuntimeData.getInstance().getLocationInfo().setCity("北京市");
        MainActivity activity = launch();
        TextView tvLocation = activity.findViewById(R.id.tvLocation);
        assertEquals("北京市", tvLocation.getText().toString());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.53);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        // The shadow delivers this fix to the registered listeners, and the shadow geocoder turns
        // it into the district address.
        shadowOf(locationManager).simulateLocation(fix);

        // Compared with == because the same double set on the fix is expected back unchanged.
        server.await(() -> RuntimeData.getInstance().getCurrentLocationInfo().getLatitude() == 22.53);
        assertEquals("深圳市", tvLocation.getText().toString());
        // Polls the server's user record until the uploaded location equals province, city and
        // district joined with no separator.
        server.await(() -> "广东省深圳市南山区".equals(api.userInfo().blockingFirst().getData().getUserInfo().getLocation()));
    }

    private static long pushConfigured() {
        // Counts the matching log lines under this tag, so each handover of the token to IM adds
        // one.
        return ShadowLog.getLogsForTag("IM离线推送").stream().filter(l -> l.msg.startsWith("设置成功===>华为推送")).count();
    }

    @Test
    public void atStartTheImLoginHandsTheHuaweiPushTokenToIm() throws Exception {
        // Set before launch, since these checks read log output.
        Constants.DEBUG = true;
        RuntimeData.getInstance().setUserInfo(register("13900000006", true));

        launch();
        // The first handover comes from the IM login at start.
        server.await(() -> pushConfigured() == 1);

        // HMS also hands the token it issued to the app's push service, which passes it to IM again
        Intent tokenIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.huawei.push.action.MESSAGING_EVENT", tokenIntent.getAction());
        // create and then startCommand run the service with the token intent, which should hand
        // the token to IM a second time.
        Robolectric.buildService(HuaWeiPushService.class, tokenIntent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Two in total: the one from start-up plus the one from the service.
        assertEquals(2, pushConfigured());
    }

    @Test
    public void theHeartbeatReachesTheServerOnlyWhileLoggedIn() throws Exception {
        Constants.DEBUG = true;
        SystemConfigClient before = RuntimeData.getInstance().getSystemConfigClient();
        // Launched with no user set, as a guest.
        ActivityController<MainActivity> guest = start();
        // Waits until the activity replaces the config object in RuntimeData, compared by identity
        // with before.
        server.await(() -> RuntimeData.getInstance().getSystemConfigClient() != before);
        // At 50 ms, several heartbeats would fall within the 300 ms sleep below.
        RuntimeData.getInstance().getSystemConfigClient().setHeartJumpInterval(50);
        // Pause and resume so the heartbeat is scheduled again with the shorter interval.
        guest.pause().resume();
        // A real sleep, because the heartbeat runs on a java.util.Timer thread rather than on the
        // looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // No successful heartbeat while no user is set.
        assertEquals(0, ShadowLog.getLogsForTag("心跳").stream().filter(l -> l.msg.equals("成功~")).count());

        // Logs in without relaunching; the running heartbeat is then expected to succeed.
        RuntimeData.getInstance().setUserInfo(register("13900000005", true));
        server.await(() -> ShadowLog.getLogsForTag("心跳").stream().anyMatch(l -> l.msg.equals("成功~")));
    }
}
