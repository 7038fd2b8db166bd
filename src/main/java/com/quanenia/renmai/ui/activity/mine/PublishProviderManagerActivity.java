/*
 * Puts a tab strip over a six-page pager: pages 0 to 4 list the user's provider posts for one
 * status each, and page 5 lists help posts. Each tab title shows a count fetched from the server,
 * refetched on every onResume and on each WaitPayCountEvent. Every response writes its own slot of
 * counts and rebinds the tab strip, which then reads the titles again from getPageTitle.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.enums.PublishCategoryEnum;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.event.WaitPayCountEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentCount;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublicshHelpCategory;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublicshProviderCategory;
import com.quanenia.renmai.util.HttpModelUtil;

/**
 * 发布管理（我的--》发布管理）：我的人脉发布按状态分页签，最后一页是我的求助（extra type 为 HELP 时先打开它）；页签标题带各自的数量，
 * 回到本页和待支付数量变化（WaitPayCountEvent）时重新统计。
 */
public class PublishProviderManagerActivity extends BaseActivity {

    /** 人脉发布的页签，顺序即页码；最后多一页求助 */
    private static final PublishContentStatusEnum[] STATUSES = {PublishContentStatusEnum.PUBLISHING,
            PublishContentStatusEnum.WAITING_PAY, PublishContentStatusEnum.AUDITING, PublishContentStatusEnum.HIDDEN,
            PublishContentStatusEnum.FORBIDDEN};
    /**
     * One entry longer than STATUSES: index STATUSES.length, which is 5, is the help page. The
     * page count, the loops and the counts array all use NAMES.length, so the two arrays must
     * change together.
     */
    private static final String[] NAMES = {"已发布", "待支付", "审核中", "已下架", "未通过", "我的求助"};

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * One count per tab, written by responses in whatever order they arrive; 0 leaves the tab
     * title without a number.
     */
    private final int[] counts = new int[NAMES.length];

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_publish_provider_manager;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("发布管理");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 5 with six pages keeps every created page alive, so switching tabs never
        // rebuilds a fragment.
        viewPager.setOffscreenPageLimit(NAMES.length - 1);
        // 我的页的求助入口带 type HELP 进来，先打开求助页
        if (getIntent().getIntExtra("type", PublishContentTypeEnum.PROVIDER.getCode()) == PublishContentTypeEnum.HELP.getCode()) {
            // Opens on page 5, the help page; any other or missing type stays on page 0.
            viewPager.setCurrentItem(STATUSES.length);
        }
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        freshCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaitPayCountChange(WaitPayCountEvent event) {
        freshCounts();
    }

    private void freshCounts() {
        for (int i = 0; i < NAMES.length; i++) {
            // For i = 5 this requests HELP with status ALL; for i = 1 it requests PROVIDER with
            // WAITING_PAY.
            boolean help = i == STATUSES.length;
            count(i, help ? PublishContentTypeEnum.HELP : PublishContentTypeEnum.PROVIDER,
                    help ? PublishContentStatusEnum.ALL : STATUSES[i]);
        }
    }

    private void count(int index, PublishContentTypeEnum type, PublishContentStatusEnum status) {
        HttpModelUtil.getInstance().publishContentCount(type.getCode(), status.getCode(), 0, new ResponseCallBack<RpPublishContentCount>() {
            @Override
            public void onSuccess(RpPublishContentCount response) {
                // Only slot index changes: a count of 3 for index 1 makes that tab read 待支付(3)
                // after the rebind.
                counts[index] = response.getData().getCount();
                if (!isFinishing()) {
                    // 重新绑定一次，页签按 getPageTitle 取新标题
                    tabLayout.setViewPager(viewPager);
                }
            }

            @Override
            public void retry() {
                // Retries with the same arguments and this same callback, so a late success still
                // lands in slot index.
                HttpModelUtil.getInstance().publishContentCount(type.getCode(), status.getCode(), 0, this);
            }
        });
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; the others stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return NAMES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A count of 0 gives 已发布 and a count of 12 gives 已发布(12); negative counts also show
            // the bare name.
            return counts[position] > 0 ? NAMES[position] + "(" + counts[position] + ")" : NAMES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 map to STATUSES in order; position 5 builds the help list for the
            // PUBLISH category.
            if (position < STATUSES.length) {
                return FragmentPublicshProviderCategory.newInstance(STATUSES[position]);
            }
            return FragmentPublicshHelpCategory.newInstance(PublishCategoryEnum.PUBLISH.getCategoryCode());
        }
    }
}
