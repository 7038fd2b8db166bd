/*
 * Shows the user's collected posts in a paged list with pull-to-refresh. Each load first fetches
 * one page of collect records for the current page index and gathers their target ids. It then
 * fetches the matching posts in one batch call and hands them to loadUserListSuccess, or hands any
 * failure to loadUserListFailed. mCurrentPageIndex is shared by refresh, load-more, retry and both
 * result handlers: it moves before a request and moves back when a page fails or comes back empty.
 * Tapping a row opens that post's detail screen by its id.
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
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

// 收藏动态列表
public class CollectListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private BaseRecyclerAdapter mAdapter;
    private int mCurrentPageIndex = 1;
    private int type = -1;
    private List<PublishContent> lists;

    @Override
    public int onBindLayout() {
        return R.layout.activity_collect_list;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("收藏列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the lists reference itself, so lists must already exist (created in
        // initData) when this runs; later loads only add into that same list.
        mAdapter = new AdapterInteRecommend(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent data) {
                // Passes the post id to the detail screen as a long extra named publishContentId.
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", data.getId().longValue());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry from the error view shows the loading state and reloads at whatever page index is
        // current.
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

    private void loadData() {
        // Captured so the retry callbacks can restore the page this request was made for, even if
        // the index has changed since.
        final int pageIndex = mCurrentPageIndex;
        HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode(), mCurrentPageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> list) {
                // Each collect record points at a post through its target id, and the ids keep the
                // record order for the batch fetch.
                List<Long> ids = new ArrayList<>();
                for (Attention attention : list) {
                    ids.add(attention.getTargetId());
                }
                HttpModelUtil.getInstance().batchGetPublishContentById(ids, new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> list) {
                        loadUserListSuccess(list);
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        loadUserListFailed(code, message);
                        // The failure is shown on screen first, then the base callback's result is
                        // returned unchanged.
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        mCurrentPageIndex = pageIndex;
                        HttpModelUtil.getInstance().batchGetPublishContentById(ids, this);
                    }
                });
            }

            @Override
            public boolean onFailed(int code, String message) {
                loadUserListFailed(code, message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // Retry asks again for the page the failed request asked for.
                mCurrentPageIndex = pageIndex;
                HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode(), mCurrentPageIndex,this);
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, which makes loadUserListSuccess clear the old items.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index moves ahead before the request; a failure or an empty page moves it back.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<PublishContent> list) {
        mRefreshLayout.closeHeaderOrFooter();
        // A batch shorter than 20 posts is taken as the last page: 20 posts keep load-more on,
        // while 7 turn it off.
        if (list.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        // For an empty page past the first, e.g. page 3 returning nothing, the index drops to 2 so
        // the next load-more asks for page 3 again.
        if (list.size() == 0) {
            ToastUtil.noMoreData();
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex = mCurrentPageIndex - 1;
            }
        }
        lists.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The empty view depends on the total number of items held, not just on this page being
        // empty.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }


    public void loadUserListFailed(int code, String msg) {
        // The error view replaces the list only when nothing has been loaded; otherwise the
        // existing items stay and only a toast shows.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the increment from onLoadMore so the failed page is requested again; page 1 is
        // never lowered.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex = mCurrentPageIndex - 1;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
