/*
 * Shows a user's paid-consultation profile together with a paged list of ratings others have left
 * for them, and lets the viewer pay to start a chat. initData reads the userId extra and requests
 * the first page of ratings. initView wires the list, pull-to-refresh and load-more, and fetches
 * the profile. The profile fills the header and unlocks the request-chat button. Refresh and
 * load-more adjust mCurrentPageIndex before each request; loadUserListSuccess and
 * loadUserListFailed then merge the result into the shared list or roll the page index back.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.quanenia.renmai.common.bean.Rate;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterRate;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MineFeeChatActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvFeeDesc)
    TextView tvFeeDesc;
    @BindView(R.id.tvRequestChat)
    TextView tvRequestChat;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.tvRateFen)
    TextView tvRateFen;
    @BindView(R.id.rateBar)
    CustomRatingBar rateBar;
    @BindView(R.id.tvChatCount)
    TextView tvChatCount;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    /**
     * Ratings shown by the adapter; the list is cleared or appended to in place, and
     * notifyDataSetChanged is called afterwards.
     */
    private List<Rate> lists;
    /**
     * Page number, starting at 1. It is moved before a request and moved back when a page comes
     * back empty or fails.
     */
    private int mCurrentPageIndex = 1;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Taken from the "userId" extra, defaulting to 0 when absent; it is used for both the profile
     * and the ratings requests.
     */
    Long userId;
    /**
     * Stays null until the profile request succeeds; the request-chat click checks this before
     * paying.
     */
    private UserInfoOpen userInfoOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_fee_chat;
    }

    /**
     * Handles the back, share and request-chat views. Request-chat only goes ahead once the
     * profile has loaded and the profile belongs to someone other than the logged-in user.
     */
    @OnClick({R.id.iv_back, R.id.ivShare, R.id.tvRequestChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivShare:
                ShareUtil.showShareBoard(this, RuntimeData.getInstance().
                        getSystemConfig().getShareEntry(), null);
                break;
            case R.id.tvRequestChat:
                // Blocks payment while the profile, which supplies the payee id and the price, is
                // still loading.
                if (null == userInfoOpen) {
                    ToastUtil.toastLongMessage("请等待内容加载完成！");
                    return;
                }
                // Stops the logged-in user from paying to consult themselves.
                if (userId.equals(RuntimeData.getInstance().getUserInfo().getId())) {
                    ToastUtil.toastLongMessage("不能向自己发起咨询！");
                    return;
                }
                // Payment is a two-step flow: a confirm dialog first, then the pay-method dialog,
                // then on success a dialog offering to open the chat.
                CommonDialogUtil.createTwoBtnConfirmDialog(this, "温馨提示", "支付前请查看达人解答评价或适当聊天沟通",
                        "取消", "确认支付", new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // The payee id and price come from the loaded profile, so the
                                // amount charged is the one shown on the button.
                                DialogUtil.createPayForWay(PayForEnum.FEE_CHAT_PAY, userInfoOpen.getId() + "", userInfoOpen.getFeeChatPrice(), new DialogUtil.OnPayResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        // The success dialog is attached to whichever activity is
                                        // on top at that moment, rather than to this one.
                                        CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                                                "提示", "你已支付成功，如对方已解答完毕，请记得在付费咨询里评价",
                                                "进入聊天", new CommonDialogUtil.OnOneBtnListener() {
                                                    @Override
                                                    public void onConfirmBtnClick() {
                                                        ToChatActivityUtil.goWithInfo(MineFeeChatActivity.this, userId + "", userInfoOpen.getNickname(), AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                                                    }
                                                });
                                    }
                                });
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
                break;
        }
    }

    @Override
    public void initView() {
        // The title stays blank until the profile request fills in the nickname.
        tvTopTitle.setText("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterRate(this, lists);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The retry view shows the loading state and asks again for the current page.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });

        // The retry callback reissues the same request and passes itself as the callback, so later
        // failures can retry again.
        HttpModelUtil.getInstance().getUserOpenInfo(userId, new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
            @Override
            public void onSuccess(RpOpenUserInfo.ResponseData data) {
                userInfoOpen = data.getUserInfo();
                tvTopTitle.setText(data.getUserInfo().getNickname());
                tvNickname.setText(data.getUserInfo().getNickname());
                // Leading spaces indent the first line of the description.
                tvFeeDesc.setText("    " + data.getUserInfo().getFeeChatDesc());
                tvRequestChat.setText("¥ " + data.getUserInfo().getFeeChatPrice() + " 发起求助");
                avatar.setUrl(AvatarConvertUtil.convert(data.getUserInfo().getPhotos())).load();
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUserOpenInfo(userId, this);
            }
        });

    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
        userId = getIntent().getExtras().getLong("userId", 0);
        loadData();
    }

    private void loadData() {
        // The page is captured when the request is made, so a retry asks for the same page and
        // restores the index even if it changed in the meantime.
        final int page = mCurrentPageIndex;
        HttpModelUtil.getInstance().getRateByUserId(mCurrentPageIndex, userId, mCurrentPageIndex, new ResponseCallBack<RpRateList>() {
            @Override
            public void onSuccess(RpRateList data) {
                loadUserListSuccess(data.getData().getRateList());
                // An empty total returns before the average is computed, which avoids dividing by
                // zero.
                if (data.getData().getTotalCount() == 0) {
                    return;
                }
                tvChatCount.setText(data.getData().getTotalCount() + "次咨询");
                // Average score per consultation, e.g. a total score of 18 over 4 consultations
                // gives 4.5.
                float f = data.getData().getTotalScore() / data.getData().getTotalCount();
                // Formats with one decimal place, e.g. 4 becomes "4.0".
                String format = new DecimalFormat("##0.0").format(f);
                tvRateFen.setText(format + "");
                // The rating bar receives twice the average, e.g. 4.5 gives 9.0.
                rateBar.setStars(f * 2);
                tvCommentCount.setText("总共" + data.getData().getTotalCount() + "条评价");
            }

            @Override
            public boolean onFailed(int code, String msg) {
                loadUserListFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                mCurrentPageIndex = page;
                HttpModelUtil.getInstance().getRateByUserId(page, userId, page, this);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, and loadUserListSuccess then replaces the list instead of
        // appending to it.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request; an empty or failed page sets it back.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<Rate> userInfoList) {
        mRefreshLayout.closeHeaderOrFooter();
        // A page of fewer than 20 items is taken as the last one, e.g. 12 items disables
        // load-more, while exactly 20 keeps it on.
        if (userInfoList.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the current contents; later pages are appended.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        if (userInfoList.size() == 0) {
            ToastUtil.noMoreData();
            // After an empty later page, the index goes back so the next load-more asks for the
            // same page again.
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--;
            }
        }
        lists.addAll(userInfoList);
        mAdapter.notifyDataSetChanged();
        // Chooses between the empty state and the content from the merged list, not from this page
        // alone.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    public void loadUserListFailed(int code, String msg) {
        // The error view appears only when nothing is shown yet; otherwise the existing list stays
        // and only a toast reports the failure.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Rolls back the index advanced by onLoadMore so the failed page is requested again next
        // time.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

}
