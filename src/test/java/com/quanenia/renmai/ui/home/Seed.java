package com.quanenia.renmai.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.RetrofitService;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.util.UserInfoHandleUtil;

/**
 * What other people put on the stand-in server before a test (accounts, posts), sent through the
 * app's own client; and a login on this device as the code-login page ends one.
 */
public final class Seed {

    private static RetrofitService api() {
        return RetrofitManager.getInstance().getServer();
    }

    /** Logs the client in as this mobile number (registering it on first use). */
    static UserInfo account(StandInServerRule server, String mobile) {
        api().getVerify(mobile, SMSTypeEnum.SMS_NORMAL.getCode()).blockingFirst();
        return api().login(mobile, server.smsCode(mobile)).blockingFirst().getData().getUserInfo();
    }

    /**
     * As after a fresh install: no user, no chosen place (RuntimeData is a process-wide singleton
     * and outlives a test).
     */
    static void freshDevice() {
        RuntimeData.getInstance().setUserInfo(null);
        LocationInfo place = RuntimeData.getInstance().getLocationInfo();
        place.setProvince(null);
        place.setCity(null);
        place.setDistrict(null);
    }

    /** Logs in on this device: the server session, then the app's own login handling. */
    static UserInfo signIn(StandInServerRule server, String mobile) throws InterruptedException {
        UserInfo me = account(server, mobile);
        UserInfoHandleUtil.OnUserInfoFresh(me);
        shadowOf(Looper.getMainLooper()).idle();
        return me;
    }

    /** Clicks the view showing this text (or its nearest clickable parent), as a finger would. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A click, then the time a finger takes before the next one (the app drops quicker repeats). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks these names on the wheels of the city picker (province, city, district) and confirms. */
    public static void pickPlace(View picker, String... names) {
        List<ListView> wheels = new ArrayList<>();
        collect(picker, ListView.class, wheels);
        for (int w = 0; w < names.length; w++) {
            ListView wheel = wheels.get(w);
            for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
                if (names[w].equals(wheel.getAdapter().getItem(i))) {
                    wheel.performItemClick(null, i, i);
                }
            }
        }
        click(picker, "确定");
    }

    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** Publishes a post as the account logged in last; returns its id. */
    static long post(int type, String category, String subCategory, String city, String title) {
        return post(type, category, subCategory, city, "天河区", title);
    }

    static long post(int type, String category, String subCategory, String city, String district, String title) {
        return api().publishSkilled(null, type, category, subCategory, "广东省", city, district, title,
                title + "，详情见内容", null, 1, null).blockingFirst().getData().getPublishContent().getId();
    }
}
