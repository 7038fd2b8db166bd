/*
 * Drives the publish screens end to end under Robolectric. Each test first makes a registered
 * member the session user through the base class helpers, since later API calls and mainAs act as
 * that user. It then walks dialogs and pages by clicks and typing, and checks the result on screen
 * and through direct API calls such as myPosts and userInfo. dialogWith and tapDialog reach views
 * inside whichever shown dialog holds them. server.await polls until an asynchronous answer has
 * arrived.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.PublishContentPayStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.ui.activity.EditPublishActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.activity.publish.PublishProviderActivity;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublicshProviderCategory;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublishInterest;
import com.quanenia.renmai.ui.fragment.root.FragmentPublish;
import com.quanenia.renmai.ui.home.Seed;
import com.quanenia.renmai.util.PublishDialog;
import com.quanenia.renmai.util.PublishProviderChargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Publish jobs against the stand-in server: D1 choose what to publish, D2 a provider post with
 * photos, D5 paying for it from the balance, D6 seeing it among my posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest extends PublishTestBase {

    /**
     * Eight characters, so it passes the five-character minimum that aShortTitleIsRefused checks.
     * It holds the keyword 爬山 that the search in the first test looks for.
     */
    static final String TITLE = "周末一起去爬山吧";
    static final String CONTENT = "每周六早上七点在塘朗山门口集合，新手也欢迎，一起爬山认识朋友";

    /** The dialog on top that holds the view (the main screen may open dialogs of its own meanwhile). */
    static Dialog dialogWith(int id) {
        // Robolectric keeps every dialog shown so far, including dismissed ones, so each one is
        // checked for isShowing as well.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest to the oldest dialog, so a later dialog holding the same id wins
        // over an earlier one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // Falls back to the newest dialog when no showing dialog holds the view.
        return ShadowDialog.getLatestDialog();
    }

    /** A tap on a view of the dialog on top that holds it. */
    static void tapDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        // Runs the work the click posted, such as dismissing the dialog or starting the next
        // screen, before the test goes on.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** D1 + D2 + D5 + D6: pick 兴趣找人, publish with two photos, pay from the balance, see it under 已发布. */
    @Test
    public void publishesAProviderPostAndPaysFromTheBalance() throws Exception {
        UserInfo me = member("13900002001", "用户01");
        // Puts 20 on the balance. The post costs 10, which leaves the 10 checked further down.
        recharge(me, 20);
        // Logs in with user info fetched after the recharge, so the session already holds the new
        // balance.
        ActivityController<MainActivity> controller = mainAs(ok(api().userInfo()).getData().getUserInfo());
        MainActivity main = controller.get();

        PublishDialog.createSelectPublishContent(main, 2);
        tapDialog(R.id.rbPublishProvider);
        ViewGroup tags = dialogWith(R.id.flContent).findViewById(R.id.flContent);
        // Picks by position in the tag layout, so a change in the order of the tags changes which
        // category is chosen.
        tags.getChildAt(6).performClick(); // 兴趣找人
        tapDialog(R.id.tvGoPublish);
        PublishProviderActivity page = opened(PublishProviderActivity.class);
        assertEquals("兴趣找人发布", text(page, R.id.tv_top_title));
        click(page, R.id.tvAnli); // 查看样例
        TextView sample = opened(InterestDetailActivity.class).findViewById(R.id.title);
        // The sample page loads its title from the server, so the check waits for it instead of
        // reading it at once.
        server.await(() -> sample.getText().toString().equals("兴趣找人发布样例"));

        click(page, R.id.tvSelectedCategory);
        ViewGroup subCategories = dialogWith(R.id.tflLabelOne).findViewById(R.id.tflLabelOne);
        subCategories.getChildAt(0).performClick();
        // The label the page shows after the pick is later compared with the sub-category stored
        // on the post.
        String subCategory = text(page, R.id.tvSelectedCategory);
        assertTrue(!subCategory.isEmpty());
        type(page, R.id.etTitle, TITLE);
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.tvSelectedLocation);
        // The newest dialog is the place picker. Province, city and district are checked on the
        // post, and the search below uses the same three.
        Seed.pickPlace(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "浙江省", "杭州市", "西湖区");
        List<File> photos = pickPhotos(page, 2);
        click(page, R.id.tv_submit);
        // The page finishes only after the server answered the submit; the charge screen is opened
        // afterwards.
        server.await(page::isFinishing);

        PublishProviderChargeDialog charge = opened(PublishProviderChargeDialog.class);
        // Defaults to 0 when the extra is missing, so the check fails unless the screen was told
        // the balance covers the fee.
        assertEquals(1, charge.getIntent().getIntExtra("isBalanceEnough", 0));
        click(charge, R.id.clCharge);
        // myPosts returns the newest post first, so index 0 is the post just made. The poll waits
        // until its payment is recorded as successful.
        server.await(() -> myPosts(PublishContentTypeEnum.PROVIDER).get(0).getPayStatus() == PublishContentPayStatusEnum.PAY_SUCCESS.getCode());

        PublishContent post = myPosts(PublishContentTypeEnum.PROVIDER).get(0);
        assertEquals(TITLE, post.getTitle());
        assertEquals(subCategory, post.getSubCategory());
        assertEquals(PublishContentStatusEnum.PUBLISHING.getCode(), (int) post.getStatus());
        List<String> pics = JsonUtil.fromJsonToList(post.getPics());
        assertEquals(photos.size(), pics.size());
        // Uploaded photos are stored as URLs under the server's files path, not as the local cache
        // paths.
        assertTrue(pics.get(0).startsWith(server.server.baseUrl() + "files/"));
        // 20 recharged minus 10 paid leaves 10.
        assertEquals(10.0, ok(api().userInfo()).getData().getUserInfo().getBalance(), 0.001);
        assertEquals("浙江省", post.getProvince());
        // A keyword search in the same region must return this post first.
        assertEquals(post.getId(), ok(api().searchPublishContent("爬山", null, null, 2, "", "", 1, "浙江省", "杭州市", "西湖区", "[]", 1))
                .getData().getSkilledList().get(0).getId());

        tab(main, R.id.tv_tab_publish);
        ((ViewPager) root(main).findViewById(R.id.viewpager)).setCurrentItem(0);
        assertEquals("发布见面", text(main, R.id.tv_publish));
        // The pause and resume cycle runs before the nested list is read. The list is then awaited
        // until it holds exactly one row.
        controller.pause().resume();
        // The list sits two fragment levels below the main screen's fragments, and each level is
        // looked up by type.
        Fragment invitations = child(child(main.getSupportFragmentManager(), FragmentPublish.class), FragmentPublishInterest.class);
        RecyclerView mine = child(invitations, FragmentPublicshProviderCategory.class).getView().findViewById(R.id.rl_recycler);
        awaitShown(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(TITLE, text(row(mine, 0), R.id.title));
        assertEquals("已审开放中", text(row(mine, 0), R.id.tvStatus));
    }

    /** D3 + D4: a help post from the publish dialog, then its reward set on the next page (with the rule shown). */
    @Test
    public void publishesAHelpPostAndSetsItsReward() throws Exception {
        UserInfo me = member("13900002002", "用户02");
        // 100 on the balance; a 50 reward leaves the 50 checked below.
        recharge(me, 100);
        MainActivity main = mainAs(ok(api().userInfo()).getData().getUserInfo()).get();
        PublishDialog.createSelectPublishContent(main, 2);
        // With no choice tapped in the dialog, going on opens the help page.
        tapDialog(R.id.tvGoPublish);
        PublishHelpActivity page = opened(PublishHelpActivity.class);
        assertEquals("生活找人求助发布", text(page, R.id.tv_top_title));
        type(page, R.id.etTitle, "求推荐靠谱的搬家公司");
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.tvSubmit);

        EditPublishActivity reward = opened(EditPublishActivity.class);
        assertEquals("求推荐靠谱的搬家公司", text(reward, R.id.tvPublishTitle));
        ViewGroup values = reward.findViewById(R.id.tflRewardValue);
        // Position 2 of the reward values. The balance and the label checks depend on it being 50.
        values.getChildAt(2).performClick(); // 50助币
        click(reward, R.id.tvSubmitReward);
        server.await(() -> text(reward, R.id.tvHasReward).equals("已悬赏：50"));
        assertEquals(50, myPosts(PublishContentTypeEnum.HELP).get(0).getRewardCoin());
        assertEquals(50.0, ok(api().userInfo()).getData().getUserInfo().getBalance(), 0.001);

        click(reward, R.id.tvRewardRule);
        // The newest dialog is the one the rule link opened.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString().contains("悬赏金额只能增加"));
    }

    /** 发布见面 on the 发布 tab opens the help page with no category: a boy's post is listed under 求助; a refused one leaves no card. */
    @Test
    public void aBoyPublishesFromThePublishTab() throws Exception {
        member("13900002006", "用户06");
        // The user returned after setting gender to 1 is the one logged in.
        MainActivity main = mainAs(ok(api().editUserInfo("gender", "1")).getData().getUserInfo()).get();
        tab(main, R.id.tv_tab_publish);
        ((ViewPager) root(main).findViewById(R.id.viewpager)).setCurrentItem(0); // 我的邀约
        click(main, R.id.tv_publish);
        PublishHelpActivity page = opened(PublishHelpActivity.class);
        // Without a category, the title differs from the 生活找人求助发布 shown when the page is reached
        // through the dialog.
        assertEquals("求助发布", text(page, R.id.tv_top_title));
        type(page, R.id.etTitle, "求推荐靠谱的搬家公司");
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.tvSubmit);
        opened(EditPublishActivity.class);

        // A direct call with an empty title is refused with a message, not stored.
        assertEquals("请填写标题", api().publishSkilled(0L, PublishContentTypeEnum.HELP.getCode(), "", "", "广东省", "深圳市", "南山区",
                "", CONTENT, "[]", 0, "").blockingFirst().getMsg());
        // Only the post made through the page exists; the refused call added none.
        assertEquals(1, myPosts(PublishContentTypeEnum.HELP).size());
        List<PublishContent> feed = ok(api().nearbySkilled(0, null, null, PublishContentTypeEnum.HELP.getCode(), "", "", 1,
                "广东省", "深圳市", "南山区", "[]", 1)).getData().getSkilledList();
        assertEquals(1, feed.size());
        assertEquals("求推荐靠谱的搬家公司", feed.get(0).getTitle());
    }

    /** The title must have at least 5 characters: the code's message, and nothing reaches the server. */
    @Test
    public void aShortTitleIsRefused() throws Exception {
        mainAs(member("13900002003", "用户03"));
        // Built directly with a category extra, so the publish dialog is skipped.
        PublishProviderActivity page = Robolectric.buildActivity(PublishProviderActivity.class,
                new Intent().putExtra("category", "兴趣找人")).setup().get();
        click(page, R.id.tvSelectedCategory);
        ((ViewGroup) dialogWith(R.id.tflLabelOne).findViewById(R.id.tflLabelOne)).getChildAt(0).performClick();
        type(page, R.id.etTitle, "爬山");
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.tv_submit);
        assertEquals("标题至少5个字以上！", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server, so the user has no provider posts.
        assertTrue(myPosts(PublishContentTypeEnum.PROVIDER).isEmpty());
    }

    /**
     * Another contact phone must pass the SMS check: an empty code before any was sent and a wrong
     * code are refused, the right one goes on the post.
     */
    @Test
    public void anotherPhoneIsVerifiedBySms() throws Exception {
        MainActivity main = mainAs(member("13900002005", "用户05")).get();
        PublishDialog.createSelectPublishContent(main, 2);
        tapDialog(R.id.tvGoPublish);
        PublishHelpActivity page = opened(PublishHelpActivity.class);
        click(page, R.id.tvPhone);
        // The verify dialog is found by its code box, which the page's own dialogs lack.
        Dialog verify = dialogWith(R.id.etVerifyCode);
        ((TextView) verify.findViewById(R.id.etPhone)).setText("13700002005");
        verify.findViewById(R.id.tvSubmit).performClick();
        // Submitting before any code was sent is refused, and the page keeps the member's own
        // number.
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("13900002005", text(page, R.id.tvPhone));
        verify.findViewById(R.id.tvSendCode).performClick();
        // the dialog moves the focus to the code box once the code's answer has reached it
        server.await(() -> verify.findViewById(R.id.etVerifyCode).isFocused());
        ((TextView) verify.findViewById(R.id.etVerifyCode)).setText("000000".equals(server.smsCode("13700002005")) ? "111111" : "000000");
        // The code set above always differs from the server's, because it picks whichever of two
        // values the server did not send.
        verify.findViewById(R.id.tvSubmit).performClick();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        ((TextView) verify.findViewById(R.id.etVerifyCode)).setText(server.smsCode("13700002005"));
        // With the server's code, the new number replaces the old one on the page.
        verify.findViewById(R.id.tvSubmit).performClick();
        assertEquals("13700002005", text(page, R.id.tvPhone));

        type(page, R.id.etTitle, "求推荐靠谱的搬家公司");
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.tvSubmit);
        server.await(page::isFinishing);
        // The verified number is stored on the post as the other phone.
        assertEquals("13700002005", myPosts(PublishContentTypeEnum.HELP).get(0).getOtherPhone());
    }

    /** Leaving a half-written help post saves it as a draft; publishing again opens it filled in. */
    @Test
    public void aDraftIsSavedAndRestored() throws Exception {
        MainActivity main = mainAs(member("13900002004", "用户04")).get();
        PublishDialog.createSelectPublishContent(main, 2);
        tapDialog(R.id.tvGoPublish);
        PublishHelpActivity page = opened(PublishHelpActivity.class);
        type(page, R.id.etTitle, "求推荐靠谱的搬家公司");
        type(page, R.id.etContent, CONTENT);
        click(page, R.id.iv_back);
        // Choosing to save the draft finishes the page at once.
        tapDialog(R.id.tvFirst); // 保存草稿并退出
        assertTrue(page.isFinishing());

        // A different entry dialog, to show the draft does not depend on the path used first.
        PublishDialog.createSelectProviderOrHelp(main);
        tapDialog(R.id.ivPublishHelp);
        PublishHelpActivity again = opened(PublishHelpActivity.class);
        assertEquals("求推荐靠谱的搬家公司", text(again, R.id.etTitle));
        assertEquals(CONTENT, text(again, R.id.etContent));
        // The restored page also shows the category title of the first visit.
        assertEquals("生活找人求助发布", text(again, R.id.tv_top_title));
    }

    /**
     * Photos chosen in the picker (its answer), the files written once the nine-photo grid holds
     * them: Robolectric cannot decode a file for a preview, a missing one is skipped.
     */
    List<File> pickPhotos(Activity page, int count) throws Exception {
        // Granted up front so the tap on the grid goes to the picker and not to a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView grid = page.findViewById(R.id.personal_pic);
        // The first cell of the grid is the one that opens the picker.
        row(grid, 0).performClick();
        // The picker's intent is kept so a result can be sent back to the same request.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Paths in the page's cache, for example photo0.png and photo1.png when count is 2.
            files.add(new File(page.getCacheDir(), "photo" + i + ".png"));
        }
        ArrayList<String> paths = new ArrayList<>();
        files.forEach(f -> paths.add(f.getPath()));
        // The page reads the chosen paths from this extra key.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", paths));
        for (File f : files) {
            // Each file gets a 40 by 30 RGB PNG, written only after the grid took the paths.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        }
        return files;
    }
}
