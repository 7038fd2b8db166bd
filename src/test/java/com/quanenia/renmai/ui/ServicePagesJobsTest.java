package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.ui.activity.AgentActivity;
import com.quanenia.renmai.ui.activity.BreakRuleNoticeActivity;
import com.quanenia.renmai.ui.activity.CustomerServiceSettingActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.fragment.interest.FragmentInterestManager;
import com.quanenia.renmai.ui.fragment.nearby.FragmentShadowLover;
import com.quanenia.renmai.util.HttpModelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * City-partner sign-up (E16), customer-service receive settings (E20), the ban exposure board (E21), the
 * shadow-lover list (E22) and the home category manager (E23) against the stand-in server. E16 is entered from
 * the mine tab's menu, E21 as MainActivity opens it; E20, E22 and E23 have no caller in the code: they are
 * opened by their intent or hosted in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesJobsTest extends WalletTestBase {

    /** A fragment shown over the main screen's pages (the main screen takes the bus codes its rows send). */
    static View host(MainActivity main, Fragment page) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page.getView();
    }

    /** E16: 城市合伙人 on the mine tab; an empty name is refused; a sign-up is stored and counted in the config the page shows. */
    @Test
    public void citySignUpIsStoredAndCounted() throws Exception {
        signIn(account("13900000801", "合伙人"));
        MainActivity main = mineTab();
        menu(main, "城市合伙人");
        AgentActivity page = started(AgentActivity.class);
        assertEquals("目前已经有0人参加报名", text(page, R.id.tvAgentCount));
        assertEquals("13900000801", text(page, R.id.etMobile));
        click(page, R.id.tvSubmit);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());

        type(page, R.id.etNickname, "王五");
        type(page, R.id.etLocation, "深圳南山");
        click(page, R.id.tvSubmit);
        server.await(page::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        menu(main, "城市合伙人");
        assertEquals("目前已经有1人参加报名", text(started(AgentActivity.class), R.id.tvAgentCount1));
    }

    /** E20: the receive settings load from the server on every resume; a submitted choice is stored and shown again. */
    @Test
    public void customerServiceReceiveSettingsAreStored() throws Exception {
        UserInfo me = account("13900000901", "客服");
        signIn(me);
        Robolectric.buildActivity(Activity.class).setup();
        MeetUtils.startActivity(CustomerServiceSettingActivity.class);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CustomerServiceSettingActivity> first = Robolectric.buildActivity(CustomerServiceSettingActivity.class, intent).setup();
        CustomerServiceSettingActivity page = first.get();
        server.await(() -> ((RadioButton) page.findViewById(R.id.rbChargeNo)).isChecked());
        click(page, R.id.rbChargeYes);
        click(page, R.id.tvSubmit);
        server.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[1]", api.getCustomerService(me.getId()).blockingFirst()
                .getData().getCustomerService().getMessageList());

        first.pause().stop().destroy();
        CustomerServiceSettingActivity again = Robolectric.buildActivity(CustomerServiceSettingActivity.class, intent).setup().get();
        server.await(() -> ((RadioButton) again.findViewById(R.id.rbChargeYes)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rbChargeOnlineNo)).isChecked());
    }

    /** E21: a user the staff banned shows on the exposure board, which MainActivity opens when the config turns it on. */
    @Test
    public void theBanBoardListsABannedUser() throws Exception {
        UserInfo banned = account("13900001001", "骗子");
        server.server.ban(banned.getId(), "诈骗", "永久封号");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] board = new Intent[1];
        server.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && BreakRuleNoticeActivity.class.getName().equals(next.getComponent().getClassName())) {
                board[0] = next;
            }
            return board[0] != null;
        });
        BreakRuleNoticeActivity page = Robolectric.buildActivity(BreakRuleNoticeActivity.class, board[0]).setup().get();
        String info = text(page, R.id.break_rule_info);
        assertTrue(info, info.startsWith("骗子") && info.contains("诈骗(永久封号)"));
        assertEquals("以下用户因违反平台规则已被处理", text(page, R.id.tv_desc));
    }

    /** E22: nearby shadow lovers are listed with the config's tips (closing them is remembered); a card opens the user's profile. */
    @Test
    public void shadowLoversAreListedAndOpenTheirProfile() throws Exception {
        UserInfo lover = account("13900001101", "影子");
        server.server.setRole(lover.getId(), 3);
        signIn(account("13900001102", "找人的"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = host(main, FragmentShadowLover.newInstance(0));
        server.await(() -> list(page).getAdapter().getItemCount() == 1);
        assertEquals("影子", ((TextView) list(page).getChildAt(0).findViewById(R.id.nickname)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tip_txt).getVisibility());
        page.findViewById(R.id.tv_expand).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.tip_txt).getVisibility());
        assertTrue(SpConfig.getInstance().isCloseLoverTips());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list(page).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals((long) lover.getId(), profile.getLongExtra("userId", 0));
    }

    /** E23: the category manager has one page of help posts per common topic of the config; the first shows the posts. */
    @Test
    public void categoryManagerShowsATabPerTopic() throws Exception {
        account("13900001201", "求助人");
        api.publishSkilled(null, 1, "家政", "", "广东省", "深圳市", "南山区", "找保姆", "找保姆", "", 0, "").blockingFirst();
        signIn(account("13900001202", "看的人"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = host(main, FragmentInterestManager.newInstance(0));
        ViewPager pager = page.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("聊聊最近的工作", pager.getAdapter().getPageTitle(0));
        server.await(() -> list(page).getAdapter() != null && list(page).getAdapter().getItemCount() == 1);
    }
}
