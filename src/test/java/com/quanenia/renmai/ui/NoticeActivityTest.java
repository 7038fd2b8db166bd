/*
 * Opens the notice list with noticeType 0 and checks its rows, its title, mark-all-read and back
 * against the server that the rule field gives this test.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.ui.activity.NoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C6: the notice list opened the way the conversation list does (extra noticeType 0) shows the
 * server's notices; 全部已读 reaches the server and shows its answer; back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * The rule gives the test its own server and the await helper used to wait for network
     * answers.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void showsTheServersNoticesReadsAllAndGoesBack() throws Exception {
        Intent intent = new Intent(BaseApplication.getContext(), NoticeActivity.class).putExtra("noticeType", 0);
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_recycler);
        // The adapter count is awaited first. The list is then measured and laid out at 480 by 800
        // so that child 0 exists and can be read.
        server.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("欢迎使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("系统通知", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());

        activity.findViewById(R.id.all_read_btn).performClick();
        // The answer to mark-all-read shows as the toast text.
        server.await(() -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.iv_back).performClick();
        // Back finishes the activity, and isFinishing confirms it without destroying it.
        assertTrue(activity.isFinishing());
    }
}
