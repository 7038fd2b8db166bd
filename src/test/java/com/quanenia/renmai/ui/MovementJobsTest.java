/*
 * Runs the publish tab's movement flows, and a sticky page-jump event, against the local server,
 * reaching each screen through the main activity. Tests log in a fresh member, open the publish
 * tab, find the nested movement list fragment and drive the send page. Server state is then read
 * back with `myMovements`, so each flow is checked in both the list rows and the stored data.
 * Asynchronous steps wait with `server.await` or `awaitShown` before any view is read.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Movement;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.rxbus2.RxBusStick;
import com.quanenia.renmai.ui.activity.SendMovementActivity;
import com.quanenia.renmai.ui.activity.UserLittlePlayerActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.fragment.movement.FragmentMovementList;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublishInterest;
import com.quanenia.renmai.ui.fragment.root.FragmentPublish;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The publish tab (B10, B11) and movements (D8) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MovementJobsTest extends PublishTestBase {

    /**
     * Reads the current user's movements straight from the API, so asserts check what was stored
     * and not only what the list shows.
     */
    static List<Movement> myMovements() {
        return ok(api().loadMovementList(1L, "[]", 0, 0, 1, 1, 1, 0)).getData().getMovementList();
    }

    /** B10 + D8: from the publish tab's 我的动态 write a movement, see it listed, like it, delete it. */
    @Test
    public void publishesAMovementFromThePublishTab() throws Exception {
        MainActivity main = mainAs(member("13900004001", "用户01")).get();
        tab(main, R.id.tv_tab_publish);
        assertEquals("发布动态", text(main, R.id.tv_publish));
        // The movement list is a child fragment of the publish fragment, so it is found in two
        // steps through the child managers.
        FragmentMovementList movements = child(child(main.getSupportFragmentManager(), FragmentPublish.class), FragmentMovementList.class);
        View list = movements.getView();
        // Publishing waits until the list's refresh layout is hidden, so the list has settled from
        // its first load.
        server.await(() -> list.findViewById(R.id.srl_refresh).getVisibility() == View.GONE);
        click(main, R.id.tv_publish);

        SendMovementActivity send = opened(SendMovementActivity.class);
        type(send, R.id.etContent, "今天第一次爬上了梧桐山顶");
        type(send, R.id.etTopic, "周末爬山");
        click(send, R.id.tvSubmit);
        // The send page finishing marks a successful submit. The list then holds the single new
        // movement, with its topic wrapped in # marks and the member's nickname.
        server.await(send::isFinishing);
        RecyclerView rows = list.findViewById(R.id.rl_recycler);
        awaitShown(() -> rows.getChildCount() == 1);
        assertEquals("今天第一次爬上了梧桐山顶", text(row(rows, 0), R.id.tvContent));
        assertEquals("#周末爬山#", text(row(rows, 0), R.id.tvTopic));
        assertEquals("用户01", text(row(rows, 0), R.id.nick));

        row(rows, 0).findViewById(R.id.tvThumUp).performClick();
        // The like shows as count 1 on the row and as thumbUp 1 on the stored movement.
        server.await(() -> text(rows.getChildAt(0), R.id.tvThumUp).equals("1"));
        assertEquals(1, myMovements().get(0).getThumUp());

        row(rows, 0).findViewById(R.id.item_delete).performClick();
        // Deletion goes through the confirm dialog. Afterwards both the adapter and the server
        // list are empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        awaitShown(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(myMovements().isEmpty());
    }

    /** D8: a movement with a video, uploaded with its progress shown; its cover opens the player on that video. */
    @Test
    public void aVideoMovementPlaysInThePlayer() throws Exception {
        MainActivity main = mainAs(member("13900004003", "用户03")).get();
        tab(main, R.id.tv_tab_publish);
        click(main, R.id.tv_publish);
        SendMovementActivity send = opened(SendMovementActivity.class);
        click(send, R.id.tvVideo);
        // The video button starts a content chooser for result. The test answers that request
        // itself with a file Uri, as a picker would.
        Intent chooser = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File video = new File(send.getCacheDir(), "climb.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(send).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        click(send, R.id.tvSubmit);
        server.await(send::isFinishing);
        // After upload the button reads 视频已上传, and the stored video URL points under the server's
        // files path.
        assertEquals("视频已上传", text(send, R.id.tvVideo));
        String url = myMovements().get(0).getVideo();
        assertTrue(url.startsWith(server.server.baseUrl() + "files/"));

        RecyclerView rows = child(child(main.getSupportFragmentManager(), FragmentPublish.class), FragmentMovementList.class)
                .getView().findViewById(R.id.rl_recycler);
        awaitShown(() -> rows.getChildCount() == 1);
        // Tapping the cover starts the player on a one-item list. Its index reads 1/1, and its
        // VideoView holds the same URL the server stored.
        row(rows, 0).findViewById(R.id.ivVideoThumb).performClick();
        UserLittlePlayerActivity player = started(UserLittlePlayerActivity.class);
        View page = row(player.findViewById(R.id.rl_recycler), 0);
        assertEquals("1/1", text(page, R.id.tvIndex));
        assertEquals(url, shadowOf((VideoView) page.findViewById(R.id.videoView)).getVideoURIString());
    }

    /** B11: a sticky page event from the start opens the publish tab, 我的邀约, and its 已取消 tab, then is used up. */
    @Test
    public void aPageEventOpensTheInvitationTab() throws Exception {
        MainActivity main = mainAs(member("13900004002", "用户02")).get();
        // The event is sticky, so posting it after the main activity exists still reaches that
        // activity. pageTag names MainActivity as the page meant to act on it.
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.INVITATION_CANCELED)
                .pageTag(MainActivity.class.getSimpleName()).build());
        // Idling the main looper lets the posted event be handled before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();

        // INVITATION_CANCELED lands on main tab 2, on page 0 of the publish pager and on page 4 of
        // the invitations pager.
        assertEquals(2, main.getCurrentTab());
        FragmentPublish publish = child(main.getSupportFragmentManager(), FragmentPublish.class);
        assertEquals(0, ((ViewPager) publish.getView().findViewById(R.id.viewpager)).getCurrentItem());
        FragmentPublishInterest invitations = child(publish, FragmentPublishInterest.class);
        assertEquals(4, ((ViewPager) invitations.getView().findViewById(R.id.viewpager)).getCurrentItem());
        // removeStickyEvent returning null shows the handler already took the event off the bus,
        // so it is used once.
        assertNull(RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class));

        // on this page the button publishes a meeting: a help post unless the user is a girl
        assertEquals("发布见面", text(main, R.id.tv_publish));
        click(main, R.id.tv_publish);
        opened(PublishHelpActivity.class);
    }
}
