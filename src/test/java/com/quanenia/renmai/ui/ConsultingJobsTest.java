/*
 * Exercises paid consulting, the customer and order lists, ratings and invitations through the
 * app's own pages, while accounts, payments, posts and follows are prepared through the API and
 * the test server. The tests rely on each API call after account(...) acting as the account made
 * last, so the order of account creation decides who posts, looks and contacts. The user whose
 * pages are checked is then put in place with signIn(relogin(...)), and pages are opened from the
 * mine tab or by open(), the way their callers start them. Dialogs are always reached as
 * ShadowDialog's latest dialog, so every step must open the expected dialog before the next
 * lookup.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;
import com.quanenia.renmai.sharetrace.ShareInstallListener;
import com.quanenia.renmai.sharetrace.ShareTraceUtil;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.InvitationActivity;
import com.quanenia.renmai.ui.activity.InvitationUserListActivity;
import com.quanenia.renmai.ui.activity.InviteRecordActivity;
import com.quanenia.renmai.ui.activity.mine.MineCommentActivity;
import com.quanenia.renmai.ui.activity.mine.MineFeeChatActivity;
import com.quanenia.renmai.ui.activity.mine.MineFeeHelpActivity;
import com.quanenia.renmai.ui.activity.mine.MineOrderActivity;
import com.quanenia.renmai.ui.adapter.AdapterFeeHelpMe;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Paid consulting (E12), orders and customers (E13), my ratings (E14) and invite-and-earn (E15) against the
 * stand-in server, entered from the mine tab or by the intents their callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultingJobsTest extends WalletTestBase {

    /** A help post of the session's account. */
    PublishContent post(String title) {
        // blockingFirst reads the answer synchronously, so the post exists on the server before
        // the test goes on; the title is reused to build the body text.
        return api.publishSkilled(null, 1, "家政", "", "广东省", "深圳市", "南山区", title, title + "，请联系我", "", 0, "")
                .blockingFirst().getData().getPublishContent();
    }

    /** Opens a page with the int extra its caller puts in, built and shown. */
    static <T extends Activity> T open(Class<T> page, String key, int value) {
        // An empty Activity is built and set up first, so a running activity exists before
        // MeetUtils.startActivity is called; started then returns the page built from the intent
        // that call produced.
        Robolectric.buildActivity(Activity.class).setup();
        MeetUtils.startActivity(page, key, value);
        return started(page);
    }

    /** A 5-star rating in the shown CommentDialog. */
    static void rateFiveStars() {
        ((CustomRatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rateBar)).setStars(10);
        // The rating bar takes 10 for the five stars named above, so its value is twice the star
        // count; submit then sends the rating from the same latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
    }

    /** E12: the mine tab's 开启 wants real-name certification and membership (the code's dialog names both); then the settings reach the server. */
    @Test
    public void openingPaidConsultingIsGatedThenStored() throws Exception {
        // The new account has neither real-name certification nor membership, which is what makes
        // the first 开启 click open the gating dialog.
        UserInfo me = account("13900000401", "律师");
        signIn(me);
        MainActivity main = mineTab();
        click(main, R.id.tvOpenNoFree);
        assertEquals("去认证", dialogText(R.id.tv_cancel));
        assertEquals("成为会员", dialogText(R.id.tv_confirm));
        // Dismissing the gating dialog matters: the later getLatestDialog lookups must find the
        // settings dialog and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // Certification is applied for and 30 paid for diamond membership; the user info fetched
        // again after re-login is handed to the app so the gate sees both.
        api.applyForCertNormal("李四", "11010519491231002X").blockingFirst();
        paid(me, 30, PayForEnum.VIP_DIAMOND);
        UserInfoHandleUtil.OnUserInfoFresh(relogin("13900000401"));
        // Idling the main looper for a second lets the refreshed user info settle on the page
        // before 开启 is clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main, R.id.tvOpenNoFree);
        // Ticking cbOpen alone stores isOpenFeeChat on the server; the test confirms it through
        // userInfo before it fills price and description.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbOpen).performClick();
        server.await(() -> api.userInfo().blockingFirst().getData().getUserInfo().getIsOpenFeeChat() == 1);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPrice)).setText("20");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etChatDesc)).setText("十年执业经验");
        // Submitting sends price 20 and the description together; the success toast is awaited
        // before the server's copy is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        server.await(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        UserInfo stored = api.userInfo().blockingFirst().getData().getUserInfo();
        assertEquals(20, stored.getFeeChatPrice());
        assertEquals("十年执业经验", stored.getFeeChatDesc());
        // The mine tab's tvFee is built from the stored price: 20 becomes 20元/次.
        assertEquals("20元/次", text(main, R.id.tvFee));
    }

    /**
     * E12: a user finds an expert in 咨询广场 and pays the consultation from the expert page (balance), which opens
     * the chat; the expert shows under 帮助我的 and is rated there; the expert sees the payer under 联系我的.
     */
    @Test
    public void paysAConsultationRatesTheExpertAndTheExpertSeesIt() throws Exception {
        // While the expert's account holds the session, editUserInfo opens fee chat and sets the
        // price to 20; the asker made next is charged 100 balance and signed in.
        UserInfo expert = account("13900000402", "律师");
        api.editUserInfo("isOpenFeeChat", "1").blockingFirst();
        api.editUserInfo("feeChatPrice", "20").blockingFirst();
        UserInfo asker = account("13900000403", "提问人");
        paid(asker, 100, PayForEnum.CHARGE_BALANCE);
        signIn(relogin("13900000403"));

        // open with no extra; the help page's adapter is set only after its first answer, so that
        // is awaited before switching lists.
        MineFeeHelpActivity help = open(MineFeeHelpActivity.class);
        server.await(() -> list(help).getAdapter() != null);
        // rl_item3 switches to the list that holds the one expert with fee chat open; its
        // tvHasPayCount field shows the price, ¥20.
        click(help, R.id.rl_item3);
        server.await(() -> list(help).getAdapter().getItemCount() == 1);
        assertEquals("¥20", rowText(help, 0, R.id.tvHasPayCount));
        list(help).getChildAt(0).findViewById(R.id.tvContact).performClick();
        MineFeeChatActivity page = started(MineFeeChatActivity.class);
        // The request button reads ¥ 20 发起求助 only once the expert page has loaded the price, so it
        // is awaited before the click.
        server.await(() -> text(page, R.id.tvRequestChat).equals("¥ 20 发起求助"));
        click(page, R.id.tvRequestChat);
        // Two dialogs follow in order: a confirm dialog, then the payment dialog whose
        // tv_pay_balance pays from balance; each is found as the latest dialog, so the clicks must
        // stay in this order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        // After payment a new dialog's confirm reads 进入聊天, and tapping it starts ChatActivity,
        // read from the application's queue of started activities.
        server.await(() -> "进入聊天".equals(dialogText(R.id.tv_confirm)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Worked number: 100 charged minus the 20 consultation leaves a balance of 80.
        assertEquals(80f, api.userInfo().blockingFirst().getData().getUserInfo().getBalance(), 0.001);

        // The fee chat page is finished and the looper idled so the help page is back in front
        // before its first list is clicked.
        page.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(help, R.id.rl_item1);
        // The adapter type is awaited as well as the count, since the list may still hold the
        // previous list's adapter, which also had one row.
        server.await(() -> list(help).getAdapter() instanceof AdapterFeeHelpMe && list(help).getAdapter().getItemCount() == 1);
        assertEquals("律师", rowText(help, 0, R.id.nickname));
        list(help).getChildAt(0).findViewById(R.id.tvComment).performClick();
        rateFiveStars();
        server.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The five-star rating reaches the server as one rating of the expert.
        assertEquals(1, api.getRateDataByUserId(expert.getId()).blockingFirst().getData().getTotalCount());

        // Switched to the expert, a freshly opened help page lists the asker in its first list,
        // and 已付费1次 counts the one payment made above.
        signIn(relogin("13900000402"));
        MineFeeHelpActivity mine = open(MineFeeHelpActivity.class);
        server.await(() -> list(mine).getAdapter() != null && list(mine).getAdapter().getItemCount() == 1);
        assertEquals("提问人", rowText(mine, 0, R.id.nickname));
        assertEquals("已付费1次", rowText(mine, 0, R.id.tvHasPayCount));
    }

    /** The text of the last message in user's IM conversation with peer. */
    String lastMessage(UserInfo user, UserInfo peer) throws InterruptedException {
        // The callback fills text from another call chain, so an AtomicReference carries it back
        // to the waiting test.
        AtomicReference<String> text = new AtomicReference<>();
        // IM is logged in as user with a fixed signature, so the conversation list read next is
        // that user's; this changes the process's IM login user.
        V2TIMManager.getInstance().login(user.getTimIdentity(), "sig", null);
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // Only the conversation with peer is kept, and its last message's text is taken.
                result.getConversationList().stream().filter(c -> c.getUserID().equals(peer.getTimIdentity()))
                        .forEach(c -> text.set(c.getLastMessage().getTextElem().getText()));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // The method returns only after the callback has set a text.
        server.await(() -> text.get() != null);
        return text.get();
    }

    /**
     * E13: 精准客户 lists who looked at my posts, with a message button that opens the chat and 群发 that sends
     * each of them a text (an empty one is refused); 我的订单 who called, with a call button.
     */
    @Test
    public void customersAndOrdersListTheOtherUsers() throws Exception {
        // The seller posts 修水管; the neighbour looks at it; the visitor both looks at it and
        // contacts it. So customers count two viewers and orders count one contact.
        UserInfo seller = account("13900000501", "商家");
        PublishContent mine = post("修水管");
        UserInfo neighbour = account("13900000503", "邻居");
        api.addAttention(mine.getId(), AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode()).blockingFirst();
        UserInfo visitor = account("13900000502", "顾客");
        api.addAttention(mine.getId(), AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode()).blockingFirst();
        api.addAttention(mine.getId(), AttentionTypeEnum.CONTACT_PUBLISHCONTENT.getCode()).blockingFirst();
        // Signing back in as the seller makes the customer and order pages the seller's.
        signIn(relogin("13900000501"));

        MineOrderActivity customers = open(MineOrderActivity.class, "type", MineOrderActivity.TYPE_CUSTOMER);
        // Row 0 is the visitor, the later of the two viewers, with the post's title inside
        // attachInfo.
        server.await(() -> list(customers).getAdapter().getItemCount() == 2);
        assertEquals("顾客", rowText(customers, 0, R.id.nickname));
        assertEquals("看过你发布的【修水管】", rowText(customers, 0, R.id.attachInfo));
        list(customers).getChildAt(0).findViewById(R.id.tvMessage).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a ChatInfo whose id is the visitor's user id written as text.
        assertEquals(String.valueOf(visitor.getId()), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // TYPE_ORDER lists only the visitor, the one contact, with its call button shown.
        MineOrderActivity orders = open(MineOrderActivity.class, "type", MineOrderActivity.TYPE_ORDER);
        server.await(() -> list(orders).getAdapter().getItemCount() == 1);
        assertEquals("我的订单", text(orders, R.id.tv_top_title));
        assertEquals("顾客", rowText(orders, 0, R.id.nickname));
        assertEquals(View.VISIBLE, list(orders).getChildAt(0).findViewById(R.id.tvCall).getVisibility());

        // The first group-message dialog is confirmed empty and refused with a toast; a second one
        // is then opened and filled, found again as the latest dialog.
        click(customers, R.id.tvGroupMessage);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        click(customers, R.id.tvGroupMessage);
        assertEquals("确定", dialogText(R.id.tv_confirm));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("明天有空");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // 已发送给2人 counts both viewers; lastMessage then logs IM in as each receiver in turn to read
        // the text the seller sent.
        server.await(() -> "已发送给2人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("明天有空", lastMessage(visitor, seller));
        assertEquals("明天有空", lastMessage(neighbour, seller));
    }

    /** E14: a contacted post waits under 待评价; rating it moves it to 已评价. */
    @Test
    public void ratingMovesAPostFromWaitingToRated() throws Exception {
        account("13900000601", "服务者");
        PublishContent post = post("搬家");
        account("13900000602", "顾客");
        // Contacting the post is what places it under 待评价 for the customer.
        api.addAttention(post.getId(), AttentionTypeEnum.CONTACT_PUBLISHCONTENT.getCode()).blockingFirst();
        signIn(relogin("13900000602"));

        MineCommentActivity page = open(MineCommentActivity.class);
        server.await(() -> list(page).getAdapter().getItemCount() == 1);
        // The tab label carries the count of waiting posts: 1 before rating, 0 after.
        assertEquals("待评价(1)", text(page, R.id.tv_item1));
        assertEquals("搬家", rowText(page, 0, R.id.title));
        list(page).getChildAt(0).findViewById(R.id.tvComment).performClick();
        rateFiveStars();
        // The row leaves the waiting list only once the server has taken the rating, so the empty
        // list is awaited.
        server.await(() -> list(page).getAdapter().getItemCount() == 0);
        assertEquals("待评价(0)", text(page, R.id.tv_item1));

        // rl_item2 switches to the rated list, where the same post now shows.
        click(page, R.id.rl_item2);
        server.await(() -> list(page).getAdapter().getItemCount() == 1);
        assertEquals("搬家", rowText(page, 0, R.id.title));
    }

    /**
     * E15: a friend's code typed on the invitation page is recorded (one's own is refused): the inviter's page
     * counts the friend and the commission, and lists the friend among the first-level allies and in the invite record.
     */
    @Test
    public void anExchangedInvitationCodeIsRecorded() throws Exception {
        // Each account has its own invitation code; the friend, signed in, first types their own
        // code, which is refused, then the inviter's.
        UserInfo inviter = account("13900000701", "邀请人");
        UserInfo friend = account("13900000702", "新朋友");
        signIn(friend);
        InvitationActivity page = open(InvitationActivity.class);
        // The page shows the signed-in user's code after loading, which is awaited before typing.
        server.await(() -> friend.getInvitationCode().equals(text(page, R.id.tv_invitation_code)));
        type(page, R.id.et_code, friend.getInvitationCode());
        click(page, R.id.tv_exchange);
        server.await(() -> "不能使用该邀请码".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.et_code, inviter.getInvitationCode());
        click(page, R.id.tv_exchange);
        server.await(() -> "邀请码使用成功".equals(ShadowToast.getTextOfLatestToast()));
        // A used code clears the input field.
        assertEquals("", text(page, R.id.et_code));

        signIn(relogin("13900000701"));
        InvitationActivity mine = open(InvitationActivity.class);
        // The inviter's page counts one friend and shows the commission as 5.0 after loading.
        server.await(() -> "1".equals(text(mine, R.id.tv_invitation_count)));
        assertEquals("5.0", text(mine, R.id.tv_commission));
        click(mine, R.id.tv_level1);
        // tv_level1 opens the first-level allies list; the record page is then opened by another
        // click on mine, not on allies.
        InvitationUserListActivity allies = started(InvitationUserListActivity.class);
        server.await(() -> list(allies).getAdapter().getItemCount() == 1);
        assertEquals("我的盟友(1级)", text(allies, R.id.tv_top_title));
        assertEquals("新朋友", rowText(allies, 0, R.id.item_nick));
        click(mine, R.id.tv_invite_record);
        InviteRecordActivity records = started(InviteRecordActivity.class);
        server.await(() -> records.findViewById(R.id.nickname) != null);
        assertEquals("新朋友", text(records, R.id.nickname));
        // The commission is also one bill of type INVITATION_COMMISSION on page 1 of the inviter's
        // bills.
        assertTrue(api.myBills(1, PayForEnum.INVITATION_COMMISSION.getCode()).blockingFirst().getData().getBillList().size() == 1);
    }

    /**
     * 分享赚钱 › 分享: the shared link carries the sharer's invitation code and id; on a device started from it
     * (the link on the clipboard) the account then made is the sharer's friend.
     */
    @Test
    public void aSharedInvitationLinkCreditsTheSharer() throws Exception {
        UserInfo sharer = account("13900000703", "分享人");
        signIn(sharer);
        InvitationActivity page = open(InvitationActivity.class);
        server.await(() -> sharer.getInvitationCode().equals(text(page, R.id.tv_invitation_code)));
        // tv_share shares the invitation link; the last entry of ShareAction.shared() is the link
        // of this click.
        click(page, R.id.tv_share);
        List<ShareAction.Shared> shared = ShareAction.shared();

        ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                ClipData.newPlainText("share", shared.get(shared.size() - 1).url));
        // The link on the clipboard is traced as the app's first start would do, and the listener
        // stores the install info in SpConfig, where the token request takes it from.
        ShareTraceUtil.getInstallTrace(new ShareInstallListener() {
            @Override
            public void onInstall(ShareInstallInfo info) {
                SpConfig.getInstance().saveShareInstallInfo(info);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // Idling the main looper lets the trace callback store the info before the token is
        // refreshed.
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh token is taken with the stored install info before register makes the new
        // account, so that account is counted as the sharer's friend.
        TokenUtil.freshToken(null);
        server.register("13900000704", "password1");

        relogin("13900000703");
        InvitationActivity mine = open(InvitationActivity.class);
        // The sharer's page reaches one friend and a 5.0 commission, the same as typing the code
        // by hand in the test above.
        server.await(() -> "1".equals(text(mine, R.id.tv_invitation_count)));
        assertEquals("5.0", text(mine, R.id.tv_commission));
    }
}
