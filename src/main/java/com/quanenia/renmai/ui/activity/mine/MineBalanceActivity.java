/*
 * Shows the current user's balance, frozen money and deposit, drawing first from the cached user
 * in RuntimeData and then from the server on every resume. A fresh user, whether from getUserInfo
 * or from the deposit refund response, is passed to UserInfoHandleUtil.OnUserInfoFresh and then to
 * showUserInfo. onViewClicked sends each button id to its page or to the refund request.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpUserInfo;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的钱包（“我的账单”菜单进入）：余额、冻结金额（提现审核中）、保证金，每次回到页面从服务端刷新用户信息；
 * 明细 → 账单列表，提现 → MineWithdrawActivity，保证金 → 退还保证金到余额，充值 → BalanceRechargeActivity。
 */
public class MineBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freeze_cash)
    TextView tvFreezeCash;
    @BindView(R.id.tv_cash_deposit)
    TextView tvCashDeposit;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_balance;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("我的钱包");
        // Fills the fields at once from the cached user so the page is not blank while onResume's
        // request runs.
        showUserInfo(RuntimeData.getInstance().getUserInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so values change by withdraw, recharge or refund pages show when
        // the user comes back.
        HttpModelUtil.getInstance().getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // Stores the fresh user first, then draws it.
                UserInfoHandleUtil.OnUserInfoFresh(data);
                showUserInfo(data);
            }

            @Override
            public void retry() {
                // Retry reuses this callback, so a later success still updates the page.
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        });
    }

    private void showUserInfo(UserInfo userInfo) {
        // A null user leaves the last shown values in place.
        if (userInfo == null) {
            return;
        }
        // A null balance shows as "0.0"; otherwise the value is shown in its default string form.
        tvMoney.setText(String.valueOf(userInfo.getBalance() == null ? 0f : userInfo.getBalance()));
        // Same for frozen money: null becomes 0d and shows "0.0".
        tvFreezeCash.setText(String.valueOf(userInfo.getFrozenMoney() == null ? 0d : userInfo.getFrozenMoney()));
        tvCashDeposit.setText(String.valueOf(userInfo.getCertificateAmount()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account_detail:
                // Opens the record list in bill mode through its "type" extra.
                MeetUtils.startActivity(MineAccountActivity.class, "type", MineAccountActivity.TYPE_BILL);
                break;
            case R.id.tv_withdraw:
                MeetUtils.startActivity(MineWithdrawActivity.class);
                break;
            case R.id.tv_deposit_money:
                // Calls the server directly; there is no confirm step.
                refundSecurityDeposit();
                break;
            case R.id.tv_recharge:
                MeetUtils.startActivity(BalanceRechargeActivity.class);
                break;
        }
    }

    private void refundSecurityDeposit() {
        RetrofitManager.getInstance().getServer().refundSecurityDeposit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo rp) {
                        // The server's message is shown whether the refund worked or not.
                        ToastUtil.toastShortMessage(rp.getMsg());
                        if (rp.getCode() == 0) {
                            // On code 0 the returned user carries the new amounts, so it is stored
                            // and drawn without another request.
                            UserInfoHandleUtil.OnUserInfoFresh(rp.getData().getUserInfo());
                            showUserInfo(rp.getData().getUserInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show the generic message and leave the shown
                        // amounts as they were.
                        ToastUtil.toastShortMessage(getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
