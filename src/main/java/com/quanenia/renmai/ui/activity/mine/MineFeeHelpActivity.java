/*
 * Shows one of three paged lists of Attention rows in a single RecyclerView, chosen by tabs:
 * getMyAttentionList, attentionMeList, or nearbyOpenFeeChat with the stored location. A tab click
 * sets type, restyles the tabs, updates the header text and restarts at page 1 through onRefresh.
 * Pull-to-refresh and load-more also end in loadData, which calls the endpoint for the current
 * type. Each success callback installs that type's adapter on page 1 and passes the rows to
 * loadUserListSuccess, which fills lists, controls paging and picks the empty or content state.
 * mCurrentPageIndex, lists and hasShowList are shared by all three tabs, and every tab switch
 * resets them by calling onRefresh.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterFeeChatSquare;
import com.quanenia.renmai.ui.adapter.AdapterFeeHelpMe;
import com.quanenia.renmai.ui.adapter.AdapterFeeHelpOther;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFeeHelpActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_item1)
    TextView tvItem1;

    @BindView(R.id.rl_item1)
    RelativeLayout rlItem1;
    @BindView(R.id.view_item1)
    View viewItem1;


    @BindView(R.id.tv_item2)
    TextView tvItem2;

    @BindView(R.id.tv_item3)
    TextView tvItem3;

    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.view_item2)
    View viewItem2;
    @BindView(R.id.rl_item3)
    RelativeLayout rlItem3;

    @BindView(R.id.view_item3)
    View viewItem3;
    @BindView(R.id.tvTopDesc)
    TextView tvTopDesc;

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Replaced on each page-1 success with the adapter for the current type. All three adapters
     * are given the same lists instance.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * The 1-based page to request. onLoadMore raises it before the call, and the success and
     * failure paths step it back when that page yields nothing or fails.
     */
    private int mCurrentPageIndex = 1;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * Rows shown across all loaded pages of the current tab. It is created in initData and reused,
     * never reassigned, by every tab.
     */
    private List<Attention> lists;

    /**
     * type starts at TYPE_OTHER_HELP, so the first load goes to attentionMeList even though no tab
     * style has been selected yet.
     */
    public static final int TYPE_FEE_CHAT_SQUARE = 3;
    public static final int TYPE_MY_HELP = 1;
    public static final int TYPE_OTHER_HELP = 2;
    private int type = 2;

    /**
     * Back finishes the activity. Each tab sets type before freshDesc and onRefresh, because both
     * read type to choose the text and the endpoint.
     */
    @OnClick({R.id.iv_back, R.id.rl_item1, R.id.rl_item3, R.id.rl_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_item1:
                selectTabStyle(0);
                type = TYPE_MY_HELP;
                freshDesc();
                onRefresh(mRefreshLayout);
                break;
            case R.id.rl_item2:
                selectTabStyle(1);
                type = TYPE_OTHER_HELP;
                freshDesc();
                onRefresh(mRefreshLayout);
                break;
            case R.id.rl_item3:
                selectTabStyle(2);
                type = TYPE_FEE_CHAT_SQUARE;
                freshDesc();
                onRefresh(mRefreshLayout);
                break;
        }
    }

    /**
     * Sets the header text for each type. Any other value of type leaves the current text
     * unchanged.
     */
    private void freshDesc() {
        if (type == TYPE_MY_HELP)
            tvTopDesc.setText("已打电话帮助过我的");
        else if (type == TYPE_OTHER_HELP) {
            tvTopDesc.setText("赶紧打电话处理付费咨询");
        } else if (type == TYPE_FEE_CHAT_SQUARE) {
            tvTopDesc.setText("海量专家为您答疑解惑");
        }
    }

    @Override
    public void initView() {

        freshDesc();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retrying from the error state reloads with the current mCurrentPageIndex and lists and
        // does not reset either.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });

        // This first load runs with mCurrentPageIndex still at 1.
        loadData();
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();

    }

    private void loadData() {
        // Captured so retry can resend the page this request asked for, even if a refresh,
        // load-more or failure has moved mCurrentPageIndex since.
        final int pageIndex = mCurrentPageIndex;
        if (type == TYPE_MY_HELP) {
            HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.FEE_CHAT_USER.getCode(),
                    mCurrentPageIndex, new ResponseCallBack<List<Attention>>() {
                        @Override
                        public void onSuccess(List<Attention> attentions) {
                            // Drops a response that arrives after the user switched tabs, so rows
                            // from another list are never added to lists.
                            if (type != TYPE_MY_HELP) {
                                return;
                            }
                            // On page 1 a new adapter is installed before loadUserListSuccess
                            // clears and refills lists, so the first page never lands in an
                            // adapter built for another type.
                            if (mCurrentPageIndex == 1) {
                                mAdapter = new AdapterFeeHelpMe(MineFeeHelpActivity.this, lists);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            loadUserListSuccess(attentions);
                        }

                        @Override
                        public boolean onFailed(int code, String error) {
                            loadUserListFailed(code, error);
                            // Reports the failure through the shared handler, then uses
                            // ResponseCallBack's default for the return value.
                            return super.onFailed(code, error);
                        }

                        @Override
                        public void retry() {
                            // Resends the page the first request asked for.
                            mCurrentPageIndex = pageIndex;
                            HttpModelUtil.getInstance().getMyAttentionList(AttentionTypeEnum.FEE_CHAT_USER.getCode(),
                                    mCurrentPageIndex, this);
                        }
                    });
        } else if (type == TYPE_OTHER_HELP) {//赶紧打电话给帮助联系你的人
            HttpModelUtil.getInstance().attentionMeList(AttentionTypeEnum.FEE_CHAT_USER.getCode(),
                    mCurrentPageIndex, new ResponseCallBack<List<Attention>>() {
                        @Override
                        public void onSuccess(List<Attention> attentions) {
                            if (type != TYPE_OTHER_HELP) {
                                return;
                            }
                            if (mCurrentPageIndex == 1) {
                                mAdapter = new AdapterFeeHelpOther(MineFeeHelpActivity.this, lists);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            loadUserListSuccess(attentions);
                        }

                        @Override
                        public boolean onFailed(int code, String error) {
                            loadUserListFailed(code, error);
                            return super.onFailed(code, error);
                        }

                        @Override
                        public void retry() {
                            // For example, a load-more asks for page 3 and the failure steps the
                            // index back to 2; retry sets it to 3 again and resends page 3.
                            mCurrentPageIndex = pageIndex;
                            HttpModelUtil.getInstance().attentionMeList(AttentionTypeEnum.FEE_CHAT_USER.getCode(),
                                    mCurrentPageIndex, this);
                        }
                    });
        } else if (type == TYPE_FEE_CHAT_SQUARE) {//附近开通付费咨询的用户
            // Location and hasShowList are read when the call is made. After a refresh hasShowList
            // is empty; on load-more it holds the user's own id plus every row already shown.
            HttpModelUtil.getInstance().nearbyOpenFeeChat(
                    RuntimeData.getInstance().getLocationInfo().getLatitude(),
                    RuntimeData.getInstance().getLocationInfo().getLongitude(),
                    mCurrentPageIndex,
                    RuntimeData.getInstance().getLocationInfo().getProvince(),
                    RuntimeData.getInstance().getLocationInfo().getCity(),
                    RuntimeData.getInstance().getLocationInfo().getDistrict(),
                    JsonUtil.toJson(hasShowList), new ResponseCallBack<List<Attention>>() {
                        @Override
                        public void onSuccess(List<Attention> attentions) {
                            if (type != TYPE_FEE_CHAT_SQUARE) {
                                return;
                            }
                            if (mCurrentPageIndex == 1) {
                                mAdapter = new AdapterFeeChatSquare(MineFeeHelpActivity.this, lists);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            loadUserListSuccess(attentions);
                        }

                        @Override
                        public boolean onFailed(int code, String error) {
                            loadUserListFailed(code, error);
                            return super.onFailed(code, error);
                        }

                        @Override
                        public void retry() {
                            // Retry rebuilds the request from the current location and the current
                            // hasShowList, not the values sent the first time.
                            mCurrentPageIndex = pageIndex;
                            HttpModelUtil.getInstance().nearbyOpenFeeChat(
                                    RuntimeData.getInstance().getLocationInfo().getLatitude(),
                                    RuntimeData.getInstance().getLocationInfo().getLongitude(),
                                    mCurrentPageIndex,
                                    RuntimeData.getInstance().getLocationInfo().getProvince(),
                                    RuntimeData.getInstance().getLocationInfo().getCity(),
                                    RuntimeData.getInstance().getLocationInfo().getDistrict(),
                                    JsonUtil.toJson(hasShowList), this);
                        }
                    });
        }
    }

    /**
     * Ids sent as JSON with each nearby request. Only loadUserListSuccess rebuilds this list, and
     * only on the nearby tab.
     */
    List<Long> hasShowList = new ArrayList<>();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Clearing hasShowList before loadData makes page 1 of the nearby tab go out with no ids
        // to exclude.
        mCurrentPageIndex = 1;
        hasShowList.clear();
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request. loadUserListSuccess or loadUserListFailed undo the step
        // when the page comes back empty or fails.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<Attention> attentions) {
        mRefreshLayout.closeHeaderOrFooter();
        // A page of fewer than 20 rows is treated as the last one: 20 rows keeps load-more on,
        // while 7 rows turns it off.
        if (attentions.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces everything in lists, and later pages append to it.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        // An empty later page rolls the index back, for example from 3 to 2, so the next load-more
        // asks for page 3 again. An empty page 1 stays at 1 and leads to the empty state below.
        if (attentions.size() == 0) {
            ToastUtil.noMoreData();
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--;
            }
        }
        lists.addAll(attentions);
        mAdapter.notifyDataSetChanged();
        // The empty or content state is judged on the whole list, not on the page just received.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
        // The list is rebuilt from every row shown, not just this page.
        // For example, after two full pages it holds 1 + 40 = 41 ids, own id first.
        if (type == TYPE_FEE_CHAT_SQUARE) {
            hasShowList.clear();
            hasShowList.add(RuntimeData.getInstance().getUserInfo().getId());
            for (Attention attention : lists) {
                hasShowList.add(attention.getTargetId());
            }
        }
    }


    public void loadUserListFailed(int code, String error) {
        // The error screen appears only when nothing is on screen. With rows already loaded, the
        // user keeps them and sees only the toast.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(error);
        // Undoes the load-more step so the failed page is requested again next time. The index is
        // never lowered below 1.
        if (mCurrentPageIndex > 1)
            mCurrentPageIndex--;
    }

    /**
     * Highlights the tab at position 0, 1 or 2 with black bold text and its underline view, and
     * turns the other two grey. Any other position changes nothing.
     */
    private void selectTabStyle(int position) {
        if (position == 0) {
            tvItem1.setTextColor(Color.parseColor("#000000"));
            tvItem1.getPaint().setFakeBoldText(true);
            tvItem2.getPaint().setFakeBoldText(false);
            tvItem2.setTextColor(Color.parseColor("#666666"));
            tvItem3.getPaint().setFakeBoldText(false);
            tvItem3.setTextColor(Color.parseColor("#666666"));
            viewItem1.setVisibility(View.VISIBLE);
            viewItem2.setVisibility(View.GONE);
            viewItem3.setVisibility(View.GONE);
        } else if (position == 1) {
            tvItem1.setTextColor(Color.parseColor("#666666"));
            tvItem1.getPaint().setFakeBoldText(false);
            tvItem2.getPaint().setFakeBoldText(true);
            tvItem2.setTextColor(Color.parseColor("#000000"));
            tvItem3.getPaint().setFakeBoldText(false);
            tvItem3.setTextColor(Color.parseColor("#666666"));
            viewItem1.setVisibility(View.GONE);
            viewItem2.setVisibility(View.VISIBLE);
            viewItem3.setVisibility(View.GONE);
        } else if (position == 2) {
            tvItem1.setTextColor(Color.parseColor("#666666"));
            tvItem1.getPaint().setFakeBoldText(false);
            tvItem2.getPaint().setFakeBoldText(false);
            tvItem2.setTextColor(Color.parseColor("#666666"));
            tvItem3.getPaint().setFakeBoldText(true);
            tvItem3.setTextColor(Color.parseColor("#000000"));
            viewItem1.setVisibility(View.GONE);
            viewItem2.setVisibility(View.GONE);
            viewItem3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_fee_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the four @OnClick ids.
        ButterKnife.bind(this);

    }
}
