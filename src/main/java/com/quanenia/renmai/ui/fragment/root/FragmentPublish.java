/*
 * Shows a two-page publish screen: the "my invitations" page and the "my moments" page, in a
 * ViewPager linked to a sliding tab strip. A single publish button changes its label and target
 * activity with the current page. initView builds the pager first and then subscribes to sticky
 * page-direction events, so the pager exists before a queued event tries to switch pages. Such an
 * event names this fragment, selects the matching page and is re-posted with the child page's tag,
 * passing deep-link navigation one level down.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.LoadMovementTypeEnum;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.rxbus2.RxBusStick;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.sdk.umeng.statistic.enums.PageName;
import com.quanenia.renmai.sdk.umeng.statistic.enums.UserAction;
import com.quanenia.renmai.sdk.umeng.statistic.event.UserActionEvent;
import com.quanenia.renmai.ui.activity.SendMovementActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.activity.publish.PublishProviderActivity;
import com.quanenia.renmai.ui.fragment.movement.FragmentMovementList;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublishInterest;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.UserActionEventUploadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class FragmentPublish extends BaseFragment {


    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Tab titles; their count fixes the adapter's page count, so index 0 is the invitation page
     * and index 1 the moments page, matching getItem.
     */
    List<String> titles;
    private MyViewPagerAdapter adapter;

    /**
     * Order matters: a sticky event may be delivered as soon as the subscription starts, and its
     * handler calls mViewPager.setCurrentItem.
     */
    @Override
    public void initView() {
        publishTitleView();
        subscribeStickEvent();
    }

    private void publishTitleView() {
        // The label is set by hand because the page-change listener is only added after the
        // initial selection of page 1, so onPageSelected never fires for it.
        tvPublish.setText("发布动态");
        titles = Arrays.asList("我的邀约","我的动态");
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both child fragments alive when switching.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);

        // Tab and pager are both moved to index 1 so the screen opens on the moments page.
        mTabLayout.setCurrentTab(1);
        mViewPager.setCurrentItem(1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 publishes a meeting and page 1 publishes a moment; this mirrors the
                // branch in onViewClicked.
                if (position == 0) {
                    tvPublish.setText("发布见面");
                } else if (position == 1) {
                    tvPublish.setText("发布动态");
                }

                // The CLICK_REQUIRE action is reported only when the user lands on page 1, not on
                // the initial selection.
                if(position == 1){
                    UserActionEventUploadUtils.userActionUpload(UserActionEvent.builder().action(UserAction.CLICK_REQUIRE).pageName(PageName.REQUIREMENT).build());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The subscription is tied to this fragment, with ON_DESTROY passed as its end event; onError
     * and onComplete do nothing.
     */
    private void subscribeStickEvent() {
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent event) {
                        // Only events whose tag equals "FragmentPublish" are handled; events meant
                        // for other pages pass through untouched.
                        if (event.getPageTag().equals(FragmentPublish.class.getSimpleName())) {
                            PageDirectEnum pageDirectEnum = event.getPageDirectEnum();
                            // 下一级页面
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum,event.getPageTag());
                            // For example, if the next-level tag is "FragmentPublishInterest",
                            // page 0 is selected and the event is re-posted with that tag. An
                            // unrecognised tag returns without re-posting, so navigation stops
                            // here.
                            switch (nextLevelPageTag){
                                case "FragmentMovementList"://我的动态
                                    mViewPager.setCurrentItem(1);
                                    break;
                                case "FragmentPublishInterest"://我的邀约
                                    mViewPager.setCurrentItem(0);
                                    break;
                                default:
                                    return;
                            }
                            // The re-posted event is sticky, so the child fragment still receives
                            // it if it subscribes after this post.
                            RxBusStick.getInstance().postSticky(
                                    PageDirectEvent.builder()
                                            .pageDirectEnum(pageDirectEnum)
                                            .pageTag(nextLevelPageTag)
                                            .build()
                            );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    /**
     * Checks run in order: a repeated click is dropped first, then a user who is not logged in is
     * stopped by the login check, and only then is the current page read.
     */
    @OnClick({R.id.tv_publish})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        if (view.getId() == R.id.tv_publish) {
            // On page 0, the user's gender picks the activity: GIRL opens PublishProviderActivity,
            // and every other value, including one that maps to no enum, opens
            // PublishHelpActivity.
            if(mViewPager.getCurrentItem() == 0){//发布约见面
                // 女生 发布为邀请他人  男生 发布为需求
                    if(GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) == GenderEnum.GIRL){
                        MeetUtils.startActivity(PublishProviderActivity.class);
                    }else {
                        MeetUtils.startActivity(PublishHelpActivity.class);
                    }

            }else if(mViewPager.getCurrentItem() == 1){
                MeetUtils.startActivity(SendMovementActivity.class);
            }
        }
    }


    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the other
     * kept-alive page stays at STARTED.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return (int) ((View) object).getTag();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * The FragmentManager calls this only when it holds no fragment for a position; the
         * default branch is reached only if titles grows past two entries.
         */
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FragmentPublishInterest.newInstance(0);
                case 1:
                    return FragmentMovementList.newInstance(1, LoadMovementTypeEnum.MYSELF.getCode());
                default:
                    return new Fragment();

            }
        }
    }

}
