/*
 * Drives the main screen's attention tab and the people square as a signed-in user, against
 * accounts and listed posts made on the test server beforehand. Each test makes the other members
 * and their posts first and its own account last, then opens MainActivity as that account, so the
 * attention tab starts with no follows and shows its empty state. Follows are then made either
 * through the API or through the square's one-tap button, and the tab, the square's rows and the
 * server's attention list are checked against them.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.ui.activity.ProviderUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Attention jobs against the stand-in server: B8 the attention tab, B9 the people square.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionJobsTest extends PublishTestBase {

    /** B8: no follows shows the empty state; after following someone the tab shows them and their post. */
    @Test
    public void attentionTabShowsFollowedUsersPosts() throws Exception {
        UserInfo friend = member("13900001001", "用户01");
        listedPost(friend, "周末爬山找搭子");
        UserInfo me = member("13900001002", "用户02");
        ActivityController<MainActivity> main = mainAs(me);
        tab(main.get(), R.id.tv_tab_attention);
        View page = root(main.get());
        // The tab's content comes from an asynchronous answer, so the test waits for clContent to
        // hide before it checks that clEmpty took its place.
        server.await(() -> page.findViewById(R.id.clContent).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.clEmpty).getVisibility());

        ok(api().addAttention(friend.getId(), 0));
        // Pausing and resuming the activity is how the test gets the tab to show the follow made
        // through the API after its first, empty load.
        main.pause().resume();
        server.await(() -> page.findViewById(R.id.clContent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.clEmpty).getVisibility());
        // One child in llHasAttention for the one followed user, and one row in the list for that
        // user's single post.
        assertEquals(1, ((LinearLayout) page.findViewById(R.id.llHasAttention)).getChildCount());
        RecyclerView posts = page.findViewById(R.id.rl_recycler);
        assertEquals("周末爬山找搭子", text(row(posts, 0), R.id.title));
        assertEquals(1, posts.getAdapter().getItemCount());
    }

    /** B9: from the empty attention tab to the people square, then follow everyone listed with one tap. */
    @Test
    public void peopleSquareFollowsAllWithOneTap() throws Exception {
        listedPost(member("13900001003", "用户03"), "找人一起打羽毛球");
        listedPost(member("13900001004", "用户04"), "周末骑行约起来");
        UserInfo me = member("13900001005", "用户05");
        MainActivity main = mainAs(me).get();
        tab(main, R.id.tv_tab_attention);
        // The empty state has to be showing before tvGoAttention, the button inside it, is
        // clicked.
        server.await(() -> root(main).findViewById(R.id.clContent).getVisibility() == View.GONE);
        click(main, R.id.tvGoAttention);

        ProviderUserActivity square = started(ProviderUserActivity.class);
        assertEquals("人脉广场", text(square, R.id.tv_top_title));
        // The header count follows the server's answer, so it is awaited; 2 matches the two other
        // members given listed posts above.
        server.await(() -> text(square, R.id.tvTopDesc).equals("为你推荐了2位人脉达人"));
        RecyclerView rows = square.findViewById(R.id.rl_recycler);
        assertEquals("关注", text(row(rows, 0), R.id.tvAttention));
        click(square, R.id.tvOnekey);
        // The one-tap follow updates the rows only after the server answers; the server's own
        // attention list is then asked and must hold both users.
        awaitShown(() -> text(rows.getChildAt(0), R.id.tvAttention).equals("已关注"));
        assertEquals(2, ok(api().myAttentionList(0, 1)).getData().getAttentionList().size());
    }
}
