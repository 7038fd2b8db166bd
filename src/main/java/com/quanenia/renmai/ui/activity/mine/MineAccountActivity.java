/*
 * Shows one paged list of server records in a pull-to-refresh RecyclerView, picking the endpoint,
 * adapter and title from the intent's type. loadData requests the page in mCurrentPageIndex on the
 * IO thread and hands the result on the main thread to loadListSuccess or loadListFailed. Refresh
 * resets the index to 1 and load-more raises it before calling loadData. The lists field is shared
 * with the adapter and changed in place before each notify. Each subscription goes into
 * mDisposables, which onDestroy clears so a late response never reaches the destroyed views.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.RetrofitService;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpBillList;
import com.quanenia.renmai.net.http.responsebean.RpCreditScoreHistory;
import com.quanenia.renmai.net.http.responsebean.RpWithdrawList;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterMineAccount;
import com.quanenia.renmai.ui.adapter.AdapterMineCredit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 记录列表，extra int type 决定内容：TYPE_BILL 我的账单（余额页“明细”进入，user/myBills，收到的礼物可退还）、
 * TYPE_CREDIT 信用分记录（“我的”页信用分进入，user/myCreditScoreHistory）、TYPE_WITHDRAW 提现记录（user/withdrawList，
 * 服务端按账单的文字给出提现方式、金额和状态，所以和账单共用一种行）。分页每页20条，空页或失败时页码退回。
 */
public class MineAccountActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    public static final int TYPE_BILL = 1;
    public static final int TYPE_CREDIT = 2;
    public static final int TYPE_WITHDRAW = 3;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * Raw list handed by reference to whichever adapter initView builds; its element type depends
     * on type, so it stays raw and both adapters read the same instance.
     */
    private final List lists = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    /**
     * 1-based page number, moved before each request and moved back when a later page fails or
     * comes back empty.
     */
    private int mCurrentPageIndex = 1;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected int type = TYPE_BILL;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation_user_list;
    }

    @Override
    public void initData() {
        // Falls back to TYPE_BILL when the extra is absent; any other unknown value also ends in
        // the bill branch of the title, adapter and request, since each test only checks for
        // credit and withdraw. initView relies on type being set here first.
        type = getIntent().getIntExtra("type", type);
    }

    @Override
    public void initView() {
        tvTopTitle.setText(type == TYPE_CREDIT ? "信用记录" : type == TYPE_WITHDRAW ? "提现记录" : "我的账单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = type == TYPE_CREDIT ? new AdapterMineCredit(this, lists) : new AdapterMineAccount(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry asks again for the current page index, which a failure has already rolled back.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            loadData();
        });
        loadData();
    }

    private void loadData() {
        RetrofitService server = RetrofitManager.getInstance().getServer();
        // The request is chosen once per call from type, so refresh, load-more and retry all hit
        // the same endpoint.
        Observable<? extends BaseResponse> call = type == TYPE_CREDIT ? server.myCreditScoreHistory(mCurrentPageIndex)
                : type == TYPE_WITHDRAW ? server.withdrawList(mCurrentPageIndex) : server.myBills(mCurrentPageIndex, 0);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse rp) {
                        if (rp.getCode() == 0) {
                            // The list is picked by the response's runtime class; any response
                            // that is neither credit nor withdraw is cast to RpBillList.
                            loadListSuccess(rp instanceof RpCreditScoreHistory ? ((RpCreditScoreHistory) rp).getData().getCreditScoreHistoryList()
                                    : rp instanceof RpWithdrawList ? ((RpWithdrawList) rp).getData().getWithdrawList()
                                    : ((RpBillList) rp).getData().getBillList());
                        } else {
                            loadListFailed(rp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors all end in the same generic message, read
                        // through the app context held in RuntimeData.
                        loadListFailed(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadListSuccess(List<?> page) {
        mRefreshLayout.closeHeaderOrFooter();
        // Load-more stays on only for a full page of 20: a page of 20 keeps it on, a page of 7
        // turns it off as the end of the list.
        mRefreshLayout.setEnableLoadMore(page.size() >= 20);
        // Page 1 replaces the rows (first load and refresh); later pages append.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        // For example, load-more asks for page 3 and gets 0 rows: the index drops back to 2, so
        // the next load-more asks for page 3 again.
        if (page.size() == 0 && mCurrentPageIndex > 1) {
            ToastUtil.noMoreData();
            mCurrentPageIndex--;
        }
        lists.addAll(page);
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when no rows remain, so an empty later page leaves the earlier
        // rows on screen.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    private void loadListFailed(String msg) {
        // The error view covers only an empty list; with rows already shown, the toast alone
        // reports the failure.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Moves back so the failed page is asked for again; page 1 is never moved below 1.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Existing rows stay until page 1 arrives, when loadListSuccess clears them.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrentPageIndex++;
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Disposes any request still in flight before the views go away.
        mDisposables.clear();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
