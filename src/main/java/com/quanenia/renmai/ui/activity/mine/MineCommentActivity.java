/*
 * Shows the signed-in user's reviews in two tabs, "待评价" and the already-reviewed list, and pages
 * through them from the server 20 at a time. A header with avatar, nickname, VIP badge and grade
 * name is filled once from RuntimeData. Tab clicks, pull-to-refresh and load-more all set the type
 * and page fields and then call loadData, whose callback fills the one shared list. The callback
 * then swaps in the adapter class that matches the current tab. The page counter is raised before
 * a request and lowered again when a page comes back empty or fails.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.quanenia.renmai.common.bean.MyComment;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CommentTypeEnum;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterHasComment;
import com.quanenia.renmai.ui.adapter.AdapterWaitComment;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的评价
 */
public class MineCommentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    public static final int TYPE_MY_HELP = 1;
    public static final int TYPE_OTHER_HELP = 2;

    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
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
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;
    @BindView(R.id.view_item2)
    View viewItem2;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.grade_or_credit)
    TextView gradeOrCredit;

    private BaseRecyclerAdapter mAdapter;
    /**
     * Created in initData and only cleared and refilled afterwards, never reassigned, so every
     * adapter built over it sees the same entries.
     */
    private List<MyComment> lists;
    /**
     * One-based page number sent with each request; 1 means the list is replaced rather than
     * appended to.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Starts on the waiting tab, matching the AdapterWaitComment that initView installs first.
     */
    private CommentTypeEnum type = CommentTypeEnum.WAIT_COMMENT;

    @OnClick({R.id.iv_back, R.id.rl_item1, R.id.rl_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_item1:
                // The tab style changes first, then the type, and the reload then runs from page 1
                // for the new tab.
                selectTabStyle(0);
                type = CommentTypeEnum.WAIT_COMMENT;
                onRefresh(mRefreshLayout);
                break;
            case R.id.rl_item2:
                selectTabStyle(1);
                type = CommentTypeEnum.HAS_COMMENT;
                onRefresh(mRefreshLayout);
                break;
        }
    }

    @Override
    public void initView() {
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        nickname.setText(RuntimeData.getInstance().getUserInfo().getNickname());
        // 设置vip等级标识
        Drawable drawable = getResources().getDrawable(UserInfoConvertUtil.getVipgradeResSmall(RuntimeData.getInstance().getUserInfo().getVipGrade()));
        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nickname.setCompoundDrawables(null, null, drawable, null);
        // 等级或信用
        gradeOrCredit.setText(UserInfoConvertUtil.getVipgradeName(RuntimeData.getInstance().getUserInfo().getVipGrade()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The waiting-tab adapter is the initial one; loadData replaces it only when a response
        // arrives for the other tab.
        mAdapter = new AdapterWaitComment(this, lists,onHasCommentListener);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads whatever page and type are current, after showing the loading
                // state.
                mLoadingLayout.showLoading();
                loadData();
            }
        });
        loadData();
    }

    private AdapterWaitComment.OnHasCommentListener onHasCommentListener = new AdapterWaitComment.OnHasCommentListener() {
        @Override
        public void onHasComment() {
            // Shows one less than the list's current size, floored at 0: 3 entries give "待评价(2)",
            // while 1 or 0 entries give "待评价(0)".
            tvItem1.setText("待评价(" + (lists.size() - 1 > 0 ? lists.size() - 1 : 0) + ")");
        }
    };

    @Override
    public void initData() {
        lists = new ArrayList<>();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick handler on this activity's views; they
        // stay null until this call.
        ButterKnife.bind(this);
    }

    private void loadData() {
        // The page this request is for is captured so that retry can ask for it again, even after
        // the failure path has lowered mCurrentPageIndex. For example, a load-more from page 1 to
        // 2 fails, the index drops back to 1, and retry restores 2.
        final int pageIndex = mCurrentPageIndex;
        HttpModelUtil.getInstance().getMyComment(type, mCurrentPageIndex, new ResponseCallBack<List<MyComment>>() {
            @Override
            public void onSuccess(List<MyComment> data) {
                // This fills lists and notifies the adapter in place; the branches below swap in a
                // fresh adapter over the same list only when the current tab needs another kind.
                loadUserListSuccess(data);
                if (type == CommentTypeEnum.WAIT_COMMENT) {
                    // On this tab the count shown is the full list size after the merge, which
                    // also counts earlier pages.
                    tvItem1.setText("待评价(" + lists.size() + ")");
                    if (!(mAdapter instanceof AdapterWaitComment)) {
                        mAdapter = new AdapterWaitComment(MineCommentActivity.this, lists,onHasCommentListener);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                } else if (type == CommentTypeEnum.HAS_COMMENT && !(mAdapter instanceof AdapterHasComment)) {
                    mAdapter = new AdapterHasComment(MineCommentActivity.this, lists);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public boolean onFailed(int error, String msg) {
                loadUserListFailed(error, msg);
                return super.onFailed(error, msg);
            }

            @Override
            public void retry() {
                mCurrentPageIndex = pageIndex;
                // Passing this callback means the retried response goes through the same onSuccess
                // and onFailed handling.
                HttpModelUtil.getInstance().getMyComment(type, mCurrentPageIndex, this);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 1 so that loadUserListSuccess clears the list before adding the first page.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; an empty result or a failure lowers it again so the same page
        // can be requested later.
        mCurrentPageIndex++;
        loadData();
    }

    public void loadUserListSuccess(List<MyComment> datas) {
        mRefreshLayout.closeHeaderOrFooter();
        // 加载更多时每次20条
        if (datas.size() < 20) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Only a first-page response replaces the list; later pages are appended.
        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        if (datas.size() == 0) {
            ToastUtil.noMoreData();
            // An empty later page undoes onLoadMore's increment, so the next load-more asks for
            // that page again rather than skipping past it.
            if (mCurrentPageIndex > 1) {
                mCurrentPageIndex--;
            }
        }
        lists.addAll(datas);
        mAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list, not on this page, so an empty later page still
        // leaves the earlier entries shown.
        if (lists.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    public void loadUserListFailed(int code, String msg) {
        // The error view replaces the content only when nothing is listed; otherwise the entries
        // already loaded stay visible and only a toast appears.
        if (lists.size() == 0) {
            mLoadingLayout.showError();
        }
        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(msg);
        // Undoes the load-more increment. Page 1 stays 1, so a failed refresh does not drop the
        // index to 0.
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
    }

    /**
     * 切换选项卡样式
     * @param index 选项卡下标
     */
    private void selectTabStyle(int index) {
        // Index 0 highlights the first tab, and any other value highlights the second.
        if (index == 0) {
            tvItem1.setTextColor(Color.parseColor("#000000"));
            tvItem1.getPaint().setFakeBoldText(true);
            tvItem2.getPaint().setFakeBoldText(false);
            tvItem2.setTextColor(Color.parseColor("#666666"));
            viewItem1.setVisibility(View.VISIBLE);
            viewItem2.setVisibility(View.GONE);
        } else {
            tvItem2.setTextColor(Color.parseColor("#000000"));
            tvItem2.getPaint().setFakeBoldText(true);
            tvItem1.getPaint().setFakeBoldText(false);
            tvItem1.setTextColor(Color.parseColor("#666666"));
            viewItem2.setVisibility(View.VISIBLE);
            viewItem1.setVisibility(View.GONE);
        }
    }
}
