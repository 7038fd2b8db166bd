/*
 * Drives the settings page through real taps against the local server and checks both the screen
 * and what the server stored. Each test first calls `open`, which registers a fresh account, makes
 * it the app's user and fetches the system config, so both are in place before the page is
 * created. `selected` reads a switch's state from the view's selected flag. Steps whose answer
 * needs a network round trip wait with `server.await`, while clicks that act at once are followed
 * by plain asserts.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.net.util.DownloadUtil;
import com.quanenia.renmai.ui.activity.WebViewActivity;
import com.quanenia.renmai.ui.activity.mine.MineBlockedListActivity;
import com.quanenia.renmai.ui.activity.mine.MineSettingActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * G1 settings, opened as the mine page opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingJobsTest extends LoginTestBase {

    /**
     * Registers the number with a fixed password and stores the returned user as the current one.
     * It then waits on `call` for the system config result before building the page.
     */
    MineSettingActivity open(String mobile) throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(server.register(mobile, "password1"));
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        return open(MineSettingActivity.class);
    }

    static boolean selected(Activity page, int id) {
        // A switch's state is the view's selected flag, not a checked property.
        return page.findViewById(id).isSelected();
    }

    /** Switches reach the server; version check (newest, then a released one); cache; links; staff-only row; Alipay sign-in cancelled. */
    @Test
    public void switchesVersionCacheAndLinks() throws Exception {
        MineSettingActivity page = open("13900000041");
        // A new account starts with message notifications selected, so the first click turns them
        // off.
        assertTrue(selected(page, R.id.iv_message_switch));
        click(page, R.id.cl_message_switch);
        server.await(() -> !selected(page, R.id.iv_message_switch));
        click(page, R.id.ivLocationPrivate);
        server.await(() -> selected(page, R.id.ivLocationPrivate));
        // Reading the user back from the server proves the toggles were saved and not only drawn:
        // SMS notifications read 0 and location private reads 1.
        UserInfo stored = call(cb -> HttpModelUtil.getInstance().getUserInfo(cb));
        assertEquals(0, (int) stored.getSmsNotificationSwitch());
        assertEquals(1, (int) stored.getLocationPrivateSwitch());

        // With only 0.9 released, the check answers with the up-to-date toast. Once 2.0 is
        // released, the same click shows the update dialog naming 2.0.
        server.server.release("0.9", new byte[]{1}, false);
        click(page, R.id.cl_current_version);
        server.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.server.release("2.0", new byte[]{1, 2}, false);
        click(page, R.id.cl_current_version);
        server.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本 2.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // A 4096-byte file in the download folder gives clear cache something to remove. The
        // assert after the click checks that the file itself is gone, not just that the toast
        // appeared.
        File cached = new File(DownloadUtil.PATH_CHALLENGE_DOWNLOAD, "old.apk");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // The toast is read without waiting, so clearing finishes within the click.
        click(page, R.id.tv_clear_cache);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // The Alipay sign-in ends without a grant here, so binding ends in the failure toast.
        click(page, R.id.cl_bind_alipay);
        server.await(() -> "支付宝授权失败".equals(ShadowToast.getTextOfLatestToast()));

        // The account manager row is hidden for this user, yet it still takes a click, which only
        // shows the invite-only toast.
        assertEquals(View.GONE, page.findViewById(R.id.cl_account_manager).getVisibility());
        click(page, R.id.cl_account_manager);
        assertEquals("您不在内测受邀用户名单，敬请期待！", ShadowToast.getTextOfLatestToast());
        click(page, R.id.cl_blocked_list);
        started(MineBlockedListActivity.class);
        click(page, R.id.cl_about_mine);
        // The about row opens the web page with its title set to 关于我们.
        assertEquals("关于我们", text(started(WebViewActivity.class), R.id.tv_top_title));
    }

    /** Account deletion: confirm, pick a reason; the server drops the account and the app logs out. */
    @Test
    public void deletingTheAccountLogsOut() throws Exception {
        MineSettingActivity page = open("13900000042");
        click(page, R.id.cl_account_destroy);
        // The confirm dialog's tv_cancel button carries the 确定注销 label, so clicking it goes ahead
        // with deletion.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定注销", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        confirm.findViewById(R.id.tv_cancel).performClick();
        // The next dialog asks for a reason, and choosing tvNoPlay sends the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNoPlay).performClick();
        // The page finishing marks the logout. After it the app holds no user.
        server.await(page::isFinishing);
        assertNull(RuntimeData.getInstance().getUserInfo());
        // Logging in with the old credentials now gets the wrong-number-or-password answer, which
        // shows the server dropped the account.
        assertEquals("手机号或密码错误", this.<UserInfo>call(cb -> HttpModelUtil.getInstance().loginByPassword("13900000042", "password1", cb)));
    }
}
