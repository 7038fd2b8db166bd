/*
 * Builds a tab strip and a pager with one FragmentInterestItem for each entry in the system
 * configuration's publish-content list, and titles each tab with that entry's content. Selecting
 * or reselecting a tab makes that page reload from page 1 and makes it the target of the filter
 * clicks that onFilterClick forwards. The pages are created once in initView and served by the
 * inner pager adapter from the same list, so titles and fragments must stay the same length.
 */
package com.quanenia.renmai.ui.fragment.interest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabNoIndicatLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.ui.fragment.root.FragmentInterest;

import java.util.ArrayList;
import java.util.List;

public class FragmentInterestManager extends BaseFragment implements
        OnTabSelectListener, FragmentInterest.OnFilterButtonClickListener {

    @BindView(R.id.tablayout)
    SlidingTabNoIndicatLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private View mBaseView;
    List<CustomizePublishContent> titles = new ArrayList<>();
    /**
     * Filled in initView in the same order as titles, so index i in one matches index i in the
     * other.
     */
    List<FragmentInterestItem> fragments = new ArrayList<>();

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        // Tags the root view with the position given to newInstance.
        mBaseView.setTag(getArguments().getInt("viewTag"));
        return mBaseView;
    }

    @Override
    public void initView() {
        titles.addAll(RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonCommon());
        for (CustomizePublishContent content : titles) {
            if (content.getContent().equals("全部")) {
                // The tab titled 全部 gets id 0 whatever id the configuration gave it.
                content.setId(0L);
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            // Every page uses interest category 1 and its own index as viewTag; none is given a
            // back-to-top listener.
            fragments.add(
                    FragmentInterestItem.newInstance(i, 1));
        }

        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Keeps up to four pages on each side of the current one alive, so their lists and scroll
        // positions survive switching among nearby tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.setCurrentItem(0);
        // Page 0 receives filter clicks until another tab is chosen.
        listener = fragments.get(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting or reselecting a tab both retargets filter clicks and restarts that
                // page at page 1, so its list is refetched on every switch.
                listener = fragments.get(position);
                FragmentInterestItem fragment = fragments.get(position);
                fragment.reloadData();
            }

            @Override
            public void onTabReselect(int position) {
                listener = fragments.get(position);
                FragmentInterestItem fragment = fragments.get(position);
                fragment.reloadData();
            }
        });
    }

    @Override
    public void onLocationReSelect() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest_manager;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * 创建新的Fragment,传递类型
     *
     * @param viewTag viewTag
     * @return fragment
     */
    public static FragmentInterestManager newInstance(int viewTag) {
        FragmentInterestManager fragment = new FragmentInterestManager();
        Bundle args = new Bundle();
        args.putInt("viewTag", viewTag);
        fragment.setArguments(args);
        return fragment;
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getContent();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances made in initView instead of creating new ones.
            return fragments.get(position);
        }
    }

    /**
     * The page that onFilterClick forwards to; it is set in initView.
     */
    private FragmentInterest.OnFilterButtonClickListener listener;

    @Override
    public void onFilterClick(String filters) {
        if (listener != null) {
            listener.onFilterClick(filters);
        }
    }

}
