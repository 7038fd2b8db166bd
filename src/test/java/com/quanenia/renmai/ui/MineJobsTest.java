package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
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
 * Mine tab and profile jobs (E1-E11) of a logged-in user against the stand-in server, entered by the intent their
 * callers build.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends LoginTestBase {

    /** A new account with a nickname and an avatar, as after its first login; the session stays logged in as it. */
    UserInfo account(String mobile, String nickname) throws Exception {
        register(mobile, "password1");
        this.<UserInfo>call(cb -> HttpModelUtil.getInstance().editUserInfo("photos", "[\"" + server.server.baseUrl() + "files/a.png\"]", cb));
        return call(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", nickname, cb));
    }

    /** A page of a new logged-in user, opened with a plain intent as the mine tab does (after the app loaded its config). */
    <T extends Activity> T fromMineTab(String mobile, Class<T> page) throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(account(mobile, "我"));
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        return Robolectric.buildActivity(page).setup().get();
    }

    /** Picks a picture in the picker the page started, as BGAPhotoPickerActivity answers. */
    static void pickPicture(Activity page, String name) throws Exception {
        File picture = new File(page.getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }

    /** E2 + E3: a new nickname typed on the edit page reaches the server and the logged-in user. */
    @Test
    public void editsTheNickname() throws Exception {
        MineEditPersonalActivity edit = fromMineTab("13900000101", MineEditPersonalActivity.class);
        click(edit, R.id.rl_nick);
        MineNickActivity nick = started(MineNickActivity.class);
        type(nick, R.id.et_nickname, "新名字");
        click(nick, R.id.tv_save);
        server.await(nick::isFinishing);

        assertEquals("新名字", RuntimeData.getInstance().getUserInfo().getNickname());
        assertEquals("新名字", this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getNickname());
    }

    /** E3: an empty nickname is refused with the page's message. */
    @Test
    public void refusesAnEmptyNickname() throws Exception {
        click(fromMineTab("13900000102", MineEditPersonalActivity.class), R.id.rl_nick);
        MineNickActivity nick = started(MineNickActivity.class);
        type(nick, R.id.et_nickname, "");
        click(nick, R.id.tv_save);
        assertEquals("请输入昵称内容", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
    }

    /** E2: a picture picked for the avatar is uploaded and saved as the user's photos. */
    @Test
    public void uploadsTheAvatar() throws Exception {
        MineEditPersonalActivity edit = fromMineTab("13900000103", MineEditPersonalActivity.class);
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
        UserInfoHandleUtil.OnUserInfoFresh(account("13900000104", "我"));
        String options = this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb)).getCharacterBoyJson();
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

    /** E11: a real name and a valid ID number pass the certification; the form locks. */
    @Test
    public void certifiesTheRealName() throws Exception {
        MineCertificateActivity page = fromMineTab("13900000109", MineCertificateActivity.class);
        type(page, R.id.name, "张三");
        type(page, R.id.id_no, "11010519491231002X");
        click(page, R.id.btn_submit);
        server.await(() -> "已完成认证".equals(text(page, R.id.btn_submit)));
        assertFalse(page.findViewById(R.id.name).isEnabled());
        assertEquals("恭喜您，已完成认证！", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
