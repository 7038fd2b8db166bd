package com.quanenia.renmai.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.InvitationCommissionInfo;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.net.util.TokenUtil;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;
import com.quanenia.renmai.util.HttpModelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share link found at the app's first start (ShareTrace) kept as the install info that the
 * token request carries, which credits the inviter with the account then made.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInstallTest {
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

    @Test
    @Config(application = SharedLinkApp.class)
    public void theShareLinkOfTheFirstStartIsKeptAsInstallInfo() {
        shadowOf(Looper.getMainLooper()).idle();

        ShareInstallInfo info = SpConfig.getInstance().getShareInstallInfo();
        assertEquals("AB12", info.getInvitationCode());
        assertEquals("99", info.getUserId());
    }

    /** The kept install info rides on the token request: the account then made on the device is the inviter's friend (分享赚钱). */
    @Test
    public void anAccountMadeAfterASharedInstallCreditsTheInviter() throws Exception {
        UserInfo inviter = server.register("13900000801", "password1");
        SpConfig.getInstance().saveShareInstallInfo(ShareInstallInfo.builder()
                .invitationCode(inviter.getInvitationCode()).userId(String.valueOf(inviter.getId())).build());
        TokenUtil.freshToken(null);
        server.register("13900000802", "password1");

        server.<UserInfo>ok(cb -> HttpModelUtil.getInstance().loginByPassword("13900000801", "password1", cb));
        InvitationCommissionInfo mine = server.ok(cb -> HttpModelUtil.getInstance().loadInvitationCommission(cb));
        assertEquals(1, mine.getInvitationCount());
        assertEquals(5.0, mine.getCommission(), 0.001);
    }
}
