/*
 * Lists the main account and its bound sub-accounts from RuntimeData and lets the user switch to
 * one or remove one from the switch list. initView fills the rows from the cached bind users, and
 * initData asks the server through loadBindAccount and on success refills from the same cached
 * list. Row position 0 is treated as the main account by the remove handler. Removal changes both
 * the local rows and RuntimeData's list, so the two stay the same length.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpAccountManager;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterMineAccountManager;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理（客服账号）：主账号在第一行，其后是子账号（RuntimeData.bindUsers）；点一行切换到该账号，
 * “移除”把子账号从本机的切换列表中去掉。
 */
public class MineAccountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;

    /**
     * Copy of RuntimeData's bind users used as the adapter's rows, refilled rather than replaced
     * so the adapter keeps the same list.
     */
    private final List<UserInfo> dataList = new ArrayList<>();
    private AdapterMineAccountManager mAdapter;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("账号管理");
        dataList.addAll(RuntimeData.getInstance().getBindUsers());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterMineAccountManager(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemCLickListener((BaseRecyclerAdapter.OnItemClickListener<UserInfo>) this::switchAccount);
        mAdapter.setOnDeleteBlockedListItemListener(pos -> {
            // Position 0 can never be removed; the check is by position, so it depends on the main
            // account staying first.
            if (pos == 0) {
                ToastUtil.toastShortMessage("主账号不能移除");
                return;
            }
            // list.remove(int) returns the removed user, and that same object is then removed from
            // RuntimeData's list by equality.
            RuntimeData.getInstance().getBindUsers().remove(dataList.remove(pos));
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        HttpModelUtil.getInstance().loadBindAccount(new ResponseCallBack<RpAccountManager>() {
            @Override
            public void onSuccess(RpAccountManager data) {
                dataList.clear();
                // Refills from RuntimeData rather than from the response, so the rows show
                // whatever bind list is cached once the load finishes.
                dataList.addAll(RuntimeData.getInstance().getBindUsers());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                ToastUtil.toastShortMessage(errorString);
                // The toast comes first; the return value is left to the base callback.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retries with this same callback, so a later success still refills this screen.
                HttpModelUtil.getInstance().loadBindAccount(this);
            }
        });
    }

    private void switchAccount(int position, UserInfo user) {
        // Tapping the account already in use does nothing: no switch, toast or redraw.
        if (user.getId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
            return;
        }
        UserInfoHandleUtil.OnUserInfoFresh(user, false, true);
        ToastUtil.toastShortMessage("已切换到 " + user.getNickname());
        // Redraws every row once the current user has changed.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
