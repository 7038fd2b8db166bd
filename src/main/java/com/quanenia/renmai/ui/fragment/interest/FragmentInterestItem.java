/*
 * Shows one paged, pull-to-refresh list of published interest content near the device's location,
 * and opens the detail screen when a logged-in user taps an item. Every fetch goes through
 * loadData, which takes the latitude and longitude of a LocationInfo and asks the presenter for
 * page currentPageIndex along with the stored type, area names and ids already shown. Refresh,
 * retry, reload, location reselection and login changes all restart at page 1, while load-more
 * moves one page ahead. The presenter answers through loadDataSuccess or loadDataFailure, which
 * replace or extend dataLists, rebuild the id list and step the page number back when a page
 * yields nothing or fails.
 */
package com.quanenia.renmai.ui.fragment.interest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.event.LocationEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.FragmentInterestItemContract;
import com.quanenia.renmai.presenter.FragmentInterestItemPresenter;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.ui.fragment.root.FragmentInterest;
import com.quanenia.renmai.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentInterestItem extends BaseFragment<FragmentInterestItemPresenter>
        implements FragmentInterestItemContract.View, OnRefreshListener, OnLoadMoreListener,
        FragmentInterest.OnFilterButtonClickListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.ivBackTop)
    ImageView ivBackTop;

    /**
     * Set only by the three-argument newInstance and kept in this field rather than in the
     * arguments Bundle, so only that instance has it; called after the back-to-top button scrolls
     * the list.
     */
    private OnBackTopListener onBackTopListener;

    // 分页起始
    private int currentPageIndex = 1;

    /**
     * Created in initData and handed to the adapter in initView; the success callback changes this
     * same list in place and then calls notifyDataSetChanged.
     */
    private List<PublishContent> dataLists;
    private BaseRecyclerAdapter mAdapter;

    @Override
    public void initData() {
        dataLists = new ArrayList<>();
        // The category passed to newInstance overrides the PROVIDER default given to type where
        // the field is declared; province, city and district are read here and read again only in
        // onLocationReSelect.
        type = getArguments().getInt("interestCategory");
        province = RuntimeData.getInstance().getLocationInfo().getProvince();
        city = RuntimeData.getInstance().getLocationInfo().getCity();
        district = RuntimeData.getInstance().getLocationInfo().getDistrict();
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void initView() {
        if (mRootView != null) {
            // Tags the root view with the position given to newInstance, as
            // FragmentInterestManager does for its own view.
            mRootView.setTag(getArguments().getInt("viewTag"));
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes, using the adapter position of the
                // first attached child: position 2 or more shows the back-to-top button, and
                // positions 0 and 1 hide it.
                if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mRecyclerView.getChildAt(0).getLayoutParams();
                    int index = layoutParams.getViewAdapterPosition();
                    if (index > 1) {
                        ivBackTop.setVisibility(View.VISIBLE);
                    } else {
                        ivBackTop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // dataLists is created in initData, so initData must already have run for the adapter to
        // receive a list.
        mAdapter = new AdapterInteRecommend(getContext(), dataLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent response) {
                // A user who fails the login check goes no further; otherwise the detail screen
                // opens with the item's id passed as publishContentId.
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                //look detail
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", response.getId().longValue());
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry shows the spinner and refetches with the current page number, which
        // loadDataFailure has already stepped back.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadData(RuntimeData.getInstance().getLocationInfo());
        });
    }

    @OnClick({R.id.ivBackTop})
    public void onClick(View view) {
        // Jumps to the top without animation, tells the listener given to newInstance if there is
        // one, and hides the button, which the scroll listener would otherwise update only on the
        // next scroll-state change.
        if (view.getId() == R.id.ivBackTop) {
            mRecyclerView.scrollToPosition(0);
            if (onBackTopListener!=null){
                onBackTopListener.onBackTop();
            }
            ivBackTop.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onLocationChange(LocationEvent locationEvent) {
        // Refetches only when the event carries a location and the location used last has a
        // latitude of exactly 0, so a new location does not reload a list fetched with a non-zero
        // latitude.
        if (locationEvent.getLocationInfo() != null && locationInfo.getLatitude().equals(0D)) {
            loadData(locationEvent.getLocationInfo());
        }
    }

    /**
     * Location of the latest request; loadData overwrites it on every call, even with null.
     */
    private LocationInfo locationInfo;

    public void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        // With no location nothing is requested and the page number is left as it is.
        if (this.locationInfo == null) {
            return;
        }

        Double latitude = this.locationInfo.getLatitude();
        Double longitude = this.locationInfo.getLongitude();
        // The ids of items already listed are sent as a JSON string; refresh and reload clear that
        // list first, so their page 1 request carries an empty one.
        mPresenter.loadNearbySkilled(0, latitude, longitude, type, category, subCategory, currentPageIndex, province, city, district, JsonUtil.toJson(servicerPublishIds), 1);
    }

    @Override
    public void onLocationReSelect() {
        // Picks up the newly chosen area names before restarting at page 1.
        province = RuntimeData.getInstance().getLocationInfo().getProvince();
        city = RuntimeData.getInstance().getLocationInfo().getCity();
        district = RuntimeData.getInstance().getLocationInfo().getDistrict();
        reloadData();
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest_recommend;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 and replaces the list with it, however many pages
        // were loaded before.
        isFresh = true;
        // Cleared before the request so that it does not carry the ids of the list being replaced.
        servicerPublishIds.clear();
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With isFresh false, the success callback appends this page instead of replacing the
        // list.
        isFresh = false;
        currentPageIndex++;  //加载更多在原来的基础上加一
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * Request parameters: type comes from the arguments, category and subCategory stay empty here,
     * and the area names come from RuntimeData.
     */
    int type = PublishContentTypeEnum.PROVIDER.getCode();
    String category = "";
    String subCategory = "";
    String province = "";
    String city = "";
    String district = "";
    /**
     * Ids of every item in dataLists, rebuilt after each successful load and sent with the next
     * request.
     */
    List<Long> servicerPublishIds = new ArrayList<>();
    /**
     * True while a refresh or reload is pending, which tells loadDataSuccess to replace dataLists
     * rather than append to it.
     */
    boolean isFresh = false;

    //user login status change , must re load recommend data
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        reloadData();
    }

    /**
     * Restart used by login changes, location reselection and tab selection in
     * FragmentInterestManager; it resets the same state as onRefresh without involving the refresh
     * header.
     */
    public void reloadData() {
        currentPageIndex = 1;
        isFresh = true;
        servicerPublishIds.clear();
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void loadDataSuccess(List<PublishContent> response) {
        LogUtil.d(TAG, "loadDataSuccess " + response.size() + " dataLists =  " + response.toString());
        // The list is updated only while the views are bound; once mRefreshLayout is null, the
        // received page is dropped.
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            if (currentPageIndex == 1) {
                dataLists.clear();
            }
            if (response.size() == 0) {
                // An empty later page means the end was reached. From page 3 the index goes back
                // to 2, so the next load-more asks for page 3 again; an empty page 1 stays at 1
                // and shows no toast.
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }
                currentPageIndex = currentPageIndex > 1 ? currentPageIndex - 1 : currentPageIndex;
            }
            if (isFresh) {
                dataLists.clear();
                dataLists.addAll(response);
            } else {
                dataLists.addAll(response);
            }
            // Rebuilt from the whole list, so after page 2 is appended it holds the ids of pages 1
            // and 2.
            servicerPublishIds.clear();
            for (PublishContent publishContent : dataLists) {
                servicerPublishIds.add(publishContent.getId());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        if (mLoadingLayout != null) {
            // Decided by the whole list, not this page, so an empty load-more page leaves the
            // content visible.
            if (dataLists.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }

    @Override
    public void loadDataFailure(int code, String msg) {
        // The error view replaces the screen only when nothing is listed; otherwise the current
        // items stay and only a toast appears.
        if (dataLists.size() == 0 && mLoadingLayout != null) {
            mLoadingLayout.showError();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            ToastUtil.toastShortMessage(msg);
            // Undoes the increment from onLoadMore: a failed page 4 goes back to 3, so the next
            // load-more retries page 4.
            currentPageIndex = currentPageIndex > 1 ? currentPageIndex - 1 : currentPageIndex;
        }
    }

    /**
     * 创建新的Fragment,传递类型
     *
     * @param viewTag        viewTag
     * @param interestCategory  类别
     * @return fragment
     */
    public static FragmentInterestItem newInstance(int viewTag, int interestCategory) {
        // Both arguments are read later: viewTag tags the root view in initView, and
        // interestCategory becomes type in initData.
        FragmentInterestItem fragment = new FragmentInterestItem();
        Bundle args = new Bundle();
        args.putInt("viewTag", viewTag);
        args.putInt("interestCategory", interestCategory);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentInterestItem newInstance(int viewTag, int interestCategory,OnBackTopListener listener) {
        FragmentInterestItem fragment = new FragmentInterestItem();
        fragment.onBackTopListener = listener;
        Bundle args = new Bundle();
        args.putInt("viewTag", viewTag);
        args.putInt("interestCategory", interestCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFilterClick(String filters) {

    }

    /**
     * Notified when the user taps the back-to-top button, after the list has been scrolled to
     * position 0.
     */
    public interface OnBackTopListener{
        void onBackTop();
    }
}
