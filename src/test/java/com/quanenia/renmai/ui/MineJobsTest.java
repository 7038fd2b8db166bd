package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.ui.activity.AttentionUserActivity;
import com.quanenia.renmai.ui.activity.CollectListActivity;
import com.quanenia.renmai.ui.activity.FeedbackActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailMoreActivity;
import com.quanenia.renmai.ui.activity.mine.MineCertificateActivity;
import com.quanenia.renmai.ui.activity.mine.MineEditPersonalActivity;
import com.quanenia.renmai.ui.activity.mine.MineLabelActivity;
import com.quanenia.renmai.ui.activity.mine.MineNickActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Mine tab and profile jobs (E1-E11) of a logged-in user against the stand-in server, entered from the mine tab
 * or by the intent their callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends PublishTestBase {

    /** The main screen of a new logged-in user, showing the mine tab. */
    MainActivity mineTab(String mobile) throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(account(mobile, "我"));
        return mineTab();
    }

    /** Text of a view of the page itself (the profile page also holds a fragment, which text() would look in). */
    static String pageText(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Whether a shown view (a list row ...) carries this text. */
    static boolean shows(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Picks a picture in the picker the page started, as BGAPhotoPickerActivity answers. */
    static void pickPicture(Activity page, String name) throws Exception {
        File picture = new File(page.getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }

    /** E1 + E3: a new nickname typed on the edit page reaches the server and shows on the mine tab. */
    @Test
    public void editsTheNickname() throws Exception {
        MainActivity main = mineTab("13900000101");
        click(main, R.id.tvEditInfo);
        MineEditPersonalActivity edit = started(MineEditPersonalActivity.class);
        click(edit, R.id.rl_nick);
        MineNickActivity nick = started(MineNickActivity.class);
        type(nick, R.id.et_nickname, "新名字");
        click(nick, R.id.tv_save);
        server.await(nick::isFinishing);

        assertEquals("新名字", text(main, R.id.tv_nick_name));
        assertEquals("新名字", this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getNickname());
    }

    /** E3: an empty nickname is refused with the page's message. */
    @Test
    public void refusesAnEmptyNickname() throws Exception {
        MainActivity main = mineTab("13900000102");
        click(main, R.id.tvEditInfo);
        click(started(MineEditPersonalActivity.class), R.id.rl_nick);
        MineNickActivity nick = started(MineNickActivity.class);
        type(nick, R.id.et_nickname, "");
        click(nick, R.id.tv_save);
        assertEquals("请输入昵称内容", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    /** E2: a picture picked for the avatar is uploaded and saved as the user's photos. */
    @Test
    public void uploadsTheAvatar() throws Exception {
        MainActivity main = mineTab("13900000103");
        click(main, R.id.tvEditInfo);
        MineEditPersonalActivity edit = started(MineEditPersonalActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(edit, R.id.ivPic);
        pickPicture(edit, "avatar.png");
        server.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        String photos = RuntimeData.getInstance().getUserInfo().getPhotos();
        assertTrue(photos, photos.startsWith("[\"" + server.server.baseUrl() + "files/"));
        assertEquals(photos, this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getPhotos());
    }

    /** E4: labels are saved only when 3 are chosen; the server gets exactly those 3. */
    @Test
    public void choosesThreeLabels() throws Exception {
        mineTab("13900000104");
        server.await(() -> RuntimeData.getInstance().getSystemConfigClient().getCharacterBoyJson().length() > 0);
        String options = RuntimeData.getInstance().getSystemConfigClient().getCharacterBoyJson();
        MineLabelActivity page = Robolectric.buildActivity(MineLabelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineLabelActivity.class).putExtra("label", options)).setup().get();
        ViewGroup labels = page.findViewById(R.id.fl_label);
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        click(page, R.id.tv_bind_finish);
        assertEquals("至少选择3个标签哦", ShadowToast.getTextOfLatestToast());

        labels.getChildAt(1).performClick();
        click(page, R.id.tv_bind_finish);
        server.await(page::isFinishing);
        assertEquals(options, this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getCharacterLabel());
    }

    /** E5 + E9: a user's profile counts their live posts (发布); following them from it puts them in "my follows" (opened from the mine tab). */
    @Test
    public void followsAUserFromTheirProfile() throws Exception {
        UserInfo other = account("13900000105", "老张");
        listedPost(other, "周末一起去爬山");
        ok(api().publishSkilled(0L, PublishContentTypeEnum.HELP.getCode(), "生活找人", "", "广东省", "深圳市", "南山区",
                "求推荐靠谱的搬家公司", PublishJobsTest.CONTENT, "[]", 0, ""));
        MainActivity main = mineTab("13900000205");
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", other.getId().longValue());
        PersonalDetailActivity profile = started(PersonalDetailActivity.class);
        server.await(() -> "老张".equals(pageText(profile, R.id.tv_nick)) && "关注".equals(pageText(profile, R.id.tvAttention)));
        assertEquals("2", pageText(profile, R.id.tvProviderCount));
        profile.findViewById(R.id.tvAttention).performClick();
        server.await(() -> "已关注".equals(pageText(profile, R.id.tvAttention)));
        profile.finish();

        click(main, R.id.ll_attention);
        AttentionUserActivity follows = started(AttentionUserActivity.class);
        server.await(() -> shows(follows, "老张"));
    }

    /** E6: blocking from the profile's "more" page, after confirming, puts the user on the server's blacklist. */
    @Test
    public void blocksAUserFromTheMorePage() throws Exception {
        UserInfo other = account("13900000106", "老李");
        mineTab("13900000206");
        MeetUtils.startActivity(new Intent(RuntimeEnvironment.getApplication(), PersonalDetailMoreActivity.class)
                .putExtra("userId", other.getId().longValue()).putExtra("avatorUrl", ""));
        PersonalDetailMoreActivity more = started(PersonalDetailMoreActivity.class);
        click(more, R.id.cl_blocked);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        server.await(() -> "已拉黑，可以设置—黑名单中左滑移出！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(other.getId(), RetrofitManager.getInstance().getServer().myBlackList(1).blockingFirst()
                .getData().getBlackList().get(0).getTargetId());
    }

    /** E8: feedback with text and a photo, from the mine tab's menu, reaches the server as FEED_BACK with the uploaded picture. */
    @Test
    public void sendsFeedback() throws Exception {
        MainActivity main = mineTab("13900000107");
        menu(main, "投诉建议");
        FeedbackActivity page = started(FeedbackActivity.class);
        type(page, R.id.et_content, "希望多些分类");
        ViewGroup photos = page.findViewById(R.id.report_pic);
        photos.getChildAt(0).performClick();
        pickPicture(page, "feedback.png");
        click(page, R.id.tv_submit);
        server.await(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject report = server.server.reportsOf(RuntimeData.getInstance().getUserInfo().getId()).get(0);
        assertEquals(ReportTypeEnum.FEED_BACK.getCode(), report.get("type").getAsInt());
        assertEquals("希望多些分类", report.get("content").getAsString());
        assertTrue(report.get("pictures").getAsString().contains(server.server.baseUrl() + "files/"));
        assertEquals("", text(page, R.id.et_content));
    }

    /** E10: a collected post shows in the collections list opened from the mine tab. */
    @Test
    public void listsCollectedPosts() throws Exception {
        account("13900000108", "老王");
        long post = RetrofitManager.getInstance().getServer().publishSkilled(0L, PublishContentTypeEnum.HELP.getCode(), "家政", null, null, null, null,
                "找人打扫房间", "周末上午两小时", null, 0, null).blockingFirst().getData().getPublishContent().getId();
        MainActivity main = mineTab("13900000208");
        this.<String>call(cb -> HttpModelUtil.getInstance().addAttention(post, AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode(), cb));

        click(main, R.id.llCollect);
        CollectListActivity page = started(CollectListActivity.class);
        server.await(() -> shows(page, "找人打扫房间"));
    }

    /** E11: a real name and a valid ID number pass the certification; the form locks; back on the mine tab the user shows certified. */
    @Test
    public void certifiesTheRealName() throws Exception {
        MainActivity main = mineTab("13900000109");
        menu(main, "身份认证");
        MineCertificateActivity page = started(MineCertificateActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("真实姓名", ((TextView) page.findViewById(R.id.name)).getHint().toString());
        assertEquals("身份证号", ((TextView) page.findViewById(R.id.id_no)).getHint().toString());
        type(page, R.id.name, "张三");
        type(page, R.id.id_no, "11010519491231002X");
        click(page, R.id.btn_submit);
        server.await(() -> "已完成认证".equals(text(page, R.id.btn_submit)));
        assertFalse(page.findViewById(R.id.name).isEnabled());
        assertEquals("恭喜您，已完成认证！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        page.finish();
        main.findViewById(R.id.tv_tab_interest).performClick();
        main.findViewById(R.id.tv_tab_mine).performClick();
        server.await(() -> "普通认证".equals(text(main, R.id.tvUserType)));
        click(main, R.id.tvOpenNoFree);
        assertEquals("已认证", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)).getText().toString());
    }
}
