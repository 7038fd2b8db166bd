/*
 * Runs the interest tab: a two-page pager of FragmentInterestItem lists, a paged category grid, a
 * search box, a location label with a picker and a filter entry. The selected page sets `type`,
 * which goes into the search and sub-category screens so they open in the same mode. A location
 * change, from the picker or from a LocationEvent, updates the label and is pushed to both pages
 * through `listeners`. Presenter results and VisitMeEvent both feed `attentionMeList` and
 * `unReadCount`, and the category grid reads `myData`, which initData fills.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.adapter.CategoryAutoMaticPageAdapter;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.event.LocationEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.event.VisitMeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;
import com.quanenia.renmai.common.widget.NotScrollViewPager;
import com.quanenia.renmai.contract.FragmentInterestContract;
import com.quanenia.renmai.presenter.FragmentInterestPresenter;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.mine.SubCategoryActivity;
import com.quanenia.renmai.ui.fragment.interest.FragmentInterestItem;
import com.quanenia.renmai.util.CategoryUtils;
import com.quanenia.renmai.util.FilterCategoryDialog;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.LocationSelectUtils;
import com.quanenia.renmai.util.ShareMoneyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class FragmentInterest extends BaseFragment<FragmentInterestPresenter> implements FragmentInterestContract.View {


    /**
     * Failures are ignored, so `attentionMeList` and `unReadCount` keep whatever values they last
     * held.
     */
    @Override
    public void loadDataFailure(int errorCode, String msg) {
    }

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NotScrollViewPager mViewPager;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.categoryLayout)
    AutoMaticPageGridView categoryLayout;
    @BindView(R.id.ivRedbag)
    ImageView ivRedbag;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    /**
     * Created once in initView; the pager adapter returns these same instances, and they are also
     * the location listeners.
     */
    private FragmentInterestItem fragmentProvider, fragmentHelp;
    /**
     * Filled in initView with the provider page first and the help page second; onLocationUpdate
     * notifies them in that order.
     */
    private List<OnFilterButtonClickListener> listeners = new ArrayList<>();
    private CategoryAutoMaticPageAdapter categoryAdapter;

    /**
     * Read by index in the grid click handler, so positions must line up with what the adapter
     * shows.
     */
    List<Category> myData;
    List<Attention> attentionMeList = new ArrayList<>();
    int unReadCount = 0;
    Timer timer = new Timer();
    /**
     * Starts in provider mode and follows the pager: page 0 sets the PROVIDER code, any other page
     * sets the HELP code.
     */
    int type = PublishContentTypeEnum.PROVIDER.getCode();//当前模式--服务/求助

    /**
     * Replaces the stored list reference instead of merging into it, so later VisitMeEvent inserts
     * go into the list passed here, which must therefore accept add(0, ...).
     */
    public void loadAttentionMeTop3(List<Attention> attentionMeList, int unReadCount) {
        this.unReadCount = unReadCount;
        this.attentionMeList = attentionMeList;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest;
    }

    /**
     * Ignores events with no attention and skips any id already in the list; ids are compared with
     * longValue() because the boxed ids are objects. Example: stored ids 5 and 7, event id 7
     * returns with nothing changed; event id 9 is put at index 0 and `unReadCount` goes up by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionMeEvent(VisitMeEvent event) {
        if (event.getAttention() != null) {
            for (Attention attention : attentionMeList) {
                if (attention.getId().longValue() == event.getAttention().getId().longValue()) {
                    return;
                }
            }
            attentionMeList.add(0, event.getAttention());
            unReadCount++;
        }
    }

    /**
     * Re-expands the header when a page reports it is back at the top, by resetting the app bar
     * offset to 0; nothing happens if the layout behavior is not an AppBarLayout.Behavior or the
     * offset is already 0.
     */
    private FragmentInterestItem.OnBackTopListener onBackTopListener = new FragmentInterestItem.OnBackTopListener() {
        @Override
        public void onBackTop() {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarBehavior.getTopAndBottomOffset() != 0) {
                    appBarBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    };

    @Override
    public void initView() {
        // The first argument matches the pager position each instance is returned at.
        fragmentProvider = FragmentInterestItem.newInstance(0, PublishContentTypeEnum.PROVIDER.getCode(), onBackTopListener);
        fragmentHelp = FragmentInterestItem.newInstance(1, PublishContentTypeEnum.HELP.getCode(), onBackTopListener);
        // Pages restored by the fragment manager are dropped so the pager shows the instances above.
        FragmentManager childManager = getChildFragmentManager();
        FragmentTransaction staleTransaction = childManager.beginTransaction();
        // The tag built here follows the "android:switcher:<pager id>:<position>" naming
        // FragmentPagerAdapter uses, with one position per title; without the removal the adapter
        // would find these tags and reuse the restored pages.
        for (int i = 0; i < titles.size(); i++) {
            Fragment restored = childManager.findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + i);
            if (restored != null) {
                staleTransaction.remove(restored);
            }
        }
        // Committed synchronously so the removals are done before the adapter is attached below;
        // allowing state loss lets the commit run even after state has been saved.
        staleTransaction.commitNowAllowingStateLoss();
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // A limit of 2 covers both pages, so neither is destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
        listeners.add(fragmentProvider);
        listeners.add(fragmentHelp);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps `type` in step with the visible page: position 0 is provider mode,
                // position 1 is help mode.
                if (position == 0) {
                    type = PublishContentTypeEnum.PROVIDER.getCode();
                } else {
                    type = PublishContentTypeEnum.HELP.getCode();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Loads attention data at once if the user is logged in; onUserLoginStatusChange and
        // onHiddenChanged repeat this later.
        freshData();

        // In the audit build the red-bag icon and its close button are hidden from the start.
        if (RuntimeData.getInstance().getIsAuditVersion()) {
            ivClose.setVisibility(View.GONE);
            ivRedbag.setVisibility(View.GONE);
        }
        categoryAdapter = new CategoryAutoMaticPageAdapter(getActivity(), myData);
        categoryLayout.setAdapter(categoryAdapter);
        categoryLayout.setOnItemClickListener(new AutoMaticPageGridView.OnItemClickCallBack() {
            @Override
            public void OnItemClicked(int position, View item) {
                Intent intent = new Intent(getActivity(), SubCategoryActivity.class);
                Bundle bundle = new Bundle();
                // The clicked category is taken from `myData` by grid position and sent with the
                // current mode.
                bundle.putSerializable("category", myData.get(position));
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Starts with the city; onLocationUpdate may later switch the label to the district.
        tvLocation.setText(RuntimeData.getInstance().getLocationInfo().getCity());
    }


    @Override
    public void initData() {
        myData = CategoryUtils.getHomeList();
    }

    /**
     * Asks the presenter for the attention data only when InterceptUtil.LoginIntercept(false)
     * returns true.
     */
    private void freshData() {
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        freshData();
    }

    /**
     * Each time the fragment is shown again and the login check passes, the attention data is
     * reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
        }
    }

    /**
     * The number of titles sets both the pager's page count and how many restored tags initView
     * looks for.
     */
    List<String> titles = Arrays.asList("服务", "求助");


    @OnClick({R.id.etSearch, R.id.ivRedbag, R.id.ivClose, R.id.tvLocation, R.id.ivFilter})
    public void onViewClicked(View view) {
        // Repeated clicks that AntiShakeUtils reports as invalid are dropped before any branch
        // runs.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.etSearch: {
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("interestCategory", type);
                // Category and sub-category are sent empty, so the search opens in the current
                // mode with no category chosen.
                bundle.putString("category", "");
                bundle.putString("subCategory", "");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.ivRedbag: {
                ShareMoneyDialog.createDialog(RuntimeData.getInstance().getTopActivity());
                break;
            }
            case R.id.ivClose: {
                ivClose.setVisibility(View.GONE);
                ivRedbag.setVisibility(View.GONE);
                break;
            }
            case R.id.ivFilter: {
                // Unlike the other checks in this class, this one passes true; if it returns false
                // the filter screen does not open.
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(FilterCategoryDialog.class);
                break;
            }
            case R.id.tvLocation: {
                // The picker opens preset to the stored province, city and district; a choice is
                // written into the shared LocationInfo before onLocationUpdate reads it, so this
                // path and the LocationEvent path update the same object.
                LocationSelectUtils.showLocationSelect(getContext(), RuntimeData.getInstance().getLocationInfo().getProvince(),
                        RuntimeData.getInstance().getLocationInfo().getCity(),
                        RuntimeData.getInstance().getLocationInfo().getDistrict(), new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                RuntimeData.getInstance().getLocationInfo().setProvince(province.getName());
                                RuntimeData.getInstance().getLocationInfo().setCity(city.getName());
                                RuntimeData.getInstance().getLocationInfo().setDistrict(district.getName());
                                onLocationUpdate(RuntimeData.getInstance().getLocationInfo());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            }
        }
    }

    /**
     * Runs on whichever thread posts the event, and the update it calls sets the text of
     * tvLocation.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onLocationChange(LocationEvent locationEvent) {
        onLocationUpdate(locationEvent.getLocationInfo());
    }

    /**
     * Shows the district when its name contains "县" or "市", otherwise the city. Example: a
     * district ending in "县" is shown itself, while one ending in "区" falls back to the city name.
     */
    private void onLocationUpdate(LocationInfo info) {
        //修改定位
        if (info.getDistrict().contains("县") || info.getDistrict().contains("市")) {
            tvLocation.setText(info.getDistrict());
        } else {
            tvLocation.setText(info.getCity());
        }

        //通知子页面更新信息
        for (OnFilterButtonClickListener listener : listeners) {
            listener.onLocationReSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's background thread, and the field is set to null after it.
        timer.cancel();
        timer = null;
    }

    /**
     * Serves the two page instances held by the fragment, with titles taken from `titles`.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            return titles.size();
        }

        MyViewPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; the other page
            // is held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            return (int) (view.getTag());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * With a count of two only positions 0 and 1 are requested; any other position gets a
         * plain empty Fragment.
         */
        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: " + position);
            switch (position) {
                case 0:
                    return fragmentProvider;
                case 1:
                    return fragmentHelp;
            }
            return new Fragment();
        }
    }

    /**
     * Implemented by both pages; onLocationReSelect is called from onLocationUpdate each time the
     * location changes.
     */
    public interface OnFilterButtonClickListener {
        void onLocationReSelect();

        void onFilterClick(String category);
    }
}
