package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.ui.activity.mine.MineAccountActivity;
import com.quanenia.renmai.ui.activity.mine.MineBalanceActivity;
import com.quanenia.renmai.ui.activity.mine.MineCertificateActivity;
import com.quanenia.renmai.ui.activity.mine.MineWithdrawActivity;
import com.quanenia.renmai.ui.activity.mine.MineWithdrawHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet jobs against the stand-in server: E17 wallet, bills and credit history, E18 withdraw and its history,
 * entered from the mine tab or by the intents their callers build. Money comes the way it comes in the app:
 * an Alipay order the provider reports paid (markOrdersPaid), then a balance payment to another user.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends WalletTestBase {

    /** The withdraw page of the signed-in user, opened as the mine tab's 提现 opens it, once its balances show. */
    MineWithdrawActivity withdrawPage() throws Exception {
        MineWithdrawActivity page = open(MineWithdrawActivity.class);
        server.await(() -> text(page, R.id.et_money).isEmpty() && !text(page, R.id.tv_withdraw_money).isEmpty());
        return page;
    }

    /** E18: 全部 fills the largest multiple of the minimum, the confirm shows the net amount, the request is stored and listed in the history. */
    @Test
    public void withdrawsPartOfTheIncomeAndListsIt() throws Exception {
        giftFrom("13900000301", "13900000302", "收款人");
        api.applyForCertNormal("张三", "11010519491231002X").blockingFirst();
        signIn(api.loginByAlipay("auth-302", "alipay-302", null).blockingFirst().getData().getUserInfo());

        MineWithdrawActivity page = withdrawPage();
        assertEquals("35.0", text(page, R.id.tv_withdraw_money));
        click(page, R.id.tv_withdraw_all);
        assertEquals("30", text(page, R.id.et_money));
        click(page, R.id.iv_argument_select);
        click(page, R.id.tv_submit);
        assertTrue(dialogText(R.id.tv_content).endsWith("21 元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        server.await(() -> "30.0".equals(text(page, R.id.tv_withdrawing)));
        assertEquals("5.0", text(page, R.id.tv_withdraw_money));

        click(page, R.id.iv_more);
        MineWithdrawHistoryActivity history = started(MineWithdrawHistoryActivity.class);
        server.await(() -> list(history).getAdapter().getItemCount() == 1);
        assertEquals("提现到支付宝", rowText(history, 0, R.id.item_content));
        assertEquals("30.00", rowText(history, 0, R.id.item_scope));
        assertEquals("审核中", rowText(history, 0, R.id.item_payment));
    }

    /** E18's rules: without real-name certification the server refuses and the page offers 去认证; an id in the staff range may not withdraw. */
    @Test
    public void withdrawWantsCertificationAndRefusesStaff() throws Exception {
        giftFrom("13900000303", "13900000304", "未认证");
        UserInfo me = api.loginByAlipay("auth-304", "alipay-304", null).blockingFirst().getData().getUserInfo();
        signIn(me);

        MineWithdrawActivity page = withdrawPage();
        type(page, R.id.et_money, "20");
        click(page, R.id.iv_argument_select);
        click(page, R.id.tv_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        server.await(() -> dialogText(R.id.tv_content).equals("申请失败：请先完成实名认证"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        started(MineCertificateActivity.class);

        SystemConfigClient config = RuntimeData.getInstance().getSystemConfigClient();
        config.setCustomerServiceIdMaxValue(me.getId() + 1);
        try {
            click(page, R.id.tv_submit);
            assertEquals("不支持的操作！", ShadowToast.getTextOfLatestToast());
        } finally {
            config.setCustomerServiceIdMaxValue(10000);
        }
        assertTrue(api.withdrawList(1).blockingFirst().getData().getWithdrawList().isEmpty());
    }

    /** E18: for an account with only WeChat bound, WeChat is the chosen way out, not the hidden Alipay. */
    @Test
    public void withdrawOfAWechatOnlyAccountChoosesWechat() throws Exception {
        account("13900000309", "微信用户");
        signIn(api.loginByWechat("wx-309", "微信用户", "1", "", "", "", "").blockingFirst().getData().getUserInfo());

        MineWithdrawActivity page = withdrawPage();
        assertTrue(((CheckBox) page.findViewById(R.id.iv_wechat_select)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.iv_alipay_select)).isChecked());
    }

    /**
     * E17: 我的账单 on the mine tab opens the wallet with the server's balances; 明细 lists the bills, and a
     * received gift is refunded from there (the giver gets the payment back).
     */
    @Test
    public void walletListsBillsAndRefundsAGift() throws Exception {
        UserInfo me = giftFrom("13900000305", "13900000306", "收礼人");
        signIn(me);
        paid(me, 20, PayForEnum.CHARGE_BALANCE);
        menu(mineTab(), "我的账单");
        MineBalanceActivity wallet = started(MineBalanceActivity.class);
        server.await(() -> "20.0".equals(text(wallet, R.id.tv_money)));
        assertEquals("0.0", text(wallet, R.id.tv_freeze_cash));

        click(wallet, R.id.tv_account_detail);
        MineAccountActivity bills = started(MineAccountActivity.class);
        server.await(() -> list(bills).getAdapter().getItemCount() == 2);
        assertEquals("交易成功", rowText(bills, 0, R.id.item_payment));
        assertEquals(View.GONE, list(bills).getChildAt(0).findViewById(R.id.tvRefund).getVisibility());
        assertEquals("收到礼物", rowText(bills, 1, R.id.item_content));
        assertEquals("+35.00", rowText(bills, 1, R.id.item_scope));
        View refund = list(bills).getChildAt(1).findViewById(R.id.tvRefund);
        assertEquals(View.VISIBLE, refund.getVisibility());
        refund.performClick();
        server.await(() -> "已退还给对方".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100f, relogin("13900000305").getBalance(), 0.001);
    }

    /** E17: 我的 › 信用分 lists the changes two ratings made to the score, newest first. */
    @Test
    public void creditHistoryListsTheChangesRatingsMade() throws Exception {
        UserInfo rated = account("13900000307", "被评价");
        account("13900000308", "评价人");
        api.addRate(0L, rated.getId(), 5, "专业", 2).blockingFirst();
        api.addRate(0L, rated.getId(), 1, "迟到", 2).blockingFirst();
        signIn(relogin("13900000307"));

        click(mineTab(), R.id.ll_credit);
        MineAccountActivity credit = started(MineAccountActivity.class);
        server.await(() -> list(credit).getAdapter().getItemCount() == 2);
        assertEquals("收到1星评价", rowText(credit, 0, R.id.item_content));
        assertEquals("-2.0", rowText(credit, 0, R.id.item_scope));
        assertEquals("+2.0分", rowText(credit, 1, R.id.item_scope));
    }
}
