/*
 * Lists the notices of one category page by page. initData picks the category from the
 * "noticeType" extra. initView wires the list, pull-to-refresh, load-more and the retry button,
 * then loadNotices requests the page held in currentPageIndex. The success and failure callbacks
 * of loadNotices merge or keep the rows, correct the page index and switch the loading layout
 * between content, empty and error. readAll marks the category as read on the server and, when the
 * reply code is 0, requests page one again without a callback.
 */
package com.quanenia.renmai.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Notice;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.NoticeTypeEnum;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpNoticeList;
import com.quanenia.renmai.ui.adapter.AdapterNotice;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 通知列表：extra noticeType 为通知类别（0 系统通知，收益通知为 INCOME），分页加载，下拉刷新，全部已读
 */
public class NoticeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.all_read_btn)
    TextView allReadBtn;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    private final List<Notice> dataList = new ArrayList<>();
    private AdapterNotice mAdapter;
    /**
     * Any noticeType other than the INCOME code, including a missing extra, leaves this at ALL.
     */
    private NoticeTypeEnum type = NoticeTypeEnum.ALL;
    /**
     * The 1-based page of the request in flight. onRefresh resets it to 1, onLoadMore raises it
     * before the request, and an empty later page or a failure steps it back.
     */
    private int currentPageIndex = 1;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_notice;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initData() {
        // Only the INCOME code is tested, so 0 or any unknown value keeps the default ALL.
        if (getIntent().getIntExtra("noticeType", NoticeTypeEnum.ALL.getTypeCode()) == NoticeTypeEnum.INCOME.getTypeCode()) {
            type = NoticeTypeEnum.INCOME;
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText(type == NoticeTypeEnum.INCOME ? R.string.notice_income_title : R.string.notice_title);
        allReadBtn.setOnClickListener(v -> readAll());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterNotice(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // A retry from the error view reloads whatever page currentPageIndex holds, so a failed
        // first load asks for page 1 again.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadNotices();
        });
        mLoadingLayout.showLoading();
        loadNotices();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex++;
        loadNotices();
    }

    private void loadNotices() {
        HttpModelUtil.getInstance().getNoticeList(currentPageIndex, type, new ResponseCallBack<RpNoticeList>() {
            @Override
            public void onSuccess(RpNoticeList data) {
                // A null list is treated as an empty page, so the steps below need no null checks.
                List<Notice> page = data.getData().getNoticeList() == null ? new ArrayList<>() : data.getData().getNoticeList();
                // Load-more stays on only when a full page of 20 or more came back. A page of 7,
                // for example, turns it off.
                mRefreshLayout.setEnableLoadMore(page.size() >= 20);
                mRefreshLayout.closeHeaderOrFooter();
                // Page 1 replaces the whole list. An empty later page undoes the increment from
                // onLoadMore, so the next load-more asks for the same page again.
                if (currentPageIndex == 1) {
                    dataList.clear();
                } else if (page.isEmpty()) {
                    currentPageIndex--;
                    ToastUtil.noMoreData();
                }
                dataList.addAll(page);
                mAdapter.notifyDataSetChanged();
                // The empty view depends on the whole list, not on this page. An empty page 3
                // after filled pages therefore keeps the content shown.
                if (dataList.isEmpty()) {
                    mLoadingLayout.showEmpty();
                } else {
                    mLoadingLayout.showContent();
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                // Only pages after the first are rolled back, so the index never drops below 1.
                if (currentPageIndex > 1) {
                    currentPageIndex--;
                }
                // If rows are already shown, a failure keeps them and only shows a toast.
                if (dataList.isEmpty()) {
                    mLoadingLayout.showError();
                }
                ToastUtil.toastShortMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                loadNotices();
            }
        });
    }

    /**
     * 全部已读后重新拉取第一页，默认回调会重发通知事件以更新会话列表的未读数
     */
    private void readAll() {
        // The request runs on the io scheduler and is observed on the main thread, because onNext
        // and onError show toasts.
        RetrofitManager.getInstance().getServer().readAllNotice(type.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        ToastUtil.toastShortMessage(response.getMsg());
                        // The server message is always shown, but the refetch happens only for
                        // code 0.
                        if (response.getCode() == 0) {
                            // With a null callback this request never reaches dataList or the
                            // adapter here; only the callbacks of loadNotices change them.
                            HttpModelUtil.getInstance().getNoticeList(1, type, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows a fixed resource string, because there is no
                        // server message to show.
                        ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
