/*
 * Lists customer-service message sessions for the signed-in user in pages, with pull-to-refresh
 * and load-more. onResume and onRefresh reset currentPageIndex to 1, onLoadMore increments it, and
 * the retry button keeps it. Each of them then calls loadSessions. A response goes to showPage on
 * success or to showFailed otherwise, and these reset or append to dataList, the list shared with
 * the adapter. A failed or empty later page steps the index back, so the next attempt asks for the
 * same page again. Tapping a session opens the customer-service chat for its sender and receiver.
 */
package com.quanenia.renmai.ui.fragment.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.CustomerServiceMessageSessionList;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMessageSessionList;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterCustomerServiceMessage;
import com.quanenia.renmai.util.ToChatActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 聚合消息：绑定客服的用户收到的客服会话，分页；点开进入客服聊天。回到本页时重新拉第一页（未读数随之更新）
 */
public class FragmentChatCustomerServiceMessageSession extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Shared by reference with the adapter, so it is only changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<CustomerServiceMessageSessionList> dataList = new ArrayList<>();
    private AdapterCustomerServiceMessage mAdapter;
    /**
     * The 1-based number of the page being requested. It changes before the request and is rolled
     * back when that request fails or a later page comes back empty.
     */
    private int currentPageIndex = 1;

    public static FragmentChatCustomerServiceMessageSession newInstance(int viewTag) {
        Bundle args = new Bundle();
        FragmentChatCustomerServiceMessageSession fragment = new FragmentChatCustomerServiceMessageSession();
        args.putInt("viewTag", viewTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_customer_service;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        // Needs the viewTag argument that newInstance sets. Without arguments, getArguments() is
        // null and this throws.
        mRootView.setTag(getArguments().getInt("viewTag"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterCustomerServiceMessage(getContext(), dataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<CustomerServiceMessageSessionList>() {
            @Override
            public void onItemClick(int position, CustomerServiceMessageSessionList data) {
                ToChatActivityUtil.goCustomerSerivceChat(getActivity(), data.getSenderId(), data.getReceiverId());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry reloads the current page number without resetting it to 1.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadSessions();
        });
        // No request is sent here; onResume sends the first one.
        mLoadingLayout.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads page 1, which replaces any pages loaded before.
        currentPageIndex = 1;
        loadSessions();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadSessions();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index moves before the request, and showPage or showFailed undo the move when the
        // page is empty or the call fails.
        currentPageIndex++;
        loadSessions();
    }

    private void loadSessions() {
        // The user id is sent as a string and the second argument is null. The call runs on an IO
        // thread and delivers its result on the main thread.
        RetrofitManager.getInstance().getServer().myCustomerServiceMessageSessionList(String.valueOf(RuntimeData.getInstance().getUserInfo().getId()), null, currentPageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMessageSessionList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCustomerServiceMessageSessionList value) {
                        // mLoadingLayout serves as the sign that the views are still bound. When
                        // it is null, the response is dropped.
                        if (mLoadingLayout == null) {
                            return;
                        }
                        // Code 0 means success, and a null session list counts as an empty page.
                        // Any other code shows the server's message.
                        if (value.getCode() == 0) {
                            showPage(value.getData().getSessionList() == null ? new ArrayList<>() : value.getData().getSessionList());
                        } else {
                            showFailed(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLoadingLayout != null) {
                            // Network or parsing errors show a generic string instead of the
                            // exception text.
                            showFailed(BaseApplication.getContext().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showPage(List<CustomerServiceMessageSessionList> page) {
        // A page with fewer than 20 entries turns load-more off. For example, 20 results keep it
        // on and 19 turn it off.
        mRefreshLayout.setEnableLoadMore(page.size() >= 20);
        mRefreshLayout.closeHeaderOrFooter();
        // Page 1 replaces the list. If a later page comes back empty, the index is rolled back: a
        // request for page 3 that returns nothing leaves the index at 2, so the next load-more
        // asks for page 3 again.
        if (currentPageIndex == 1) {
            dataList.clear();
        } else if (page.isEmpty()) {
            currentPageIndex--;
            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
        }
        // Adding an empty page changes nothing, so this runs in every case.
        dataList.addAll(page);
        mAdapter.notifyDataSetChanged();
        if (dataList.isEmpty()) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    private void showFailed(String message) {
        mRefreshLayout.closeHeaderOrFooter();
        // The index never drops below 1. A failed load of page 4 sets it back to 3.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
        // Rows already shown stay visible after a failure. The error view replaces only an empty
        // list, and the toast shows either way.
        if (dataList.isEmpty()) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(message);
    }
}
