/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, and removes
 * entries one at a time. Page numbers start at 1. Refresh resets the page and load-more advances
 * it before asking the presenter. The presenter's success callback then replaces or appends rows,
 * and its failure callback rolls the page back. Deletion takes two steps: onDeleteItem records the
 * row and its target id and calls the presenter, then removeBlackListSuccess finds the row again
 * by that id and removes it. A LoadingLayout switches between loading, empty, error and content
 * states.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserBlacklist;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.ActivityMineBlockedListContract;
import com.quanenia.renmai.presenter.mine.ActivityMineBlockedListPresenter;
import com.quanenia.renmai.ui.adapter.AdapterMineBlockedList;

import java.util.ArrayList;
import java.util.List;

public class MineBlockedListActivity extends BaseActivity<ActivityMineBlockedListPresenter> implements ActivityMineBlockedListContract.View, OnRefreshListener, OnLoadMoreListener, AdapterMineBlockedList.OnDeleteBlockedListItemListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * The adapter is built over this list. Rows are changed here first and the adapter is notified
     * afterwards.
     */
    private List<UserBlacklist> dataList = new ArrayList<>();
    private AdapterMineBlockedList mAdapter;
    /**
     * 1-based page currently requested. An empty later page or a failed load-more moves it back by
     * one.
     */
    private int currentPageIndex = 1;
    /**
     * -1 means no deletion is waiting for the server.
     */
    private int currentDeleteIndex = -1;
    /** Target id of the row whose removal awaits the server. */
    private Object deleteTargetId;

    @Override
    public void initView() {
        tvTopTitle.setText("黑名单");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineBlockedList(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setOnDeleteBlockedListItemListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry reloads whatever page currentPageIndex points at, after showing the loading state.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
        // The result arrives asynchronously in myBlackListSuccess or myBlackListFailure.
        mPresenter.myBlackList(currentPageIndex);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request and rolled back if the page comes back empty or
        // fails.
        currentPageIndex += 1;
        loadData();
    }

    @Override
    public void myBlackListSuccess(List<UserBlacklist> list) {
        // A page shorter than 20 rows is treated as the last one. For example, 7 rows on page 3
        // disables load-more, while exactly 20 rows leaves it enabled.
        if (list.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();

        // Page 1 replaces the list, which is how a refresh discards stale rows. Later pages
        // append.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty later page steps the index back. For example, if page 4 returns nothing, the
        // index returns to 3, so the next load-more asks for page 4 again.
        if (list.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if(currentPageIndex > 1)
                currentPageIndex -= 1;
        }
        dataList.addAll(list);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }

        // The empty state appears only when no rows remain after the merge.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void myBlackListFailure(int code, String msg) {
        // Rows already on screen are kept. The error view appears only when nothing has loaded
        // yet.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the load-more increment. Page 1 stays at 1.
        if(currentPageIndex > 1)
            currentPageIndex -= 1;
    }

    @Override
    public void onDeleteItem(int index) {
        // The target id is kept alongside the index because the list may change, for example
        // through a refresh or another deletion, before the server replies.
        currentDeleteIndex = index;
        UserBlacklist blocked = dataList.get(index);
        deleteTargetId = blocked.getTargetId();
        mPresenter.removeBlackList(blocked.getTargetId());
    }

    /**
     * Linear search with null-safe equality. Returns -1 when no row has that target id.
     */
    private int indexOfTarget(Object targetId) {
        for (int i = 0; i < dataList.size(); i++) {
            Object id = dataList.get(i).getTargetId();
            if (targetId == null ? id == null : targetId.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void removeBlackListSuccess(String result) {
        // Re-locates the row by target id, since the recorded position may be stale. If the row
        // has gone, for example after a refresh, nothing is removed.
        if(currentDeleteIndex != -1){
            currentDeleteIndex = indexOfTarget(deleteTargetId);
        }
        if(currentDeleteIndex != -1){
            dataList.remove(currentDeleteIndex);
            // Example: removing index 2 from 6 rows leaves 5 rows, and the next call rebinds
            // positions 2 to 4, a count of 3.
            mAdapter.notifyItemRemoved(currentDeleteIndex);
            // rebind the rows that moved up after the removed one
            mAdapter.notifyItemRangeChanged(currentDeleteIndex, dataList.size() - currentDeleteIndex);
        }
        // Clears the pending marker so a later success cannot remove another row.
        currentDeleteIndex = -1;

    }

    @Override
    public void removeBlackListFailure(int code, String msg) {
        // Only the message is shown, and the row stays in the list.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_blocked_list;
    }
}
