/*
 * Shows a paged list of users linked to the current user's published content. The order type lists
 * those who called or tried to call, and any other type lists those who viewed it; the "type"
 * extra decides. The adapter is built on the list created in initData, so that must run first;
 * initView then requests page 1. Refresh resets to page 1 and load-more moves to the next page,
 * both through loadData. Results land in loadUserListSuccess or loadUserListFailed, which adjust
 * the page index, the load-more state and the empty or error view. The group-message button sends
 * one typed text to every user loaded so far.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterMineOrder;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Values of the "type" extra. TYPE_ORDER picks the contact attention code. Any other value,
     * including the -1 default, picks the view code and sets no title.
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_CUSTOMER = 2;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvTopDesc)
    TextView tvTopDesc;
    @BindView(R.id.tvGroupMessage)
    TextView tvGroupMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    /**
     * The 1-based page requested next. When a later page fails or comes back empty, it steps back
     * by one, so the next load-more asks for the same page again.
     */
    private int mCurrentPageIndex = 1;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Collects every loaded page. It is cleared and appended in place and never reassigned after
     * initData.
     */
    private List<Attention> lists;

    private int type = -1 ;

    @Override
    public int onBindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {

        if (type == TYPE_ORDER) {
            tvTopTitle.setText("我的订单");
            tvTopDesc.setText("打过您电话或尝试拨打您电话的用户");
        } else if (type == TYPE_CUSTOMER){
            tvTopTitle.setText("精准客户");
            tvTopDesc.setText("看过您商品人脉的用户");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineOrder(this, lists, type);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state and reloads the current page index.
                mLoadingLayout.showLoading();
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();

        type = getIntent().getIntExtra("type", -1);
    }

    private void loadData() {
        // The page is captured so that retry asks for the same page even if mCurrentPageIndex has
        // changed meanwhile.
        final int page = mCurrentPageIndex;
        HttpModelUtil.getInstance().getMyAttentionList(
                type == TYPE_ORDER ? AttentionTypeEnum.CONTACT_PUBLISHCONTENT.getCode() : AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode(),
                mCurrentPageIndex, new ResponseCallBack<List<Attention>>() {
            @Override
            public void onSuccess(List<Attention> datas) {
                loadUserListSuccess(datas);
            }

            @Override
            public boolean onFailed(int code, String message) {
                loadUserListFailed(code, message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // Restores the captured page and reissues the request with this same callback, so
                // the retried reply reaches the same handlers.
                mCurrentPageIndex = page;
                HttpModelUtil.getInstance().getMyAttentionList(
                        type == TYPE_ORDER ? AttentionTypeEnum.CONTACT_PUBLISHCONTENT.getCode() : AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode(),
                        mCurrentPageIndex, this);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; a failure or an empty page lowers it again.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<Attention> list) {

        mRefreshLayout.closeHeaderOrFooter();
        // Fewer than 20 items marks the last page and turns load-more off. For example, a page of
        // 13 stops paging, while exactly 20 keeps it on.
        if (list.size() <20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // Page 1 replaces the list; later pages are appended.
        if (mCurrentPageIndex == 1) {//刷新
            lists.clear();
        }

        // An empty later page steps the index back; for example, an empty page 3 leaves the index
        // at 2.
        if (list.size() == 0) {//没有更多数据
            ToastUtil.noMoreData();
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--;
            }
        }

        lists.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when nothing at all is loaded.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    public void loadUserListFailed(int code, String message) {
        // The error view appears only when nothing is loaded. Otherwise the rows stay and only a
        // toast is shown.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(message);
        // Undoes the load-more step so the failed page is asked for again. The index never goes
        // below 1.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

    @OnClick({R.id.iv_back, R.id.tvGroupMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvGroupMessage:
                CommonDialogUtil.LongInputDialog(this, new CommonDialogUtil.LongInputListener() {
                    @Override
                    public void onConfirm(String info) {
                        // Blank input is rejected before any request is made.
                        if (StringUtil.empty(info)) {
                            ToastUtil.toastShortMessage("输入内容不能为空");
                            return;
                        }
                        List<Long> userIds = new ArrayList<>();
                        // Recipients are every user loaded so far across all pages. With nothing
                        // loaded, the id list is empty and the request is still sent.
                        for (Attention attention : lists) {
                            userIds.add(attention.getUserId());
                        }
                        String targetIds = JsonUtil.toJson(userIds);
                        HttpModelUtil.getInstance().batchSendChatMessage(targetIds, info, new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                ToastUtil.toastShortMessage(response.getMsg());
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // Retry sends the same recipients and text again with this
                                // callback.
                                HttpModelUtil.getInstance().batchSendChatMessage(targetIds, info, this);
                            }
                        });
                    }
                });
                break;
        }
    }

}
