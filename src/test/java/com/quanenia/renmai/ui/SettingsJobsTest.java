/*
 * Drives three settings screens against the test server: the blocked-user list, the staff account
 * manager and the brand upgrade page. Each test builds server state first, through HttpModelUtil
 * or the rule's server object. It then opens the activity and uses server.await to wait for the
 * asynchronous loads. Only after that does it check rows, toasts, dialogs, the session token or
 * files on disk.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.AppVersion;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.util.DownloadUtil;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.ui.activity.BrandUpgradeActivity;
import com.quanenia.renmai.ui.activity.mine.MineAccountManagerActivity;
import com.quanenia.renmai.ui.activity.mine.MineBlockedListActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings jobs against the stand-in server: G2 blacklist, G4 update, E19 account manager.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends LoginTestBase {

    /** A user with a nickname, made on the server (the session is logged in as it). */
    UserInfo user(String mobile, String nickname) throws InterruptedException {
        // Registering leaves the session on the new account, so the nickname edit on the next line
        // applies to that same account.
        server.register(mobile, "password1");
        // call waits for the callback and returns the UserInfo the server sends back after the
        // edit, which is where the returned id and nickname come from.
        return call(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", nickname, cb));
    }

    /** G2: the blacklist opened as settings opens it lists the blocked user; 移除 takes them off on the server. */
    @Test
    public void listsAndRemovesABlockedUser() throws Exception {
        UserInfo blocked = user("13900000021", "小红");
        // The second account, registered last, becomes the app's user, so the block on the next
        // line is made by 小明 against 小红.
        UserInfoHandleUtil.OnUserInfoFresh(user("13900000022", "小明"));
        this.<String>call(cb -> HttpModelUtil.getInstance().addBlackList(blocked.getId(), cb));

        MineBlockedListActivity page = open(MineBlockedListActivity.class);
        // The adapter fills asynchronously, so the count is polled rather than read once right
        // after opening.
        server.await(() -> list(page).getAdapter().getItemCount() == 1);
        assertEquals("小红", rowText(page, 0, R.id.item_nick));

        // getChildAt(0) is the on-screen view of the first row, and the remove button inside it is
        // tapped directly.
        list(page).getChildAt(0).findViewById(R.id.item_remove).performClick();
        server.await(() -> list(page).getAdapter().getItemCount() == 0);
        // The server's own page 1 of the blacklist is checked as well, so an empty adapter alone
        // does not pass the test.
        assertTrue(RetrofitManager.getInstance().getServer().myBlackList(1).blockingFirst().getData().getBlackList().isEmpty());
    }

    /** E19: the staff account manager lists the main and child accounts; a tap switches the session to the child. */
    @Test
    public void listsAndSwitchesStaffAccounts() throws Exception {
        UserInfo child = user("13900000023", "客服二号");
        UserInfo main = user("13900000024", "客服一号");
        // The child is bound on the server object directly, since no app call here makes that
        // link.
        server.server.bindChildAccount(main.getId(), child.getId());
        // The token is captured before the refresh so the wait below can tell when OnUserInfoFresh
        // has replaced it; without that wait the page could load under the old account.
        String registered = TokenUtil.getToken();
        UserInfoHandleUtil.OnUserInfoFresh(main);
        server.await(() -> !registered.equals(TokenUtil.getToken()));

        MineAccountManagerActivity page = open(MineAccountManagerActivity.class);
        server.await(() -> list(page).getAdapter().getItemCount() == 2);
        // Row 0 is the main account, marked 主账号, and it carries 当前活跃 because the session is the
        // main account at this point.
        assertTrue(rowText(page, 0, R.id.item_nick).startsWith("客服一号(主账号)"));
        assertTrue(rowText(page, 0, R.id.item_nick).endsWith("当前活跃"));
        assertEquals("客服二号", rowText(page, 1, R.id.item_nick));

        String token = TokenUtil.getToken();
        list(page).getChildAt(1).performClick();
        // Both conditions are awaited because the token and RuntimeData's user may update at
        // different moments after the tap.
        server.await(() -> !token.equals(TokenUtil.getToken()) && child.getId().equals(RuntimeData.getInstance().getUserInfo().getId()));
        // The server is asked whose token the session now holds, which confirms the switch beyond
        // the local state.
        assertEquals(child.getId(), this.<UserInfo>call(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getId());
        assertTrue(rowText(page, 1, R.id.item_nick).endsWith("当前活跃"));

        list(page).getChildAt(1).findViewById(R.id.item_remove).performClick();
        // Checked without waiting: removing the child's row drops the count from 2 to 1 in the
        // list and in RuntimeData's bound users at once.
        assertEquals(1, list(page).getAdapter().getItemCount());
        assertEquals(1, RuntimeData.getInstance().getBindUsers().size());
    }

    /** G4: a brand upgrade opens as the main presenter opens it; back is refused; 立即更新 downloads the server's package and offers to install it. */
    @Test
    public void brandUpgradeDownloadsAndOffersInstall() throws Exception {
        // The bytes of the package served are kept so the downloaded file can be compared byte for
        // byte at the end.
        byte[] apk = "PK-new-version-2.0".getBytes();
        server.server.release("2.0", apk, true);
        // The AppVersion is fetched through the app's own update check, so the extra below holds
        // what the server actually released.
        AppVersion version = call(cb -> HttpModelUtil.getInstance().checkUpdate(cb));
        Bundle bundle = new Bundle();
        // brandUpgradeInfo is the extra key under which the page receives the version.
        bundle.putParcelable("brandUpgradeInfo", version);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandUpgradeActivity.class).putExtras(bundle);
        BrandUpgradeActivity page = Robolectric.buildActivity(BrandUpgradeActivity.class, intent).setup().get();
        assertEquals("应用已升级为新品牌", text(page, R.id.desc_one));

        // A back key-down is dispatched, and the page must answer with a toast rather than finish.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请务必进行升级！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        click(page, R.id.tv_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 2.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The one-element array gives the lambda a slot to write into, because
        // getNextStartedActivity hands each intent out only once and the matching one must be
        // kept.
        Intent[] install = new Intent[1];
        server.await(() -> (install[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is named app-2.0.apk, the version from the release, inside
        // DownloadUtil.downloadDir.
        assertArrayEquals(apk, Files.readAllBytes(new File(DownloadUtil.downloadDir(), "app-2.0.apk").toPath()));
    }
}
