package com.quanenia.renmai.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.contract.ActivityPersonalDetailContract;
import com.quanenia.renmai.contract.FragmentInterestContract;
import com.quanenia.renmai.contract.FragmentLoginVerifyCodeContract;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Opening someone's profile (PersonalDetailActivity.initData: addAttention(userId) with one argument)
 * records a visit without a callback: the follow button is not flipped, the visitor does not follow,
 * and the visit shows in the other user's "看过我" top three on the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailVisitTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** Every view callback, by name. */
    private final List<String> calls = new ArrayList<>();
    private UserInfo user;
    private Integer attentionStatus;
    private List<Attention> visitors;

    @Before
    public void requestsInOrder() {
        // each request runs on the calling thread, its answer is posted to the main looper
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aProfileVisitIsRecordedSilentlyAndIsNoFollow() {
        long b = login("13900000001").getId();
        long a = login("13900000002").getId();

        ActivityPersonalDetailPresenter detail = new ActivityPersonalDetailPresenter();
        detail.attachView(new ActivityPersonalDetailContract.View() {
            public void signUpSuccess(SignUp signUp) { calls.add("signUpSuccess"); }
            public void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData data) { calls.add("getOpenUserInfoSuccess"); }
            public void getAttentionStatusSuccess(Integer status) { attentionStatus = status; }
            public void addAttentionSuccess(String msg) { calls.add("addAttentionSuccess"); }
            public void cancelAttentionSuccess(String msg) { calls.add("cancelAttentionSuccess"); }
            public void onApiFailure(int errorCode, String errorMsg) { calls.add("onApiFailure " + errorMsg); }
        });
        detail.addAttention(b);
        idle();
        detail.getAttentionStatus(b);
        idle();
        assertEquals(List.of(), calls);
        assertEquals(Integer.valueOf(0), attentionStatus);
        // b's profile page as the app opens it: b has no photo yet, the page is filled in past the photos (its 求助 tab shows)
        PersonalDetailActivity page = Robolectric.buildActivity(PersonalDetailActivity.class, new Intent().putExtra("userId", b)).setup().get();
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_item2).getVisibility());

        login("13900000001");
        FragmentInterestPresenter home = new FragmentInterestPresenter();
        home.attachView(new FragmentInterestContract.View() {
            public void loadDataFailure(int errorCode, String msg) { calls.add("loadDataFailure " + msg); }
            public void loadAttentionMeTop3(List<Attention> attentionMeList, int unReadCount) { visitors = attentionMeList; }
        });
        home.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
        idle();
        assertEquals(1, visitors.size());
        assertEquals(Long.valueOf(a), visitors.get(0).getUserId());
    }

    /** Code login as the app's login page does it: ask for a code, then log in with it. */
    private UserInfo login(String mobile) {
        user = null;
        FragmentLoginVerifyCodePresenter presenter = new FragmentLoginVerifyCodePresenter();
        presenter.attachView(new FragmentLoginVerifyCodeContract.View() {
            public void onVerifyCodeSuccess(String msg) { }
            public void onApiFailed(int code, String msg) { calls.add("onApiFailed " + msg); }
            public void onLoginSuccess(UserInfo userInfo) { user = userInfo; }
        });
        presenter.getVerifyCode(mobile, SMSTypeEnum.SMS_NORMAL);
        idle();
        presenter.login(mobile, server.smsCode(mobile));
        idle();
        assertTrue(calls.toString(), user != null);
        return user;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
