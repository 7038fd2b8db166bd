package com.quanenia.renmai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.service.HuaWeiPushService;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Entry points without a screen: the vendor push token reaching IM's offline push config once IM
 * is logged in (PushConfigUtil, and HMS handing the token to HuaWeiPushService), and the share link
 * found at the first start kept as the install info.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /** The app as started from a share link: the share page left the link on the clipboard. */
    public static class SharedLinkApp extends BaseApplication {
        @Override
        public void onCreate() {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                    ClipData.newPlainText("share", "https://share.example/down?invitationCode=AB12&u=99"));
            super.onCreate();
        }
    }

    private static long pushConfigured() {
        return ShadowLog.getLogsForTag("IM离线推送").stream().filter(l -> l.msg.startsWith("设置成功===>华为推送")).count();
    }

    @Test
    public void afterImLoginTheHuaweiPushTokenReachesImOfflinePush() throws Exception {
        Constants.DEBUG = true;
        // a screen is up when the user logs in (HMS reads its token through the top activity)
        Robolectric.buildActivity(Activity.class).setup();
        UserInfo user = new UserInfo();
        user.setId(10001L);
        user.setTimIdentity("10001");
        user.setTimUserSign("sig");

        UserInfoHandleUtil.OnUserInfoFresh(user);
        server.await(() -> pushConfigured() == 1);

        // HMS hands the token it issued to the app's push service, which passes it to IM again
        Intent tokenIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.huawei.push.action.MESSAGING_EVENT", tokenIntent.getAction());
        Robolectric.buildService(HuaWeiPushService.class, tokenIntent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pushConfigured());
    }

    @Test
    @Config(application = SharedLinkApp.class)
    public void theShareLinkOfTheFirstStartIsKeptAsInstallInfo() {
        shadowOf(Looper.getMainLooper()).idle();

        ShareInstallInfo info = SpConfig.getInstance().getShareInstallInfo();
        assertEquals("AB12", info.getInvitationCode());
        assertEquals("99", info.getUserId());
        assertTrue(info.getChannel() != null);
    }
}
