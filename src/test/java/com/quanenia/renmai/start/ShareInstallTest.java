package com.quanenia.renmai.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.sharetrace.ShareInstallInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The share link found at the app's first start (ShareTrace) kept as the install info that the
 * token request carries (ConsultingJobsTest: the account then made credits the sharer).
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
}
