/*
 * Robolectric tests that drive the home tab through MainActivity against the server rule. Each
 * test seeds accounts and posts with Seed over the app's own Retrofit client, opens the home
 * fragment with home() and picks a pager page with page(). It then reads that page's private
 * dataLists through shown() and waits with server.await until the expected count arrives. Started
 * activities are read from the application's shadow queue. started() pops and discards unrelated
 * intents, so an intent passed over there is gone for later lookups.
 */
package com.quanenia.renmai.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.InvitationActivity;
import com.quanenia.renmai.ui.activity.ReportActivity;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.mine.SubCategoryActivity;
import com.quanenia.renmai.ui.fragment.interest.FragmentInterestItem;
import com.quanenia.renmai.ui.fragment.root.FragmentInterest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * B1/B2: the home tab (FragmentInterest with its two FragmentInterestItem pages) against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Integer code of the help post type: the type given to every post these tests publish, and
     * the mode expected in extras while the help page is current.
     */
    static final int HELP = PublishContentTypeEnum.HELP.getCode();

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Runs both before and after each test, because the runtime data it clears is process-wide and
     * would otherwise carry a user or a picked place into the next test.
     */
    @Before
    @After
    public void freshDevice() {
        Seed.freshDevice();
    }

    /** The app started from its launcher: the home tab, with whatever the start opened cleared away. */
    static FragmentInterest home() {
        // setup() takes the activity through create, start, resume and visible, so the tab
        // fragments are created before the looper is idled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work posted during start-up, such as fragment transactions, so the
        // tag lookup below can find the home fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops every intent queued during start-up, so later started() and nextStarted() calls see
        // only what the test itself triggers.
        while (nextStarted() != null) {
            // e.g. the forced profile completion for a fresh account
        }
        // findFragmentByTag gives null for an unknown tag, and the cast passes null through, so a
        // wrong tag only shows up later as a NullPointerException in the caller.
        return (FragmentInterest) main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_INTEREST);
    }

    /** The page at this tab position (0 服务, 1 求助). */
    static FragmentInterestItem page(FragmentInterest home, int position) {
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // Selecting the page and then idling lets the pager create the page and attach its view
        // before it is returned.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Callers read this fragment's view and list, so the test relies on getItem returning the
        // fragment the pager actually shows.
        return (FragmentInterestItem) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @SuppressWarnings("unchecked")
    static List<PublishContent> shown(Object screen) {
        try {
            // getDeclaredField sees only fields of the object's own class, not inherited ones, so
            // the passed screen's class itself must declare dataLists.
            Field f = screen.getClass().getDeclaredField("dataLists");
            f.setAccessible(true);
            // Returns the screen's own list reference, not a copy, so await conditions written on
            // it see the list grow as answers arrive.
            return (List<PublishContent>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test as an AssertionError wrapping the
            // reflection error.
            throw new AssertionError(e);
        }
    }

    /** The row of a list that shows this text. */
    static View card(RecyclerView list, String text) {
        // Only rows that are current children of the RecyclerView are searched, so callers measure
        // and lay out the list first. A row outside the laid-out area is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Seed.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The next started activity for this class (or with this action), skipping others the app
     * started meanwhile (its start tasks answer late); waits for network answers, at most 10 s.
     */
    static Intent started(String classOrAction) throws InterruptedException {
        // A wall-clock deadline of 10 seconds, independent of Robolectric's looper clock.
        long until = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < until) {
            // Each pass pops one intent. A non-matching one is discarded rather than put back, and
            // the loop goes on to the next.
            Intent next = nextStarted();
            if (next == null) {
                Thread.sleep(10);
                // With an empty queue, the short sleep lets network answers arrive on other
                // threads, and idling runs the callbacks they posted to the main thread.
                shadowOf(Looper.getMainLooper()).idle();
            } else if (classOrAction.equals(next.getAction())
                    || next.getComponent() != null && classOrAction.equals(next.getComponent().getClassName())) {
                // && binds tighter than ||, so an implicit intent such as ACTION_DIAL matches by
                // its action, and an explicit one matches by its component's class name.
                return next;
            }
        }
        throw new AssertionError("nothing started " + classOrAction);
    }

    static Intent nextStarted() {
        // Removes and returns the oldest intent the application started, or null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void helpPageShowsTheServersPostsAndPagesOnWithTheIdsShown() throws Exception {
        Seed.account(server, "13800000001");
        // 21 posts is one more than the 20 the first page is expected to hold, so exactly one is
        // left over for the next page.
        for (int i = 0; i < 21; i++) {
            Seed.post(HELP, "生活找人", "", "广州市", "求助" + i);
        }
        FragmentInterestItem help = page(home(), 1);
        server.await(() -> shown(help).size() == 20);

        // A new post appears between the two page loads, which shifts the server's order while the
        // client is paging.
        Seed.post(HELP, "生活找人", "", "广州市", "新来的求助");
        help.onLoadMore(help.getView().findViewById(R.id.srl_refresh));
        // 22 = the 20 already shown + the 1 left over + the 1 just added.
        server.await(() -> shown(help).size() == 22);
        Set<Long> ids = new HashSet<>();
        for (PublishContent p : shown(help)) {
            ids.add(p.getId());
        }
        // A set of 22 distinct ids proves no post was shown twice across the two pages despite the
        // shift.
        assertEquals(22, ids.size());
    }

    /** A pull-to-refresh after a load-more starts again from the first page: every post stays shown. */
    @Test
    public void refreshAfterLoadMoreShowsEveryPost() throws Exception {
        Seed.account(server, "13800000005");
        // Three posts fit in one page, so the load-more below brings only the post added
        // afterwards.
        for (int i = 0; i < 3; i++) {
            Seed.post(HELP, "生活找人", "", "广州市", "求助" + i);
        }
        FragmentInterestItem help = page(home(), 1);
        server.await(() -> shown(help).size() == 3);

        Seed.post(HELP, "生活找人", "", "广州市", "新来的求助");
        help.onLoadMore(help.getView().findViewById(R.id.srl_refresh));
        server.await(() -> shown(help).size() == 4);
        help.onRefresh(help.getView().findViewById(R.id.srl_refresh));
        // await would pass at once, because the count is already 4, so the test lets the refresh's
        // calls finish before checking that the list was replaced (4) rather than appended to or
        // cut down.
        server.settle();
        assertEquals(4, shown(help).size());
    }

    @Test
    public void tabsKeepTheModeForTheGridAndTheSearch() throws Exception {
        // No account is seeded here, so the device is signed out after freshDevice.
        FragmentInterest home = home();
        TextView search = home.getView().findViewById(R.id.etSearch);
        // With the help page current, the search started from the shared search box must carry
        // HELP as its interestCategory.
        page(home, 1);
        Seed.tap(search);
        Intent intent = started(SearchUserActivity.class.getName());
        assertEquals(HELP, intent.getIntExtra("interestCategory", 0));

        // Back on page 0, a tap on a category of the grid must carry the provider type instead.
        page(home, 0);
        Seed.click(home.getView().findViewById(R.id.categoryLayout), "消费找人");
        intent = started(SubCategoryActivity.class.getName());
        assertEquals("消费找人", ((Category) intent.getSerializableExtra("category")).getName());
        assertEquals(PublishContentTypeEnum.PROVIDER.getCode(), intent.getIntExtra("type", 0));

        // While signed out, the filter icon starts no activity and shows a login-reminder dialog
        // instead.
        Seed.tap(home.getView().findViewById(R.id.ivFilter));
        assertEquals(null, nextStarted());
        assertEquals("登录提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        Seed.tap(home.getView().findViewById(R.id.ivRedbag));
        Seed.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去分享");
        started(InvitationActivity.class.getName());
    }

    @Test
    public void aPickedCityNarrowsBothPages() throws Exception {
        Seed.account(server, "13800000004");
        // Two help posts in different cities are both shown at first, since freshDevice cleared
        // any chosen place.
        Seed.post(HELP, "生活找人", "", "广州市", "天河区", "广州的求助");
        Seed.post(HELP, "生活找人", "", "深圳市", "南山区", "深圳的求助");
        FragmentInterest home = home();
        FragmentInterestItem help = page(home, 1);
        server.await(() -> shown(help).size() == 2);

        Seed.tap(home.getView().findViewById(R.id.tvLocation));
        // Picking province, city and district on the place dialog must reduce the help page to the
        // matching post, and the location label shows only the city name.
        Seed.pickPlace(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广东省", "深圳市", "南山区");
        server.await(() -> shown(help).size() == 1);
        assertEquals("深圳的求助", shown(help).get(0).getTitle());
        assertEquals("深圳市", ((TextView) home.getView().findViewById(R.id.tvLocation)).getText().toString());
    }

    @Test
    public void cardChatsWithThePosterAndReportsThePost() throws Exception {
        long poster = Seed.account(server, "13800000002").getId();
        long postId = Seed.post(HELP, "生活找人", "", "广州市", "找搬家师傅");
        // A second post published with a phone number as its last argument. Its card's phone
        // button must dial exactly that number.
        RetrofitManager.getInstance().getServer().publishSkilled(null, HELP, "生活找人", "", "广东省", "广州市", "天河区",
                "请来电修灯", "打电话", null, 0, "13912345678").blockingFirst();
        // Signs in a different account on the device, so the two posts shown belong to another
        // user.
        Seed.signIn(server, "13800000003");
        FragmentInterestItem help = page(home(), 1);
        server.await(() -> shown(help).size() == 2);
        RecyclerView list = help.getView().findViewById(R.id.rl_recycler);
        // Giving the RecyclerView a size makes it bind its rows as children, which card() needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        Seed.tap(card(list, "请来电修灯").findViewById(R.id.contactPhone));
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:13912345678", dial.getDataString());

        View card = card(list, "找搬家师傅");

        Seed.tap(card.findViewById(R.id.contactChat));
        started(ChatActivity.class.getName());

        Seed.tap(card.findViewById(R.id.tvReport));
        Intent report = started(ReportActivity.class.getName());
        // For a post report, the extra named userId carries the post id, and the type extra marks
        // the report as a post report.
        assertEquals(postId, report.getLongExtra("userId", 0));
        assertEquals(ReportTypeEnum.REPORT_PUBLISHCONTENT.getCode(), report.getIntExtra("type", 0));
    }
}
