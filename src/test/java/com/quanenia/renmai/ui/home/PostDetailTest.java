/*
 * Robolectric tests that open the post detail, big image viewer, search and report screens
 * directly, with the extras their callers put in, against the server rule. Each test seeds
 * accounts and posts through Seed and signs in on the device. It taps through the screen with
 * Seed.tap, which waits 1.1 s of looper time after each click. It then checks what the screen
 * shows and, for follow and collect, what the server recorded, read back through the app's
 * Retrofit client by attention(). The device state is reset before and after every test, and the
 * list and intent helpers are shared with HomeFeedTest.
 */
package com.quanenia.renmai.ui.home;

import static com.quanenia.renmai.ui.home.HomeFeedTest.HELP;
import static com.quanenia.renmai.ui.home.HomeFeedTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.ui.activity.BigImageActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.ReportActivity;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * B7 content detail, B6 search and E7 report, opened with the extras their callers put in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Before
    @After
    public void freshDevice() {
        Seed.freshDevice();
    }

    private static int attention(long targetId, AttentionTypeEnum type) {
        // Asks the server, with the session of the last login, whether the target is followed or
        // collected. The tests expect 1 after a follow or a collect.
        return RetrofitManager.getInstance().getServer().attentionStatus(targetId, type.getCode())
                .blockingFirst().getData().getHasAttention();
    }

    /** A tap at the right end of a view (the fifth star of a rating bar). */
    private static void tapEnd(View v) {
        // Down and up share one timestamp, so the pair is a tap and not a long press.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x = width − 1 lands on the right end, which selects the highest rating; the view
            // must already have a width, or x would be −1.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() - 1, v.getHeight() / 2f, 0));
        }
    }

    @Test
    public void detailFollowsCollectsRatesSharesAndReports() throws Exception {
        long poster = Seed.account(server, "13800000021").getId();
        long id = Seed.post(HELP, "生活找人", "水电安装", "广州市", "电脑修理");
        Seed.signIn(server, "13800000022");
        // Requests the system configuration and waits until its share entry is loaded before the
        // detail opens, ahead of the share step below.
        HttpModelUtil.getInstance().getSystemConfig(null);
        server.await(() -> RuntimeData.getInstance().getSystemConfigClient().getShareEntry() != null);
        InterestDetailActivity detail = Robolectric.buildActivity(InterestDetailActivity.class,
                new Intent(BaseApplication.getContext(), InterestDetailActivity.class).putExtra("publishContentId", id)).setup().get();
        TextView follow = detail.findViewById(R.id.tvAttention);
        // Waiting for the "not followed" label means the detail and the follow status have both
        // loaded, so the follow tap acts on a known state.
        server.await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("电脑修理", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        Seed.tap(follow);
        server.await(() -> "已关注".equals(follow.getText().toString()));
        // The server must now record that the signed-in user follows the poster.
        assertEquals(1, attention(poster, AttentionTypeEnum.NO));

        TextView collect = detail.findViewById(R.id.ivCollect);
        Seed.tap(collect);
        server.await(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, attention(id, AttentionTypeEnum.COLLECT_PUBLISHCONTENT));

        Seed.tap(detail.findViewById(R.id.tvClickRate));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Rating at the right end of the bar in the dialog, then submitting, must add one rating,
        // and the average shown becomes "5.0".
        tapEnd(dialog.findViewById(R.id.rateBar));
        Seed.tap(dialog.findViewById(R.id.tvSubmit));
        RecyclerView rates = detail.findViewById(R.id.rl_recycler);
        server.await(() -> rates.getAdapter().getItemCount() == 1);
        assertEquals("5.0", ((TextView) detail.findViewById(R.id.tvRate)).getText().toString());
        // Lays out the rating list so its first row is a child whose thumbs-up counter can be
        // tapped.
        rates.measure(0, 0);
        rates.layout(0, 0, 480, 1600);
        TextView thumbs = rates.getChildAt(0).findViewById(R.id.tvThumUpCount);
        Seed.tap(thumbs);
        server.await(() -> "1".equals(thumbs.getText().toString()));

        Seed.tap(detail.findViewById(R.id.iv_share));
        // The last share recorded by ShareAction must link to the poster's id.
        List<ShareAction.Shared> shared = ShareAction.shared();
        assertTrue(shared.get(shared.size() - 1).url.endsWith("userId=" + poster));

        Seed.tap(detail.findViewById(R.id.avatar));
        Intent profile = nextStarted();
        assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(poster, profile.getLongExtra("userId", 0));

        Seed.tap(detail.findViewById(R.id.iv_report));
        // Taken from the detail activity's own shadow rather than the application queue used
        // above.
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // As from the feed card, the report extra userId carries the post id.
        assertEquals(id, report.getLongExtra("userId", 0));
        assertEquals(ReportTypeEnum.REPORT_PUBLISHCONTENT.getCode(), report.getIntExtra("type", 0));
    }

    @Test
    public void aPictureOpensTheBigViewerWhichATapCloses() throws Exception {
        Seed.account(server, "13800000026");
        // A JSON array of two image URLs served under the server's files/ path.
        String pics = "[\"" + server.server.baseUrl() + "files/a.png\",\"" + server.server.baseUrl() + "files/b.png\"]";
        long id = RetrofitManager.getInstance().getServer().publishSkilled(null, HELP, "生活找人", "", "广东省", "广州市", "天河区",
                "看图", "看图说明", pics, 1, null).blockingFirst().getData().getPublishContent().getId();
        InterestDetailActivity detail = Robolectric.buildActivity(InterestDetailActivity.class,
                new Intent(BaseApplication.getContext(), InterestDetailActivity.class).putExtra("publishContentId", id)).setup().get();
        TextView count = detail.findViewById(R.id.tvPicCount);
        // "1/2" means the first of the two pictures is shown, so both URLs reached the detail.
        server.await(() -> "1/2".equals(count.getText().toString()));
        List<ImageView> images = new ArrayList<>();
        Seed.collect(detail.findViewById(R.id.viewpager), ImageView.class, images);
        Seed.tap(images.get(0));
        Intent big = nextStarted();
        // The big viewer receives both URLs in its ImageUrl list, not just the tapped one.
        assertEquals(2, big.getStringArrayListExtra("ImageUrl").size());

        BigImageActivity viewer = Robolectric.buildActivity(BigImageActivity.class, big).setup().get();
        images.clear();
        Seed.collect(viewer.findViewById(R.id.viewpager), ImageView.class, images);
        Seed.tap(images.get(0));
        // A tap on a picture in the viewer must close it.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void searchFindsAStoredPostAndAnEmptySearchIsRefused() throws Exception {
        long poster = Seed.account(server, "13800000023").getId();
        long id = Seed.post(HELP, "生活找人", "水电安装", "广州市", "找人修空调");
        // A second post in the same category that does not contain the search word, so the search
        // must pick one post out of two.
        Seed.post(HELP, "生活找人", "水电安装", "广州市", "找人刷墙");
        Seed.signIn(server, "13800000027");
        Intent intent = new Intent(BaseApplication.getContext(), SearchUserActivity.class)
                .putExtra("interestCategory", HELP).putExtra("category", "").putExtra("subCategory", "");
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        // Searching with an empty box is refused with a toast and sends nothing.
        Seed.tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.etSearch)).setText("空调");
        Seed.tap(search.findViewById(R.id.tvSearch));
        RecyclerView list = search.findViewById(R.id.rl_recycler);
        server.await(() -> list.getAdapter().getItemCount() == 1);
        // Reuses the reflection helper, so SearchUserActivity itself must declare the dataLists
        // field.
        assertEquals(id, HomeFeedTest.shown(search).get(0).getId().longValue());

        ((EditText) search.findViewById(R.id.etSearch)).setText(String.valueOf(poster));
        Seed.tap(search.findViewById(R.id.tvSearch));
        ViewGroup users = search.findViewById(R.id.flUsers);
        server.await(() -> users.getChildCount() == 1);
        Seed.tap(users.getChildAt(0));
        // Tapping the user result opens a screen for that user's id.
        assertEquals(poster, nextStarted().getLongExtra("userId", 0));
    }

    @Test
    public void reportReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        long other = Seed.account(server, "13800000024").getId();
        Seed.signIn(server, "13800000025");
        // Only userId is passed, so the screen falls back to a user report, as its title shows.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(BaseApplication.getContext(), ReportActivity.class).putExtra("userId", other)).setup().get();
        assertEquals(ReportTypeEnum.REPORT_USER.getDesc(), ((TextView) report.findViewById(R.id.tvTopTitle)).getText().toString());
        // A report with neither text nor picture is refused with a toast.
        Seed.tap(report.findViewById(R.id.tv_submit));
        assertEquals("请写下举报原因或上传图片", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_content)).setText("发广告骚扰");
        RecyclerView pics = report.findViewById(R.id.report_pic);
        pics.measure(0, 0);
        // Laying out the picture list makes its first slot a child, and tapping that slot opens
        // the picture picker for a result.
        pics.layout(0, 0, 480, 480);
        Seed.tap(pics.getChildAt(0));
        File shot = new File(report.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes a real 40×30 PNG, so the path returned below points to an existing image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(report).getNextStartedActivityForResult();
        // Delivers the picker's answer directly, with the chosen path under EXTRA_SELECTED_PHOTOS,
        // the key the picker returns.
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(List.of(shot.getPath()))));
        Seed.tap(report.findViewById(R.id.tv_submit));
        // A successful submit finishes the screen, so the test waits for that and then checks the
        // success toast.
        server.await(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
