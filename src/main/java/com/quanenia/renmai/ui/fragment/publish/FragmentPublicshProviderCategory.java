/*
 * Shows the logged-in user's provider-type publish entries for one status, one 20-item page at a
 * time, with pull-to-refresh, load-more and an empty/error/loading overlay. The status comes from
 * the argument bundle written by newInstance. loadData checks login and then asks the presenter
 * for page currentPageIndex. The presenter answers through loadPublishContentSuccess or
 * loadDataFailure. currentPageIndex is shared state between these paths: refresh sets it to 1,
 * load-more adds 1, and a failure or an empty later page takes the step back. RxBus events for a
 * successful publish, a role change or a login change each trigger a full refresh.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.event.CurrentRoleChangeEvent;
import com.quanenia.renmai.common.event.PublishSuccessEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.event.WaitPayCountEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.FragmentPublishContract;
import com.quanenia.renmai.presenter.FragmentPublishPresenter;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.publish.PublishProviderActivity;
import com.quanenia.renmai.ui.adapter.AdapterPublishRelease;
import com.quanenia.renmai.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentPublicshProviderCategory extends BaseFragment<FragmentPublishPresenter> implements OnRefreshListener, OnLoadMoreListener, FragmentPublishContract.View {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Backing list handed to the adapter by reference, so it is always changed in place
     * (clear/addAll) and then followed by notifyDataSetChanged instead of being replaced.
     */
    private List<PublishContent> listPublish = new ArrayList<>();
    /**
     * Only a default; initData overwrites it from the arguments before the first request.
     */
    private PublishContentStatusEnum statusEnum = PublishContentStatusEnum.PUBLISHING;
    /**
     * 1-based page of the latest request. It is rolled back on failure or on an empty page, so the
     * next load-more asks for the same page again.
     */
    private int currentPageIndex = 1;

    private AdapterPublishRelease mAdapter;

    /**
     * 工厂方法
     */
    public static FragmentPublicshProviderCategory newInstance(PublishContentStatusEnum publishStatus) {
        FragmentPublicshProviderCategory fragment = new FragmentPublicshProviderCategory();
        Bundle bundle = new Bundle();
        // The enum is stored as its int code; initData maps it back with
        // PublishContentStatusEnum.getByCode.
        bundle.putInt("publishStatus", publishStatus.getCode());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Needs the argument bundle set by newInstance, because getArguments() is dereferenced
        // directly.
        statusEnum = PublishContentStatusEnum.getByCode(getArguments().getInt("publishStatus"));
        loadData();
    }


    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        initAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Retry from the error or empty overlay shows the spinner and repeats the request for the
        // current page index.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }

    /**
     * Reloads from page 1 after a publish succeeds.
     */
    @Subscribe(code = Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, threadMode = ThreadMode.MAIN)
    public void publishSuccessResult(PublishSuccessEvent publishSuccessEvent) {
        // Goes through onRefresh so the page index is reset to 1 before reloading.
        this.onRefresh(mRefreshLayout);
        publishSuccessEvent.getPublishContent();//成功的发布的类型内容
    }


    //当前用户角色变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRoleChange(CurrentRoleChangeEvent event) {
        this.onRefresh(mRefreshLayout);
    }


    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterPublishRelease(getContext(), listPublish);
        // Lets the adapter ask the fragment to jump the list to a given row.
        mAdapter.setScrollPositionListener(new AdapterPublishRelease.ScrollPositionListener() {
            @Override
            public void scrollPosition(int position) {
                mRecyclerView.scrollToPosition(position);

            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent publishContent) {
                // Items under audit only show a toast and never open the editor.
                if (publishContent.getStatus() == PublishContentStatusEnum.AUDITING.getCode()){
                    ToastUtil.toastLongMessage("审核中，不能提供更多操作！");
                    return;
                }
                Intent intent = new Intent(getActivity(), PublishProviderActivity.class);
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable extra under "publishContent" for
                // PublishProviderActivity to read.
                bundle.putSerializable("publishContent", publishContent);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void loadData() {
        // Not logged in: no request is made. The refresh indicator is closed, the rows are cleared
        // and the empty overlay is shown.
        if (!InterceptUtil.LoginIntercept(true)) {
            mRefreshLayout.closeHeaderOrFooter();
            //空状态
            listPublish.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                this.currentPageIndex = 1;
            }
            mLoadingLayout.showEmpty();

            return;
        }
        if (InterceptUtil.LoginIntercept(false)) {
            // The result arrives asynchronously in loadPublishContentSuccess or loadDataFailure.
            mPresenter.loadMyPublishContent(PublishContentTypeEnum.PROVIDER, this.statusEnum, this.currentPageIndex);
        }


    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes loadDataSuccess clear the list before adding, so a refresh replaces rather
        // than appends.
        this.currentPageIndex = 1;
        loadData();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; it is undone on failure or on an empty page.
        this.currentPageIndex += 1;
        loadData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        this.onRefresh(mRefreshLayout);
    }

    @Override
    public void loadPublishContentSuccess(List<PublishContent> list) {
        loadDataSuccess(list, listPublish);
    }


    @Override
    public void loadDataFailure(int errorCode, String errorMsg) {
        // The error overlay replaces the list only when nothing is shown yet; rows already loaded
        // stay visible.
        if (listPublish.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        // A not-logged-in error is deliberately silent; every other error code shows the server
        // message.
        if (ResponseExceptionEnum.NOT_LOGIN_CAN_NOT_REQUEST_API.getCode() == errorCode) {

        } else {
            ToastUtil.toastShortMessage(errorMsg);
        }
        // Example: a load-more for page 3 fails, so the index goes back to 2 and the next
        // load-more asks for page 3 again.
        if (this.currentPageIndex > 1) {
            this.currentPageIndex -= 1;
        }

    }


    private void loadDataSuccess(List list, List publishList) {
        // A page shorter than 20 is treated as the last one. 20 rows keep load-more on, and 7 rows
        // turn it off.
        if (list.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list, and later pages are appended to it.
        if (this.currentPageIndex == 1) {
            publishList.clear();
        }
        // An empty page beyond the first means the end was passed. It shows "no more data" and
        // steps the index back so the page is not skipped.
        if (list.size() == 0) {
            if (this.currentPageIndex > 1) {
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            if (this.currentPageIndex > 1) {
                this.currentPageIndex -= 1;
            }
        }

        publishList.addAll(list);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The overlay follows the accumulated list, not the page just received.
        if (publishList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }

        // The waiting-for-payment tab broadcasts after every successful load so listeners can
        // update their pending count.
        if (statusEnum == PublishContentStatusEnum.WAITING_PAY) {
            RxBus.get().send(WaitPayCountEvent.builder().build());
        }


    }


    @Override
    public int onBindLayout() {
        return R.layout.fragment_publicsh_category;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only while the first page is current, so rows gathered by load-more
        // are not thrown away by a page-1 reload.
        if (this.currentPageIndex == 1) {
            loadData();
        }

    }
}
