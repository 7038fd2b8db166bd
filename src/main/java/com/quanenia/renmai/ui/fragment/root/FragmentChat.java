/*
 * Root chat screen built around a pager. The first page is always the normal message-session list.
 * A second, aggregated page is added for a logged-in user bound to customer service whose TIM
 * identity lacks the customer_service marker, and a tab strip then replaces the plain title.
 * initView fills fragmentList and titles and installs a new adapter. A main-thread login-status
 * event runs initView again, so the pages follow the current user.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.ui.fragment.chat.FragmentChatCustomerServiceMessageSession;
import com.quanenia.renmai.ui.fragment.chat.FragmentChatNormalMessageSession;
import com.quanenia.renmai.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentChat extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Pager pages. The first page is added only while the list is empty, so later initView calls
     * reuse it.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;

    List<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        if (fragmentList.size() == 0) {
            fragmentList.add(FragmentChatNormalMessageSession.newInstance(0));
        }
        // titles is rebuilt on every call, so afterwards it holds one entry, or two when the
        // branch below is taken.
        titles.clear();
        titles.add("消息");
        // LoginIntercept(false) is evaluated first, so user info is read only when it returns
        // true. All three conditions must hold for the second page and the tab strip.
        if (InterceptUtil.LoginIntercept(false) && RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1&&!RuntimeData.getInstance().getUserInfo().getTimIdentity().contains("customer_service")) {
            titles.add("聚合消息");
            fragmentList.add(FragmentChatCustomerServiceMessageSession.newInstance(1));
            tvTitle.setVisibility(View.GONE);
            tablayout.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // With at most two pages, a limit of 4 keeps both pages alive.
        viewPager.setOffscreenPageLimit(4);
        tablayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Re-running initView on a login change recomputes titles, the title and tab visibility, and
     * the adapter for the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        initView();
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_manager;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        MyViewPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title when titles is empty.
            return titles.size() > 0 ? titles.get(position) : "";
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return (int) ((View) object).getTag();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, not fragmentList, so getItem is asked only for indices
            // below titles.size(). An empty titles list still reports one page.
            return titles.size() > 0 ? titles.size() : 1;
        }
    }
}
