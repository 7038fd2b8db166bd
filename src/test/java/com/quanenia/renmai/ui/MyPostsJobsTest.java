/*
 * Exercises the post manager page against the local server; its tab pager holds status tabs plus a
 * help tab at index 5. Posts are created through the API first, then the app is opened as that
 * user. The manager is reached through a dialog button, built directly, or opened from the mine
 * tab. Each row action is checked on screen and then read back from the server with `post` or
 * `myPosts`. `list` maps a pager index to its fragment through `STATUS_CODES`, so that array's
 * order must match the manager's first four tabs. Refreshes are paid from the balance, so tests
 * recharge before expecting them to succeed.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.ui.activity.EditPublishActivity;
import com.quanenia.renmai.ui.activity.PublishContentTopRechargeActivity;
import com.quanenia.renmai.ui.activity.mine.PublishProviderManagerActivity;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublicshHelpCategory;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublicshProviderCategory;
import com.quanenia.renmai.util.PublishProviderChargeDialog;
import com.quanenia.renmai.util.TopAndFreshDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * D6 my posts by status (PublishProviderManagerActivity) with D7's way to the pin page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPostsJobsTest extends PublishTestBase {

    /**
     * A SlidingTabLayout keeps its tab views inside its first child, so tab i's title is the text
     * of that strip's i-th child. A count shows in brackets, as in 已发布(1). An empty tab drops the
     * brackets, as 已发布 does after its only post is taken down.
     */
    static String tabTitle(SlidingTabLayout tabs, int i) {
        return ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i)).getText().toString();
    }

    /** 刷新 (each costs 2 from the balance) confirmed, until the answer's toast. */
    void refresh(View row, String answer) throws InterruptedException {
        // Advances the main looper by one second of scheduled time before each click, so timed
        // main-thread work due in that second runs before the next refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.item_refresh).performClick();
        // The wait ends only on the expected toast, whether that is success or the low-balance
        // warning.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        server.await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The manager back on screen, once the counts and lists its resume reloads came (a later reload would bring a changed row back). */
    private void resumed(ActivityController<?> controller) throws InterruptedException {
        controller.pause().resume();
        server.settle();
    }

    /** Counts per status, refresh (paid from the balance), take a post down and put it up again, open the pin page, delete. */
    @Test
    public void managesMyPostsByStatus() throws Exception {
        UserInfo me = member("13900003001", "用户01");
        // listedPost leaves this post on the 已发布 tab.
        PublishContent listed = listedPost(me, "已上架的爬山发布");
        // This post is published but not paid, so it counts under 待支付.
        ok(api().publishSkilled(0L, PublishContentTypeEnum.PROVIDER.getCode(), "兴趣找人", "爬山", "广东省", "深圳市", "南山区",
                "还没付款的爬山发布", PublishJobsTest.CONTENT, "[]", 1, ""));
        MainActivity main = mainAs(me).get();
        // The dialog's tvGO button starts the manager. The started intent is then built into a
        // controller, kept for the later pause and resume.
        TopAndFreshDialog.createDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGO).performClick();
        ActivityController<PublishProviderManagerActivity> controller = org.robolectric.Robolectric.buildActivity(
                PublishProviderManagerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PublishProviderManagerActivity manager = controller.get();
        SlidingTabLayout tabs = manager.findViewById(R.id.tablayout);
        server.await(() -> tabTitle(tabs, 0).equals("已发布(1)") && tabTitle(tabs, 1).equals("待支付(1)"));
        // Tab 3 has nothing yet, so its title has no brackets.
        assertEquals("已下架", tabTitle(tabs, 3));

        RecyclerView published = list(manager, 0);
        assertEquals("已上架的爬山发布", text(row(published, 0), R.id.title));
        // The top button starts the pin page and passes the post's id as the publishContentId
        // extra.
        row(published, 0).findViewById(R.id.item_top).performClick();
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishContentTopRechargeActivity.class.getName(), top.getComponent().getClassName());
        assertEquals((long) listed.getId(), top.getLongExtra("publishContentId", 0));
        // With a zero balance the first refresh is refused. After recharging 20 the second one
        // succeeds and leaves 20 - 2 = 18.
        refresh(row(published, 0), "余额不足，请先充值");
        recharge(me, 20);
        refresh(row(published, 0), "刷新成功，已排到前面");
        assertEquals(18, ok(api().userInfo()).getData().getUserInfo().getBalance(), 0.001);

        // Taking the post down removes it from the published list and sets its stored status to
        // HIDDEN.
        assertEquals("下架", text(row(published, 0), R.id.item_hide));
        row(published, 0).findViewById(R.id.item_hide).performClick();
        awaitShown(() -> published.getAdapter().getItemCount() == 0);
        assertEquals(PublishContentStatusEnum.HIDDEN.getCode(), (int) post(listed).getStatus());

        ((ViewPager) manager.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Switching to tab 3 and resuming reloads the counts, which now read 已下架(1) and a bare
        // 已发布.
        resumed(controller);
        server.await(() -> tabTitle(tabs, 3).equals("已下架(1)") && tabTitle(tabs, 0).equals("已发布"));
        RecyclerView hidden = list(manager, 3);
        // On the hidden tab the same button reads 上架 and puts the post back to PUBLISHING.
        assertEquals("上架", text(row(hidden, 0), R.id.item_hide));
        row(hidden, 0).findViewById(R.id.item_hide).performClick();
        awaitShown(() -> hidden.getAdapter().getItemCount() == 0);
        assertEquals(PublishContentStatusEnum.PUBLISHING.getCode(), (int) post(listed).getStatus());

        ((ViewPager) manager.findViewById(R.id.viewpager)).setCurrentItem(0);
        resumed(controller);
        // Back on tab 0, after another reload the post is listed again. Deleting it through the
        // confirm dialog removes it from the server's provider posts.
        row(published, 0).findViewById(R.id.item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitShown(() -> published.getAdapter().getItemCount() == 0);
        assertTrue(myPosts(PublishContentTypeEnum.PROVIDER).stream().noneMatch(p -> p.getId().equals(listed.getId())));
    }

    /** 待支付 offers 立即支付, which opens the pay page for that post (isBalanceEnough from the balance above 9). */
    @Test
    public void anUnpaidPostOpensItsPayPage() throws Exception {
        UserInfo me = member("13900003002", "用户02");
        // Recharging 9 leaves the balance short of the fee, so the pay page later receives
        // isBalanceEnough 0.
        recharge(me, 9);
        PublishContent unpaid = ok(api().publishSkilled(0L, PublishContentTypeEnum.PROVIDER.getCode(), "兴趣找人", "爬山", "广东省",
                "深圳市", "南山区", "还没付款的爬山发布", PublishJobsTest.CONTENT, "[]", 1, "")).getData().getPublishContent();
        // The user is fetched again after the recharge, so the app holds the new balance when the
        // manager builds the pay intent.
        mainAs(ok(api().userInfo()).getData().getUserInfo());
        // Built with no intent, the manager opens on its default page, and the test then moves it
        // to 待支付.
        PublishProviderManagerActivity manager = org.robolectric.Robolectric.buildActivity(PublishProviderManagerActivity.class).setup().get();
        ((ViewPager) manager.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView waiting = list(manager, 1);
        assertEquals("待支付", text(row(waiting, 0), R.id.tvStatus));
        assertEquals("立即支付", text(row(waiting, 0), R.id.item_hide));
        // On an unpaid row the hide button reads 立即支付. It opens the charge page with the post id,
        // the balance flag and the category as extras.
        row(waiting, 0).findViewById(R.id.item_hide).performClick();

        PublishProviderChargeDialog charge = opened(PublishProviderChargeDialog.class);
        assertEquals((long) unpaid.getId(), charge.getIntent().getLongExtra("publishContentId", 0));
        assertEquals(0, charge.getIntent().getIntExtra("isBalanceEnough", 1));
        assertEquals("兴趣找人", charge.getIntent().getStringExtra("category"));
    }

    /** From the mine tab's help entry: 我的求助 shows a help post's reward and helpers; choosing the best answer marks it paid; the post opens its reward page. */
    @Test
    public void choosesTheBestAnswerOfAHelpPost() throws Exception {
        UserInfo me = member("13900003003", "用户03");
        recharge(me, 30);
        // A help post is given a reward of 30, which matches the 30 recharged.
        PublishContent help = ok(api().publishSkilled(0L, PublishContentTypeEnum.HELP.getCode(), "生活找人", "", "广东省", "深圳市",
                "南山区", "求推荐靠谱的搬家公司", PublishJobsTest.CONTENT, "[]", 0, "")).getData().getPublishContent();
        ok(api().editPublishContentReward(help.getId(), 30));
        // The second member then offers help, so the post has one answer by 用户04. The first user
        // logs in again below.
        member("13900003004", "用户04");
        ok(api().addAttention(help.getId(), AttentionTypeEnum.GIVE_HELP.getCode()));
        MainActivity main = mainAs(ok(api().loginByPassword("13900003003", "password3003")).getData().getUserInfo()).get();
        tab(main, R.id.tv_tab_mine);
        click(main, R.id.clRewardPublish);
        PublishProviderManagerActivity manager = opened(PublishProviderManagerActivity.class);
        // The mine tab's reward entry opens the manager on pager page 5, the help tab.
        assertEquals(5, ((ViewPager) manager.findViewById(R.id.viewpager)).getCurrentItem());
        SlidingTabLayout tabs = manager.findViewById(R.id.tablayout);
        server.await(() -> tabTitle(tabs, 5).equals("我的求助(1)"));
        RecyclerView helps = child(manager.getSupportFragmentManager(), FragmentPublicshHelpCategory.class).getView().findViewById(R.id.rl_recycler);
        View card = row(helps, 0);
        assertEquals("30", text(card, R.id.tvRewardValue));
        // The answer count arrives after the card is drawn, so it is awaited before the nested
        // answer list is read.
        awaitShown(() -> text(card, R.id.tvAnswerCount).equals("1"));
        View answer = row(card.findViewById(R.id.recyclerView), 0);
        assertEquals("用户04", text(answer, R.id.tvNickName));
        // Choosing the helper pays the reward. The card's text changes, and the server marks that
        // attention as selected with 1.
        answer.findViewById(R.id.tvSelect).performClick();
        server.await(() -> text(card, R.id.answerCountDesc).equals("条帮助,悬赏已支付处理！"));
        assertEquals(1, ok(api().getAttentionListByPublishContentId(AttentionTypeEnum.GIVE_HELP.getCode(), help.getId()))
                .getData().getAttentionList().get(0).getSelected());

        // Tapping the card opens the edit page, set up for adding to the reward.
        card.performClick();
        EditPublishActivity reward = opened(EditPublishActivity.class);
        assertEquals("设置或增加悬赏", text(reward, R.id.tvSubmitReward));
    }

    /** The list of the manager's page i. */
    static RecyclerView list(PublishProviderManagerActivity manager, int page) {
        // Finds the fragment by its publishStatus argument, not by its order in the fragment
        // manager. A page above 3 throws ArrayIndexOutOfBoundsException, and a status with no
        // fragment throws AssertionError.
        return manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentPublicshProviderCategory && f.getArguments().getInt("publishStatus") == STATUS_CODES[page])
                .findFirst().orElseThrow(AssertionError::new).getView().findViewById(R.id.rl_recycler);
    }

    /**
     * Status codes in manager page order: 0 PUBLISHING, 1 WAITING_PAY, 2 AUDITING, 3 HIDDEN.
     */
    static final int[] STATUS_CODES = {PublishContentStatusEnum.PUBLISHING.getCode(), PublishContentStatusEnum.WAITING_PAY.getCode(),
            PublishContentStatusEnum.AUDITING.getCode(), PublishContentStatusEnum.HIDDEN.getCode()};

    static PublishContent post(PublishContent post) {
        // Reads one post back from the server's provider list by id. A missing post fails with
        // AssertionError.
        return myPosts(PublishContentTypeEnum.PROVIDER).stream().filter(p -> p.getId().equals(post.getId())).findFirst().orElseThrow(AssertionError::new);
    }
}
