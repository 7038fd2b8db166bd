/*
 * Shows a paged, pull-to-refresh list of the invited users at one level, and opens a user's detail
 * page when a row is tapped. loadData asks the presenter for the page in currentPageIndex.
 * loadUserListSuccess then merges that page into dataList, which the adapter shares, and decides
 * whether more pages may load. currentPageIndex is the shared paging cursor: refresh resets it to
 * 1, load-more increments it, and an empty later page steps it back. The loading layout switches
 * between loading, empty and content, and its retry button reloads the current page.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInvitationInfo;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.ActivityInvitationUserListContract;
import com.quanenia.renmai.presenter.ActivityInvitationUserListPresenter;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterInvitationUserList;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 我的一级盟友 二级盟友
 */
public class InvitationUserListActivity extends BaseActivity<ActivityInvitationUserListPresenter> implements ActivityInvitationUserListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private AdapterInvitationUserList mAdapter;
    /**
     * The adapter is given this list and the list is changed in place (cleared and appended), so
     * the adapter sees new rows after notifyDataSetChanged.
     */
    private List<UserInvitationInfo> dataList = new ArrayList<>();

    /**
     * initData overwrites this with the "level" extra, and loadData refuses to query when the
     * value is 0.
     */
    private int level = 1;  // 盟友层级
    /**
     * 1-based page number sent with the next request.
     */
    private int currentPageIndex = 1; // 当前页码


    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation_user_list;
    }


    @Override
    public void initView() {
        tvTopTitle.setText("我的盟友"+ "(" + level +"级"+ ")");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterInvitationUserList(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<UserInvitationInfo>() {
            @Override
            public void onItemClick(int position, UserInvitationInfo data) {
                // Passes the tapped user's id as the "userId" extra; longValue() requires getId()
                // to be non-null.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getId().longValue());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which loadData reports as a parameter error and does not send.
        level = intent.getIntExtra("level", 0);
        loadData();
    }

    public void loadData() {
        if (level == 0){
            ToastUtil.toastShortMessage("参数传递错误啦！");
            return;
        }
        // The page comes back through loadUserListSuccess.
        mPresenter.loadInvitationUserList(currentPageIndex, level);
    }

    @Override
    public void loadUserListSuccess(List<UserInvitationInfo> response) {
        // A page with fewer than 20 items is taken as the last one, so load-more is turned off; 20
        // items keeps it on and 7 turns it off.
        if (response.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Ends whichever refresh or load-more animation started this request.
        mRefreshLayout.closeHeaderOrFooter();

        // Page 1 replaces the list instead of appending to it, so a refresh does not duplicate
        // rows.
        if (currentPageIndex == 1) {
            dataList.clear();
        }
        // An empty page after the first means there is no more data: the user sees a toast and the
        // index is stepped back. For example, if page 3 comes back empty, the index returns to 2,
        // so the next load-more asks for page 3 again.
        if (response.size() == 0) {
            if (currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        }
        dataList.addAll(response);
        if (mAdapter!= null){
            mAdapter.notifyDataSetChanged();
        }
        // The empty view shows only when nothing has been gathered at all, such as an empty first
        // page.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

    }

    @Override
    public void showMsg(int code, String msg) {
        // Only the message is shown; the code is ignored.
        ToastUtil.toastShortMessage(msg);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before the request; loadUserListSuccess lowers it again if the page
        // is empty.
        currentPageIndex++;
        loadData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the success handler clear the list before it adds rows.
        currentPageIndex = 1;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

}
