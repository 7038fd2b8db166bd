/*
 * Shows a one-column list of nearby users, fetched page by page for the current location, above a
 * tips panel that can be collapsed and remembers its state through SpConfig. initView sets up the
 * views, adapter and listeners. initData, location events, retry, pull-to-refresh and load-more
 * all go through loadData, which asks the presenter for page currentPageIndex and sends the ids
 * already listed as JSON. The presenter answers through loadUserListSuccess or loadUserListFailed.
 * These merge results into dataList, rebuild that id list and step the page back when a page is
 * empty or fails.
 */
package com.quanenia.renmai.ui.fragment.nearby;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.LocationEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.common.widget.SpaceItemDecoration;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.FragmentShadowLoverContract;
import com.quanenia.renmai.presenter.FragmentShadowLoverPresenter;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterShadowLover;

import java.util.ArrayList;
import java.util.List;

public class FragmentShadowLover extends BaseFragment<FragmentShadowLoverPresenter> implements FragmentShadowLoverContract.View, OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.tip_txt)
  TextView tvExpandContent;
  @BindView(R.id.tv_expand)
  TextView tvExpand;
  @BindView(R.id.rl_recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.loading_layout)
  LoadingLayout mLoadingLayout;
  /**
   * Kept as a field so the scroll listener can call invalidateSpanAssignments on the same manager.
   */
  private StaggeredGridLayoutManager layout;
  private BaseRecyclerAdapter mAdapter;
  /**
   * The adapter is built over this same list object, so it is changed in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private List<UserInfoOpen> dataList = new ArrayList<>();
  /**
   * Raised before a load-more request is sent, and lowered again by the result handlers when a
   * later page comes back empty or fails.
   */
  int currentPageIndex = 1;
  /**
   * Last location given to loadData, which can be null; onLocationChange uses it to decide whether
   * a load is still needed.
   */
  LocationInfo locationInfo;
  /**
   * Ids of listed users below the configured customer-service maximum, sent as JSON with every
   * request.
   */
  List<Long> hasShowServicerId = new ArrayList<>();
  /**
   * Set by onRefresh and cleared by onLoadMore; loadUserListSuccess uses it to decide whether new
   * results go before or after the current items.
   */
  boolean isFresh =false;

  @OnClick({R.id.tv_expand})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_expand:

        // The label follows the new visibility, and the saved flag then follows the label: "收起"
        // means the tips are open, so the closed flag is stored as false.
        tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");

        if ( tvExpand.getText().toString().equals("收起")  ){
          SpConfig.getInstance().setHasCloseLoverTips(false);
        }else {

          SpConfig.getInstance().setHasCloseLoverTips(true);
        }

        break;
    }
  }

  /**
   * The tag is stored in the arguments so that initView can copy it onto the root view.
   */
  public static FragmentShadowLover newInstance(int viewTag) {
    FragmentShadowLover fragmentShadowLover = new FragmentShadowLover();
    Bundle bundle = new Bundle();
    bundle.putInt("viewTag", viewTag);
    fragmentShadowLover.setArguments(bundle);
    return fragmentShadowLover;
  }
  @Override
  public void initView() {
    mRootView.setTag(getArguments().getInt("viewTag"));

    // Restores the panel state that viewClick saved last time.
    if (!SpConfig.getInstance().isCloseLoverTips()){


      tvExpandContent.setVisibility(View.VISIBLE);
      tvExpand.setText( "收起");
    }else {

      tvExpandContent.setVisibility(View.GONE);
      tvExpand.setText( "展开");
    }
    // The tips text is HTML from the system config, so it is rendered with Html.fromHtml.
    tvExpandContent.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getShadowLoverTips()));
    // One span with GAP_HANDLING_NONE, so the manager does not re-lay gaps itself; the scroll
    // listener below calls invalidateSpanAssignments on every scroll state change.
    layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(layout);
    SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8.0F));
    mRecyclerView.addItemDecoration(decoration);
    mAdapter = new AdapterShadowLover(getActivity(), dataList);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        layout.invalidateSpanAssignments();
      }
    });
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    // Retry shows the spinner and reloads the current page with the runtime location.
    mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLoadingLayout.showLoading();
        loadData(RuntimeData.getInstance().getLocationInfo());
      }
    });
  }

  /**
   * Loads only when no location was stored yet or the stored latitude equals 0.0. For example, if
   * initData ran with a null location, no request was sent, and the first event that carries a
   * location starts the load.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLocationChange(LocationEvent locationEvent) {
    if (locationEvent.getLocationInfo() != null
        && (this.locationInfo == null || this.locationInfo.getLatitude().equals(0.0))) {
      loadData(locationEvent.getLocationInfo());
    }
  }

  @Override
  public void initData() {
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  /**
   * The location is stored even when it is null, so a later LocationEvent still triggers a load.
   * No request is sent without a location.
   */
  private void loadData(LocationInfo locationInfo) {
    this.locationInfo = locationInfo;
    if (this.locationInfo != null) {
      mPresenter.loadNearbyUserList(this.locationInfo.getLatitude(), this.locationInfo.getLongitude(), currentPageIndex, JsonUtil.toJson(hasShowServicerId));
    }
  }

  /**
   * Clears the id list and moves to the next page only when 20 or more items are listed. With 25
   * items on page 1, a refresh asks for page 2; with 12 items, it asks for page 1 again.
   */
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    isFresh =true;
    hasShowServicerId.clear();
    if (dataList.size()>=20){
      currentPageIndex++;
    }

    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    isFresh = false;
    currentPageIndex++;
    loadData(RuntimeData.getInstance().getLocationInfo());
  }

  @Override
  public int onBindLayout() {
    return R.layout.fragment_shadow_lover;
  }

  @Override
  public void loadUserListSuccess(List<UserInfoOpen> userInfoOpens) {
    mRefreshLayout.closeHeaderOrFooter();
    // On page 1 the result replaces the list instead of extending it.
    if (currentPageIndex == 1) {
      dataList.clear();
    }
    // For an empty page after the first, a toast is shown and the page steps back. For example, an
    // empty page 3 leaves currentPageIndex at 2, so the next load-more asks for page 3 again.
    if (userInfoOpens.size() == 0) {
      if (currentPageIndex > 1) {
        ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
      }
      if (currentPageIndex > 1) {
        currentPageIndex = currentPageIndex - 1;
      }
    }

    // refreshed results go in front of the items already shown
    if (isFresh){
      // The old items are copied out so the new ones can sit at the front of the same list the
      // adapter holds.
      List<UserInfoOpen> temp= new ArrayList<>();
      temp.addAll(dataList);
      dataList.clear();
      dataList.addAll(userInfoOpens);
      dataList.addAll(temp);
      temp.clear();
    }else {
      dataList.addAll(userInfoOpens);
    }
    mAdapter.notifyDataSetChanged();
    // The id list is rebuilt from all of dataList, not only the new page, and keeps ids below
    // getCustomerServiceIdMaxValue. If that maximum were 1000, id 999 would be kept and 1000 left
    // out.
    if (dataList.size() > 0 ){
      hasShowServicerId.clear();
      for (UserInfoOpen userInfoOpen:dataList){
        if (userInfoOpen.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()){
          hasShowServicerId.add(userInfoOpen.getId());
        }
      }

    }
    if (dataList.size() == 0) {
      mLoadingLayout.showEmpty();
    } else {
      mLoadingLayout.showContent();
    }
  }

  /**
   * The error view appears only when nothing is listed, so items already shown stay visible. The
   * page is stepped back as in the empty-page case.
   */
  @Override
  public void loadUserListFailed(int code, String msg) {
    if (dataList.size() == 0) {
      mLoadingLayout.showError();
    }
    if (mRefreshLayout != null) {
      mRefreshLayout.closeHeaderOrFooter();
    }
    ToastUtil.toastShortMessage(msg);
    if (currentPageIndex > 1) {
      currentPageIndex = currentPageIndex - 1;
    }
  }
}
