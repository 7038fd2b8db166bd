/*
 * Searches published content for one keyword and, when the user is logged in, also searches users.
 * initData reads the mode, the categories and an optional keyword, and initView searches at once
 * if a keyword came in. search resets paging, then starts loadData and searchUser. loadData sends
 * the page, the location and the IDs already shown. loadSuccess merges the page into dataLists and
 * rebuilds servicerPublishIds from it. Refresh and load-more call loadData with the stored
 * keyword, not the current text of the edit box.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：在当前模式（interestCategory）和分类（category、subCategory，空为不限）内按关键词搜发布内容，
 * 登录后同时按昵称或ID搜用户。extras：int interestCategory，String category，String subCategory，
 * 可选 String keyword（带了就直接搜）。
 */
public class SearchUserActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.flUsers)
    FlowLayout flUsers;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Read from the "interestCategory" extra (0 when absent) and sent as the mode filter with each
     * request.
     */
    int type;
    /**
     * Empty strings here mean no category filter. keyword is later replaced by search() with the
     * edit box text.
     */
    String category = "";
    String subCategory = "";
    String keyword = "";

    /**
     * The 1-based page of the request in flight. It is reset by search and onRefresh and raised by
     * onLoadMore.
     */
    private int currentPageIndex = 1;
    private final List<PublishContent> dataLists = new ArrayList<>();
    /** 已显示的内容ID，随请求发给服务器 */
    private final List<Long> servicerPublishIds = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_search_user;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("interestCategory");
            category = extras.getString("category", "");
            subCategory = extras.getString("subCategory", "");
            keyword = extras.getString("keyword", "");
        }
    }

    @Override
    public void initView() {
        etSearch.setText(keyword);
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the IME search action is consumed. Returning false for other actions leaves
            // them to their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterInteRecommend(this, dataLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent item) {
                // Tapping a result opens nothing unless LoginIntercept(true) passes.
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", item.getId().longValue());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // A retry reloads the current page with the stored keyword.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadData();
        });
        // With no keyword, the screen stays idle in the content state and sends no request.
        if (StringUtil.empty(keyword)) {
            mLoadingLayout.showContent();
        } else {
            search();
        }
    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                search();
                break;
        }
    }

    private void search() {
        // Each search takes the keyword from the edit box, trimmed, and stores it for later pages
        // and retries.
        keyword = etSearch.getText().toString().trim();
        if (StringUtil.empty(keyword)) {
            ToastUtil.toastShortMessage("请输入搜索内容");
            return;
        }
        currentPageIndex = 1;
        // The shown IDs are cleared along with the page reset, so the request for page 1 carries
        // no IDs from an earlier search.
        servicerPublishIds.clear();
        mLoadingLayout.showLoading();
        loadData();
        // The user search runs only when LoginIntercept(false) passes; the content search runs
        // either way.
        if (InterceptUtil.LoginIntercept(false)) {
            searchUser();
        }
    }

    private void loadData() {
        // The location is read from RuntimeData on every request, so each page uses the latest
        // stored location.
        LocationInfo info = RuntimeData.getInstance().getLocationInfo();
        // page keeps the index this request was sent with. If page 3 fails, onFailed steps the
        // index back to 2, and retry restores it to 3 before loading.
        final int page = currentPageIndex;
        HttpModelUtil.getInstance().searchPublishContent(keyword, info.getLatitude(), info.getLongitude(), type, category, subCategory,
                currentPageIndex, info.getProvince(), info.getCity(), info.getDistrict(), JsonUtil.toJson(servicerPublishIds), 1,
                new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> data) {
                        loadSuccess(data);
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        // When the bound views are null, UI updates are skipped, but the page
                        // index is still rolled back below.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.closeHeaderOrFooter();
                            if (dataLists.size() == 0) {
                                mLoadingLayout.showError();
                            }
                            ToastUtil.toastShortMessage(msg);
                        }
                        if (currentPageIndex > 1) {
                            currentPageIndex--;
                        }
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        currentPageIndex = page;
                        loadData();
                    }
                });
    }

    private void loadSuccess(List<PublishContent> data) {
        // A null refresh layout means the views are gone, so the data is not merged.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) {
            dataLists.clear();
        }
        // An empty later page is undone. For example, if load-more to page 4 returns nothing, the
        // index goes back to 3 and a "no more data" toast is shown.
        if (data.size() == 0 && currentPageIndex > 1) {
            ToastUtil.noMoreData();
            currentPageIndex--;
        }
        dataLists.addAll(data);
        // The ID list is rebuilt from every loaded item in list order. After page 2 it holds the
        // IDs of pages 1 and 2, and the next request sends them.
        servicerPublishIds.clear();
        for (PublishContent publishContent : dataLists) {
            servicerPublishIds.add(publishContent.getId());
        }
        mAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list, so an empty later page keeps earlier results
        // visible.
        if (dataLists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    /**
     * 找到的用户以昵称列在结果上方，点开看主页
     */
    private void searchUser() {
        HttpModelUtil.getInstance().searchUser(keyword, 1, new ResponseCallBack<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> users) {
                // If the binding was cleared before the reply arrived, the result is dropped.
                if (flUsers == null) {
                    return;
                }
                // Earlier entries are removed, so each search replaces the user row instead of
                // adding to it.
                flUsers.removeAllViews();
                for (UserInfo user : users) {
                    TextView tv = new TextView(SearchUserActivity.this);
                    // The padding values are raw pixels, not dp.
                    tv.setPadding(24, 12, 24, 12);
                    tv.setText(user.getNickname());
                    // Each label holds its own user and opens that user's personal page by ID.
                    tv.setOnClickListener(v -> MeetUtils.startActivity(PersonalDetailActivity.class, "userId", user.getId().longValue()));
                    flUsers.addView(tv);
                }
                // The row is hidden when no user matched.
                flUsers.setVisibility(users.size() > 0 ? View.VISIBLE : View.GONE);
            }

            // There is no onFailed override, so failures get ResponseCallBack's default handling
            // and the old user row stays.
            @Override
            public void retry() {
                searchUser();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the stored keyword and clears the shown IDs, but
        // it does not rerun the user search.
        currentPageIndex = 1;
        servicerPublishIds.clear();
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request; loadSuccess or onFailed steps it back when the
        // page is empty or the request fails.
        currentPageIndex++;
        loadData();
    }
}
