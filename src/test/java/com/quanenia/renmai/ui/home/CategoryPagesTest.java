/*
 * Opens the category page, the category detail list and the full-screen filter with the extras
 * their callers put in, mostly against posts seeded through Seed on the server. The list tests
 * wait with server.await for the asynchronously loaded posts, read them through
 * HomeFeedTest.shown, and then tap rows or dialog entries. The test reads the next started intent
 * through HomeFeedTest.nextStarted to check where a tap leads and which extras it carries.
 */
package com.quanenia.renmai.ui.home;

import static com.quanenia.renmai.ui.home.HomeFeedTest.HELP;
import static com.quanenia.renmai.ui.home.HomeFeedTest.nextStarted;
import static com.quanenia.renmai.ui.home.HomeFeedTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.activity.mine.CategoryDetailActivity;
import com.quanenia.renmai.ui.activity.mine.SubCategoryActivity;
import com.quanenia.renmai.util.CategoryUtils;
import com.quanenia.renmai.util.FilterCategoryDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * B3 category page, B4 category detail list, B5 full-screen filter, opened with the extras their
 * callers put in.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPagesTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    /**
     * Both annotations make Seed.freshDevice run before and after each test, so no test starts
     * from, or leaves behind, another test's device state.
     */
    @Before
    @After
    public void freshDevice() {
        Seed.freshDevice();
    }

    /**
     * Finds a home category by exact name in CategoryUtils.getHomeList. An unknown name throws an
     * AssertionError carrying that name, so a renamed category fails with a clear message.
     */
    private static Category home(String name) {
        for (Category c : CategoryUtils.getHomeList()) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void categoryPageListsItsHelpPostsAndSwitchesCategoryThroughAll() throws Exception {
        Seed.account(server, "13800000011");
        // The two posts sit in different categories: the 生活找人 page must show only the first, and
        // the switch below must show only the second.
        Seed.post(HELP, "生活找人", "水电安装", "广州市", "水管漏了");
        Seed.post(HELP, "消费找人", "", "广州市", "求团购");
        Bundle extras = new Bundle();
        extras.putSerializable("category", home("生活找人"));
        extras.putInt("type", HELP);
        SubCategoryActivity page = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(BaseApplication.getContext(), SubCategoryActivity.class).putExtras(extras)).setup().get();
        server.await(() -> shown(page).size() == 1);
        assertEquals("水管漏了", shown(page).get(0).getTitle());
        // For the HELP type the title is the category name followed by 求助.
        assertEquals("生活找人求助", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());

        Seed.tap(page.findViewById(R.id.tvFilterAll));
        Seed.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "消费找人");
        // The title is awaited along with the size, because the old list also holds one post and
        // would pass a count check alone.
        server.await(() -> shown(page).size() == 1 && shown(page).get(0).getTitle().equals("求团购"));
        // After the switch the title shows the plain category name, with no 求助 suffix.
        assertEquals("消费找人", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());
    }

    /**
     * No account is seeded and nothing is awaited: a guest opening the PROVIDER page is only
     * checked for its title.
     */
    @Test
    public void aGuestOpensTheInterestCategory() {
        Bundle extras = new Bundle();
        extras.putSerializable("category", home("兴趣找人"));
        extras.putInt("type", PublishContentTypeEnum.PROVIDER.getCode());
        SubCategoryActivity page = Robolectric.buildActivity(SubCategoryActivity.class,
                new Intent(BaseApplication.getContext(), SubCategoryActivity.class).putExtras(extras)).setup().get();
        assertEquals("兴趣找人", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());
    }

    @Test
    public void detailListShowsOneSubCategoryAndOpensAPost() throws Exception {
        Seed.account(server, "13800000012");
        long pipe = Seed.post(HELP, "生活找人", "水电安装", "广州市", "水管漏了");
        Seed.post(HELP, "生活找人", "装饰装修", "广州市", "刷墙");
        // The posts are made by one account and browsed by another, signed in here.
        Seed.signIn(server, "13800000013");
        Bundle extras = new Bundle();
        extras.putSerializable("category", home("生活找人"));
        // The sub-category is given by name only, the same way the filter passes it.
        extras.putSerializable("subCategory", Category.builder().name("水电安装").build());
        extras.putInt("type", HELP);
        CategoryDetailActivity page = Robolectric.buildActivity(CategoryDetailActivity.class,
                new Intent(BaseApplication.getContext(), CategoryDetailActivity.class).putExtras(extras)).setup().get();
        server.await(() -> shown(page).size() == 1);
        assertEquals("水电安装", ((TextView) page.findViewById(R.id.tvTopTitle)).getText().toString());

        RecyclerView list = page.findViewById(R.id.rl_recycler);
        list.measure(0, 0);
        // The list is measured and laid out at 480 by 1600 so it creates its row views; before a
        // layout getChildAt(0) has nothing to return.
        list.layout(0, 0, 480, 1600);
        Seed.tap(list.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(InterestDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing publishContentId fail against the seeded post's id.
        assertEquals(pipe, detail.getLongExtra("publishContentId", 0));
    }

    @Test
    public void filterTagOpensItsDetailListAndCompanySearchCarriesTheKeyword() {
        // FilterCategoryDialog is built as an activity, which is why it can be finished and
        // checked with isFinishing.
        FilterCategoryDialog filter = Robolectric.buildActivity(FilterCategoryDialog.class).setup().get();
        EditText company = filter.findViewById(R.id.etSearchCompany);
        company.setText("华为");
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The main looper is idled so work posted by the search action runs before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = nextStarted();
        assertEquals(SearchUserActivity.class.getName(), search.getComponent().getClassName());
        // The company search always sends the category 单位找人, together with the typed keyword.
        assertEquals("单位找人", search.getStringExtra("category"));
        assertEquals("华为", search.getStringExtra("keyword"));

        Seed.click(filter.findViewById(R.id.tflLabelHot), "KTV");
        Intent detail = nextStarted();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("KTV", ((Category) detail.getSerializableExtra("subCategory")).getName());
        assertEquals(PublishContentTypeEnum.PROVIDER.getCode(), detail.getIntExtra("type", 0));
        // Tapping a hot tag starts the detail list with that tag as sub-category and the PROVIDER
        // type, then closes the filter.
        assertTrue(filter.isFinishing());
    }
}
