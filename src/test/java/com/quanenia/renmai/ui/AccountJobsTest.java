package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.ui.activity.LoginBindPhoneActivity;
import com.quanenia.renmai.ui.activity.mine.MineCompleteInfoActivity;
import com.quanenia.renmai.ui.activity.mine.MineEditPersonalActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Account jobs of a logged-in user against the stand-in server: A5 change phone, A7 forced profile completion,
 * A8 account switch and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends LoginTestBase {

    /** A5: change the phone from the edit-profile page's button; the user gets the new number. */
    @Test
    public void changesThePhoneFromTheProfile() throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(server.register("13900000006", "password6"));
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb)); // as the app does at its start
        click(Robolectric.buildActivity(MineEditPersonalActivity.class).setup().get(), R.id.tv_change_phone_number);
        LoginBindPhoneActivity page = started(LoginBindPhoneActivity.class);
        assertEquals("更换手机号", text(page, R.id.tv_top_title));

        String mobile = "13900000016";
        type(page, R.id.et_phone, mobile);
        click(page, R.id.tv_resend);
        server.await(() -> text(page, R.id.tv_resend).endsWith("后重发"));
        type(page, R.id.et_verifty, server.smsCode(mobile));
        click(page, R.id.tv_submit);
        server.await(page::isFinishing);
        assertEquals(mobile, RuntimeData.getInstance().getUserInfo().getMobile());
    }

    /** A7: a new account must fill in avatar and nickname; back is refused; the upload and the profile reach the server. */
    @Test
    public void completesTheFirstPageOfTheProfile() throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(server.register("13900000007", "password7"));
        MineCompleteInfoActivity page = Robolectric.buildActivity(MineCompleteInfoActivity.class).setup().get();
        click(page, R.id.iv_back);
        assertEquals("请先完善您的基本信息", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        File avatar = new File(page.getCacheDir(), "avatar.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(page, R.id.ivPic);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(avatar.getPath()))));
        // Written only now: Robolectric (SDK 35) cannot decode a file for the preview's setImageURI, a missing one it skips.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", avatar);
        type(page, R.id.etNickname, "小明");
        click(page, R.id.btn_next);
        server.await(page::isFinishing);

        UserInfo user = RuntimeData.getInstance().getUserInfo();
        assertEquals("小明", user.getNickname());
        assertTrue(user.getPhotos().contains(server.server.baseUrl() + "files/"));
    }

    /** A8: switching accounts moves IM to the new user; logout clears RuntimeData, SpConfig and IM and drops the session. */
    @Test
    public void accountSwitchAndLogout() throws Exception {
        // Each step waits for its own token refresh, so no refresh of an earlier step is still on its way.
        UserInfo first = server.register("13900000008", "password8");
        String anonymous = TokenUtil.getToken();
        UserInfoHandleUtil.OnUserInfoFresh(first);
        server.await(() -> !anonymous.equals(TokenUtil.getToken()));
        server.await(() -> first.getTimIdentity().equals(V2TIMManager.getInstance().getLoginUser()));

        UserInfo second = server.register("13900000018", "password8");
        String firstToken = TokenUtil.getToken();
        UserInfoHandleUtil.OnUserInfoFresh(second, false, true);
        server.await(() -> !firstToken.equals(TokenUtil.getToken()));
        server.await(() -> second.getTimIdentity().equals(V2TIMManager.getInstance().getLoginUser()));
        assertEquals(second.getId(), RuntimeData.getInstance().getUserInfo().getId());

        String token = TokenUtil.getToken();
        UserInfoHandleUtil.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(RuntimeData.getInstance().getUserInfo());
        assertNull(SpConfig.getInstance().synUserInfoFromLocal());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        server.await(() -> !token.equals(TokenUtil.getToken()));
        assertEquals("请先登录", this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)));
    }
}
