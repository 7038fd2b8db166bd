/*
 * Hosts a five-tab pager of publish-status lists and lets a sticky PageDirectEvent choose which
 * tab is selected. newInstance stores a tag in the arguments, and initView puts that tag on the
 * root view. initView then wires the adapter, tab strip and pager, and subscribes to the sticky
 * event stream last. When an event addressed to this class arrives, the next-level tag it resolves
 * is matched against a title to pick a tab. The sticky event is removed only after a tab has been
 * chosen.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.rxbus2.RxBusStick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class FragmentPublishInterest extends BaseFragment {


    /**
     * The tag travels in the argument bundle. A fragment built without this factory has no
     * arguments, so the getArguments() call in initView would return null.
     */
    public static FragmentPublishInterest newInstance(int tag) {
        FragmentPublishInterest f = new FragmentPublishInterest();
        Bundle b = new Bundle();
        b.putInt("viewTag", tag);
        f.setArguments(b);
        return f;
    }

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private MyViewPagerAdapter adapter;
    /**
     * Tab titles in pager order. The adapter's count and page titles come from this list, and the
     * switch in onNext maps the same strings to indices 0 to 4, so any reordering here must be
     * matched there.
     */
    List<String> titles = Arrays.asList("已发布","邀约中","收到的邀约","邀约成功","已取消");

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 4 with five pages keeps every page within range of any selected page, so once
        // a page fragment is created it is not destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Subscribing after the pager is wired means a sticky event replayed on subscription can
        // already call setCurrentItem on a populated pager.
        subscribeStickEvent();
    }

    public void subscribeStickEvent() {
        // Receives the sticky PageDirectEvent stream, passing this fragment and ON_DESTROY to the
        // bus. onSubscribe, onError and onComplete are empty, so only onNext acts.
        RxBusStick.getInstance().toObservableSticky(this,PageDirectEvent.class, Lifecycle.Event.ON_DESTROY).subscribe(new Observer<PageDirectEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PageDirectEvent pageDirectEvent) {
                // Only events whose page tag equals this class's simple name are handled. Any
                // other event is left on the bus untouched.
                if (pageDirectEvent.getPageTag().equals(FragmentPublishInterest.class.getSimpleName())){
                    // Resolves the child tab the event points at from its direction enum and this
                    // page's tag. For example, a result equal to the third title selects index 2.
                    String nextPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEvent.getPageDirectEnum(), pageDirectEvent.getPageTag());
                    switch (nextPageTag) {
                        case "已发布":
                            viewPager.setCurrentItem(0);
                            break;
                        case "收到的邀约":
                            viewPager.setCurrentItem(2);
                            break;
                        case "已取消":
                            viewPager.setCurrentItem(4);
                            break;
                        case "邀约中":
                            viewPager.setCurrentItem(1);
                            break;
                        case "邀约成功":
                            viewPager.setCurrentItem(3);
                            break;
                        default:
                            // unknown tab: keep the sticky event
                            return;
                    }
                    // Reached only after one of the five cases has selected a tab. This is the
                    // counterpart of the default branch, which returns before this point.
                    RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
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
        return R.layout.fragment_publish_interest;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page's fragment reaches
     * RESUMED, while the other created pages stay at STARTED.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for a position. Every
         * case from 0 to 4 passes PUBLISHING, and any other position gets an empty Fragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 2:
                    return FragmentPublicshProviderCategory.newInstance(PublishContentStatusEnum.PUBLISHING);

                case 1:
                    return FragmentPublicshProviderCategory.newInstance(PublishContentStatusEnum.PUBLISHING);

                case 0:
                    return FragmentPublicshProviderCategory.newInstance(PublishContentStatusEnum.PUBLISHING);

                case 3:
                    return FragmentPublicshProviderCategory.newInstance(PublishContentStatusEnum.PUBLISHING);

                case 4:
                    return FragmentPublicshProviderCategory.newInstance(PublishContentStatusEnum.PUBLISHING);

            }
            return new Fragment();
        }

        /**
         * Reads an Integer tag from the object cast to View. ViewPager consults this on
         * notifyDataSetChanged to decide whether a page is kept, moved or removed.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return (int) ((View) object).getTag();
        }
    }
}
