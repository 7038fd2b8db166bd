/*
 * Shows the user's followed list, fetched with getMyAttentionList using the AttentionTypeEnum.NO
 * code, as a paged RecyclerView with pull-to-refresh and load-more. Each refresh, load-more or
 * retry sets mCurrentPageIndex and then calls loadData. The response goes either to
 * loadUserListSuccess, which merges the page into lists and switches the LoadingLayout between
 * empty and content, or to loadUserListFailed, which shows the error state only when nothing is
 * loaded yet and rolls the page counter back. The adapter is built from lists, so initData must
 * have created it before initView runs.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterAttentionUser;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionUserActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mAdapter;
    private List<Attention> lists;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * The page number is 1-based. onRefresh resets it to 1, onLoadMore advances it before
     * requesting, and an empty or failed page steps it back one, so the next load-more asks for
     * the same page again.
     */
    private int mCurrentPageIndex = 1;
    private int type = -1;
    @Override
    public int onBindLayout() {
        return R.layout.activity_attention_user;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的关注");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterAttentionUser(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The retry button on the error view switches back to the loading state and requests the
        // current page again.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }
    private void loadData() {
        // Requests the page in mCurrentPageIndex. retry() asks again for that same page.
        final int pageIndex = mCurrentPageIndex;
        HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.NO.getCode(), mCurrentPageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> data) {
                loadUserListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String message) {
                loadUserListFailed(code, message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // Resets the counter to the page captured when this request was made, in case
                // loadUserListFailed has stepped it back since then.
                mCurrentPageIndex = pageIndex;
                HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.NO.getCode(), mCurrentPageIndex, this);
            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, and that page replaces the whole list in
        // loadUserListSuccess.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request, so loadData asks for the next page; failure
        // or an empty result undoes the step.
        mCurrentPageIndex++;
        loadData();
    }


    public void loadUserListSuccess(List<Attention> data) {
        mRefreshLayout.closeHeaderOrFooter();
        // Twenty items is taken as a full page. A page of, say, 13 items marks the end and
        // disables load-more, while exactly 20 keeps it enabled.
        if (data.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // The first page replaces the old rows instead of appending to them.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        // On an empty page beyond the first, the counter goes back one. For example, an empty page
        // 3 sets it to 2, so the next load-more requests 3 again.
        if (data.size() == 0) {
            ToastUtil.noMoreData();
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--;
            }
        }
        lists.addAll(data);
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when no rows are held at all, even after earlier pages
        // loaded.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    public void loadUserListFailed(int code, String message) {
        // When rows are already shown, a failure keeps them on screen and only shows a toast with
        // the server message.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(message);
        // Undoes the increment from onLoadMore. Page 1 is never decremented below 1.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }
}
