/*
 * Drives each pay and recharge page from the intents its callers build. `BillingSwitch` decides
 * whether the cashier reports paid, and the server decides what a payment changes. Each test logs
 * in a fresh number, acts on the page, then calls `refresh` to pull the user back, so grade,
 * balance and share counts are read as the server holds them. Growth in `Billing.orders()` shows a
 * tap reached a cashier, and `next` picks up activities the pages start. `unpaidAndLoggedOut`
 * resets the paid switch and the current user after each test.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.stub.billing.Billing;
import com.quanenia.renmai.stub.billing.BillingSwitch;
import com.quanenia.renmai.stub.server.PaymentNotice;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.ui.activity.CompanyShareRechargeActivity;
import com.quanenia.renmai.ui.activity.PublishContentTopRechargeActivity;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.NotRechargeDialog;
import com.quanenia.renmai.util.PresentBalanceDialog;
import com.quanenia.renmai.util.PublishProviderChargeDialog;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.quanenia.renmai.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Pay and recharge jobs (F1-F7, D7's payment) against the stand-in server and the billing
 * stand-in, entered by the intents their callers build. Unpaid is the cashier's answer unless a
 * test sets BillingSwitch; a paid order takes effect only through the server's markOrdersPaid (PaymentNotice)
 * (the provider's notice) and shows after the user info refresh MainActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @After
    public void unpaidAndLoggedOut() {
        // BillingSwitch is set through a static call, so without this reset a paid setting would
        // carry into the next test.
        BillingSwitch.setPaid(false);
        RuntimeData.getInstance().setUserInfo(null);
    }

    /** Registers with an SMS code and logs in the way the login page does; loads the system config. */
    private UserInfo login(String mobile) throws InterruptedException {
        UserInfo me = server.register(mobile, "secret1");
        // Stores the system config before making the registered user current.
        RuntimeData.getInstance().setSystemConfigClient(server.ok(cb -> HttpModelUtil.getInstance().getSystemConfig(cb)));
        UserInfoHandleUtil.OnUserInfoFresh(me);
        return me;
    }

    /** MainActivity's refresh: the server's user info becomes the app's. */
    private UserInfo refresh() throws InterruptedException {
        UserInfo me = server.ok(cb -> HttpModelUtil.getInstance().getUserInfo(cb));
        UserInfoHandleUtil.OnUserInfoFresh(me, true, true);
        return me;
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // A null intent becomes a plain intent for the page class. setup takes the activity
        // through create, start and resume.
        return Robolectric.buildActivity(page, intent == null ? new Intent(BaseApplication.getContext(), page) : intent).setup().get();
    }

    private static void click(Activity page, int... ids) {
        for (int id : ids) {
            // Idling after each click lets posted main-thread work finish before the next id is
            // clicked, so a chain like agree, Alipay, submit runs in order.
            page.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void awaitToast(String text) throws InterruptedException {
        server.await(() -> ShadowToast.showedToast(text));
    }

    /** The next activity started (from any page), e.g. the WeChat cashier's answer or a page for result. */
    private Intent next() throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity consumes the intent it returns. The first non-null intent is
        // therefore kept in the reference, and later polls do not replace it.
        server.await(() -> next.updateAndGet(i -> i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next.get();
    }

    private void orders(int count) throws InterruptedException {
        // Uses >= so the wait also ends if more orders arrived than asked for.
        server.await(() -> Billing.orders().size() >= count);
    }

    @Test
    public void vipPlanLeftUnpaidInBothCashiersKeepsTheUserNonVip() throws Exception {
        login("13900000001");
        int before = Billing.orders().size();
        VIPRechargeActivity page = open(VIPRechargeActivity.class, null);
        ViewGroup plans = page.findViewById(R.id.tfl_credit);
        // Four plans, with the third selected by default.
        assertEquals(4, plans.getChildCount());
        assertTrue(plans.getChildAt(2).isSelected());

        click(page, R.id.tv_vip_recharge);
        assertEquals("请勾选同意《助助会员充信用协议》", ShadowToast.getTextOfLatestToast());
        // Agree, choose Alipay and submit places one order. Choosing WeChat and submitting again
        // places a second, whose answer is delivered by building the WeChat entry page from the
        // started intent.
        click(page, R.id.iv_argument_select, R.id.iv_alipay_select, R.id.tv_vip_recharge);
        orders(before + 1);
        click(page, R.id.iv_wechat_select, R.id.tv_vip_recharge);
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();

        // F7: back offers the retention dialog; 继续支付 pays again, 忍痛离开 leaves (no idling while
        // it shows: its strip scrolls without end)
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(NotRechargeDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();
        // Three orders in all: the Alipay one, the WeChat one and the 继续支付 retry.
        assertEquals(before + 3, Billing.orders().size());
        page.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(page.isFinishing());

        // None was paid, so the refreshed grade stays 0 and no success toast showed.
        assertEquals(0, (int) refresh().getVipGrade());
        assertFalse("充值成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidVipPlanGrantsItsGradeAfterTheRefresh() throws Exception {
        UserInfo me = login("13900000002");
        VIPRechargeActivity page = open(VIPRechargeActivity.class, null);
        ViewGroup plans = page.findViewById(R.id.tfl_credit);
        // Paid is set before submitting, so the cashier reports success. The toast shows, yet the
        // grade stays 0 until the server is told the orders are paid.
        BillingSwitch.setPaid(true);
        plans.getChildAt(1).performClick();
        click(page, R.id.iv_argument_select, R.id.iv_alipay_select, R.id.tv_vip_recharge);
        awaitToast("充值成功！");
        assertEquals(0, (int) refresh().getVipGrade());

        PaymentNotice.markOrdersPaid(server.server, me.getId());
        // Plan index 1 gives grade 2, which the page shows as 白银信用.
        assertEquals(2, (int) refresh().getVipGrade());
        assertTrue(((TextView) page.findViewById(R.id.grade_or_credit)).getText().toString().startsWith("白银信用"));

        // 铂金 (grade 4) shows its own badge, not 白银's
        int bought = Billing.orders().size();
        plans.getChildAt(3).performClick();
        click(page, R.id.tv_vip_recharge);
        // The new order is awaited first, so the paid notice covers it. Plan index 3 then gives
        // grade 4.
        orders(bought + 1);
        PaymentNotice.markOrdersPaid(server.server, me.getId());
        assertEquals(4, (int) refresh().getVipGrade());
        TextView nickname = open(VIPRechargeActivity.class, null).findViewById(R.id.nickname);
        // A freshly opened page draws the icon_vip_bojin_small badge as the nickname's right
        // drawable, index 2 of left, top, right, bottom.
        assertEquals(R.mipmap.icon_vip_bojin_small, shadowOf(nickname.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void smallRechargeLeftUnpaidKeepsTheBalanceAndBackOffersToStay() throws Exception {
        login("13900000009");
        // isBigCharge 0 gives the small price set, with the third price, ¥10, selected.
        Intent intent = new Intent(BaseApplication.getContext(), BalanceRechargeActivity.class).putExtra("isBigCharge", 0);
        BalanceRechargeActivity page = open(BalanceRechargeActivity.class, intent);
        ViewGroup prices = page.findViewById(R.id.tfl_credit);
        assertTrue(prices.getChildAt(2).isSelected());
        assertEquals("¥10", ((TextView) prices.getChildAt(2).findViewById(R.id.tv_show_price)).getText().toString());

        click(page, R.id.iv_argument_select, R.id.tv_vip_recharge);
        // With no cashier tapped the order goes to WeChat. Its unpaid answer leaves the balance at
        // 0.
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup();
        assertEquals(0.0, refresh().getBalance(), 0.001);
        page.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(page.isFinishing());
        // Leaving through the retention dialog finishes with result code 0, not the 1 a paid
        // recharge returns below.
        assertEquals(0, shadowOf(page).getResultCode());
    }

    @Test
    public void publishChargeRechargesTheBalanceAndPaysThePost() throws Exception {
        UserInfo me = login("13900000003");
        // A type-2 post is published with payment due. The charge page gets isBalanceEnough 0, so
        // its charge button leads to recharge.
        PublishContent post = RetrofitManager.getInstance().getServer().publishSkilled(0L, 2, "商务找人", "", "", "", "", "t",
                "找合作", "", 1, "").blockingFirst().getData().getPublishContent();
        Intent intent = new Intent(BaseApplication.getContext(), PublishProviderChargeDialog.class)
                .putExtra("publishContentId", (long) post.getId()).putExtra("isBalanceEnough", 0).putExtra("category", "商务找人");
        PublishProviderChargeDialog charge = open(PublishProviderChargeDialog.class, intent);
        click(charge, R.id.clCharge);
        Intent rechargeIntent = shadowOf(charge).getNextStartedActivityForResult().intent;
        // The recharge page is built from the exact intent the charge page started for result, and
        // that intent gives it four price options.
        BalanceRechargeActivity page = open(BalanceRechargeActivity.class, rechargeIntent);
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.tfl_credit)).getChildCount());

        int before = Billing.orders().size();
        BillingSwitch.setPaid(true);
        click(page, R.id.iv_argument_select, R.id.iv_alipay_select, R.id.tv_vip_recharge);
        orders(before + 1);
        PaymentNotice.markOrdersPaid(server.server, me.getId());
        // Once the server marks the order paid, the recharge page finishes on its own with result
        // 1.
        server.await(page::isFinishing);
        assertEquals(1, shadowOf(page).getResultCode());

        // Feeding result 1 back to the charge page makes it go on and show a dialog. The refreshed
        // balance then reads 40.
        shadowOf(charge).receiveResult(rechargeIntent, 1, null);
        server.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(40.0, refresh().getBalance(), 0.001);
    }

    @Test
    public void companySharesByMailAreCountedOncePaid() throws Exception {
        UserInfo me = login("13900000004");
        CompanyShareRechargeActivity page = open(CompanyShareRechargeActivity.class, null);
        click(page, R.id.iv_argument_select, R.id.iv_youji_select, R.id.tv_vip_recharge);
        // Choosing mail delivery without a recipient name is refused with a toast.
        assertEquals("您选择了邮寄，请输入收件人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.etName)).setText("张三");
        ((EditText) page.findViewById(R.id.etSite)).setText("北京市");

        BillingSwitch.setPaid(true);
        click(page, R.id.iv_alipay_select, R.id.tv_vip_recharge);
        awaitToast("充值成功！");
        PaymentNotice.markOrdersPaid(server.server, me.getId());
        refresh();
        // After the paid notice and the refresh, the same page shows a share count of 5000.
        assertEquals("股份：5000", ((TextView) page.findViewById(R.id.tvCompanyShareCount)).getText().toString());
    }

    @Test
    public void pinningAPostIsPaidFromTheBalance() throws Exception {
        UserInfo me = login("13900000005");
        // A balance of 30 is bought up front with an Alipay charge for CHARGE_BALANCE, which the
        // server then marks paid.
        server.<String>ok(cb -> HttpModelUtil.getInstance().payAlipay(30d, 0d, PayForEnum.CHARGE_BALANCE, "0", cb));
        PaymentNotice.markOrdersPaid(server.server, me.getId());
        PublishContent post = RetrofitManager.getInstance().getServer().publishSkilled(0L, 1, "求助", "", "", "", "", "t",
                "求帮忙", "", 1, "").blockingFirst().getData().getPublishContent();
        Intent intent = new Intent(BaseApplication.getContext(), PublishContentTopRechargeActivity.class)
                .putExtra("publishContentId", (long) post.getId());
        PublishContentTopRechargeActivity page = open(PublishContentTopRechargeActivity.class, intent);

        ViewGroup sevenDays = page.findViewById(R.id.cl_three);
        // The 7-day option costs 18.
        assertEquals("7天 ¥18", ((TextView) ((ViewGroup) sevenDays.getChildAt(0)).getChildAt(0)).getText().toString());
        click(page, R.id.tv_recharge);
        // Submitting with the default choice is refused for lack of balance. Choosing 7 days then
        // succeeds and leaves 30 - 18 = 12.
        awaitToast("余额不足，请先充值");
        click(page, R.id.cl_three, R.id.tv_recharge);
        server.await(page::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("置顶成功"));
        assertEquals(12.0, refresh().getBalance(), 0.001);
    }

    @Test
    public void payForWayFromBalanceMovesTheMoneyOnceThenAsksToRecharge() throws Exception {
        UserInfo target = server.register("13900000006", "secret1");
        login("13900000007");
        // A bare activity is opened so that the dialogs have a top activity to attach to.
        Activity top = open(Activity.class, null);
        AtomicInteger paid = new AtomicInteger();
        // presentBalance grants the balance that the 10 reward below spends, leaving 0.
        server.<String>ok(cb -> HttpModelUtil.getInstance().presentBalance(cb));

        DialogUtil.createPayForWay(PayForEnum.REWARD_GOLD_SERVICER, "" + target.getId(), 10, paid::incrementAndGet);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        // The callback counter shows the balance payment went through once.
        server.await(() -> paid.get() == 1);
        assertEquals(0.0, refresh().getBalance(), 0.001);

        DialogUtil.createPayForWay(PayForEnum.REWARD_GOLD_SERVICER, "" + target.getId(), 10, paid::incrementAndGet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_pay_balance).performClick();
        awaitToast("余额不足，请先充值");
        // The second try has no balance left: the counter stays at 1 and the dialog stays open.
        assertEquals(1, paid.get());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void freeBalanceIsGivenOnceOnly() throws Exception {
        login("13900000008");
        Activity top = open(Activity.class, null);
        // The dialog is built on the activity RuntimeData tracks as top, which is the bare one
        // just opened.
        PresentBalanceDialog.createWaitOpenDialog(RuntimeData.getInstance().getTopActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBackground).performClick();
        awaitToast("领取成功，余额+10元");
        // After claiming, the next dialog shown has a chat button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivChat) != null);

        PresentBalanceDialog.createWaitOpenDialog(top);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivBackground).performClick();
        // A second claim is refused, and the balance stays 10 rather than 20.
        awaitToast("您已领取过了");
        assertEquals(10.0, refresh().getBalance(), 0.001);
    }
}
