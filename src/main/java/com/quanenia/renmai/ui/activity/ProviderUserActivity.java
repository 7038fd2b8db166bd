/*
 * Shows a paged list of nearby users, fetched by the current latitude and longitude, with
 * pull-to-refresh and load-more both driving one shared page counter. onRefresh sets
 * mCurrentPageIndex to 1 and onLoadMore increments it, then loadData sends the request. The
 * success and failure handlers append, clear or roll back that counter and switch the
 * LoadingLayout between content, empty and error. onResume hides the two profile-completion
 * prompts once the user's goods-publish category is non-empty. A one-key button follows every user
 * currently held in a single batch request.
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
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.activity.mine.MineEditPersonalActivity;
import com.quanenia.renmai.ui.adapter.AdapterProviderUser;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

public class ProviderUserActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvTopDesc)
    TextView tvTopDesc;
    @BindView(R.id.tvToCompleteInfo)
    TextView tvToCompleteInfo;
    @BindView(R.id.tvTopCompleteInfoDesc)
    TextView tvTopCompleteInfoDesc;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Page number sent with each request, starting at 1. Load-more moves it forward before the
     * response arrives, so the handlers step it back when a later page fails or comes back empty.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Users gathered from all loaded pages. It is cleared when page 1 arrives and read by the
     * one-key follow button.
     */
    private List<UserInfoOpen> lists;
    private AdapterProviderUser mAdapter;
    private int type = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the prompts disappear after returning from the edit screen with
        // the category filled in. Nothing here shows them again.
        if (!StringUtil.empty(RuntimeData.getInstance().getUserInfo().getGoodPublishCategory())) {
            tvToCompleteInfo.setVisibility(View.GONE);
            tvTopCompleteInfoDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText("人脉广场");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterProviderUser(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);


        // The error view's retry asks again for whatever page mCurrentPageIndex holds, after
        // putting the layout back into its loading state.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingLayout.showLoading();
                        loadData();
                    }
                });

                // First request; the counter is still 1, so it fetches page 1.
                loadData();
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();

    }

    private void loadData() {
        // Captured so retry() asks for the same page even if a refresh or load-more has changed
        // the shared counter since.
        final int pageIndex = mCurrentPageIndex;
        HttpModelUtil.getInstance().loadNearbyUser(RuntimeData.getInstance().getCurrentLocationInfo().getLatitude(),RuntimeData.getInstance().getCurrentLocationInfo().getLongitude(),mCurrentPageIndex,"",  new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> data) {
                loadUserListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String message) {
                loadUserListFailed(code, message);
                // Local handling runs first; the returned flag comes from the base callback.
                return super.onFailed(code, message);
            }

            // Re-issues the request with the same callback and the page the failed request asked
            // for.
            @Override
            public void retry() {
                mCurrentPageIndex = pageIndex;
                HttpModelUtil.getInstance().loadNearbyUser(RuntimeData.getInstance().getCurrentLocationInfo().getLatitude(),RuntimeData.getInstance().getCurrentLocationInfo().getLongitude(),mCurrentPageIndex,"", this);
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes loadUserListSuccess clear the list before appending, so a
        // refresh replaces rather than extends.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the handlers roll it back if the page is empty or fails.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<UserInfoOpen> data) {
        // Ends whichever refresh or load-more animation is running.
        mRefreshLayout.closeHeaderOrFooter();

        // A page with fewer than 20 users is treated as the last one. For example, 20 rows keep
        // load-more on, while 13 rows turn it off.
        if (data.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // Cleared only for page 1, so later pages append to what is already shown.
        if (mCurrentPageIndex == 1) lists.clear();
        if(data.size()==0){
            ToastUtil.noMoreData();
            // An empty later page steps the counter back. For example, a load-more that went from
            // 3 to 4 and got nothing returns it to 3, so the next load-more asks for page 4 again.
            if (mCurrentPageIndex > 1) mCurrentPageIndex -= 1;
        }
        lists.addAll(data);
        mAdapter.notifyDataSetChanged();

        // The empty view appears only when nothing at all is held. Otherwise the header shows the
        // total count across every loaded page.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
            tvTopDesc.setText("为你推荐了"+lists.size()+"位人脉达人");
        }
    }

    public void loadUserListFailed(int code, String message) {
        // The error view appears only when there is nothing to show; with rows already loaded, the
        // list stays and only a toast appears.
        if (lists.size() == 0) mLoadingLayout.showError();
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(message);
        // Undoes the load-more increment; page 1 has nothing to undo.
        if (mCurrentPageIndex > 1) mCurrentPageIndex -= 1;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_provider_user;
    }


    @OnClick({R.id.iv_back, R.id.tvToCompleteInfo, R.id.tvOnekey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvToCompleteInfo:
                MeetUtils.startActivity( MineEditPersonalActivity.class);
                break;
            case R.id.tvOnekey:
               // Collects the id of every user currently held, across all loaded pages.
               List userIdList =new ArrayList<>();
                for(UserInfoOpen userInfoOpen:lists){
                    userIdList.add(userInfoOpen.getId());
                }
                // Stops before any request when the list is empty.
                if(userIdList.size()==0){
                    ToastUtil.toastLongMessage("暂无人脉可关注！");
                    return;
                }

                HttpModelUtil.getInstance().addAttentionBatch(userIdList, AttentionTypeEnum.NO.getCode(),new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // Marks every row as followed in the adapter without reloading the list.
                        mAdapter.setAllHasAttention(true);
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public boolean onFailed(int code, String message) {

                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        // Resends the same id list that was captured when the button was pressed.
                        HttpModelUtil.getInstance().addAttentionBatch(userIdList, AttentionTypeEnum.NO.getCode(),this);
                    }

                });
                break;
        }
    }
}
