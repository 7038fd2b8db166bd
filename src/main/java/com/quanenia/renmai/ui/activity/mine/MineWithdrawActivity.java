/*
 * Drives a withdrawal screen: it asks the presenter for page info, stores it, and fills the
 * amounts and the WeChat and Alipay account rows from that info plus the cached user in
 * RuntimeData. Binding a channel runs the matching authorization, then a presenter login, and
 * reloads the page on success. Submitting checks the agreement box and the account, shows the
 * scaled payout in a confirm dialog, and only then sends the request. The normal order is initData
 * → freshPageInfo → freshPageInfoSuccess → fillPageInfo. A successful withdrawal or login repeats
 * the reload, so the screen stays in step with the server.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.WithdrawPageInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.WithdrawTypeEnum;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityMineWithdrawContract;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.presenter.ActivityMineWithdrawPresenter;
import com.quanenia.renmai.sdk.umeng.fastlogin.AlipayAuthResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginUtil;
import com.quanenia.renmai.sdk.umeng.fastlogin.WxUserInfo;
import com.quanenia.renmai.util.ToWebViewActivityUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

/**
 * Presenter callbacks arrive through the contract View methods at the bottom of the class; click
 * handling is all in onViewClicked.
 */
public class MineWithdrawActivity extends BaseActivity<ActivityMineWithdrawPresenter> implements ActivityMineWithdrawContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_wechat)
    AsyncImageView ivWechat;
    @BindView(R.id.iv_wechat_select)
    CheckBox ivWechatSelect;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.iv_alipay)
    AsyncImageView ivAlipay;
    @BindView(R.id.iv_alipay_select)
    CheckBox ivAlipaySelect;
    @BindView(R.id.tv_alipay_name)
    TextView tvAlipayName;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_argument_select)
    CheckBox ivArgumentSelect;

    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_money_small_account)
    TextView tvWithdrawMoneySmallAccount;
    @BindView(R.id.tv_withdraw_total)
    TextView tvWithdrawTotal;
    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;
    /**
     * Latest server page info. It stays null until the first freshPageInfoSuccess, so the bind and
     * withdraw-all handlers check it before use.
     */
    WithdrawPageInfo withdrawPageInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("提现");
        // The agreement box starts from the saved preference, so a user who agreed once does not
        // have to tick it again.
        ivArgumentSelect.setChecked(SpConfig.getInstance().getArgumentConfig());
    }

    @Override
    public void initData() {
        mPresenter.freshPageInfo();
    }

    /**
     * Redraws every part of the page from withdrawPageInfo and does nothing while it is null.
     * Bound state is painted first, then the channel-closed checks override it, so a closed
     * channel ends up hidden and unchecked even if it is bound.
     */
    private void fillPageInfo() {
        String nickname;
        String headImg;
        if (withdrawPageInfo != null) {
            // The server's withdrawable sum is copied into the cached user (double narrowed to
            // float), and the updated user is passed to OnUserInfoFresh.
            RuntimeData.getInstance().getUserInfo().setCanWithdrawCashSum(Double.valueOf(withdrawPageInfo.getWithdrawCanSum()).floatValue());
            UserInfoHandleUtil.OnUserInfoFresh(RuntimeData.getInstance().getUserInfo());

            // The extra amount line is shown only when its value is above zero; otherwise it is
            // blanked and removed from layout.
            if (withdrawPageInfo.getWithdrawCanSumSmallAccount() > 0) {
                tvWithdrawMoneySmallAccount.setText("+" + withdrawPageInfo.getWithdrawCanSumSmallAccount() + "(绑定账号)");//小号金额
                tvWithdrawMoneySmallAccount.setVisibility(View.VISIBLE);
            } else {
                tvWithdrawMoneySmallAccount.setText("");
                tvWithdrawMoneySmallAccount.setVisibility(View.GONE);
            }
            tvWithdrawMoney.setText(withdrawPageInfo.getWithdrawCanSum() + "");//可提现
            tvWithdrawTotal.setText(withdrawPageInfo.getWithdrawHasSum() + "");//已提
            tvWithdrawing.setText(withdrawPageInfo.getWithdrawAuditingCredit() + "");//提现中

            // An unbound channel shows a bind prompt and a gray icon, and its select box is
            // hidden. A bound one shows the nickname (or a fallback label), the avatar URL if
            // present, and becomes the default choice.
            if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                tvBindAlipay.setText("去绑定");
                tvBindAlipay.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipay.setImageResource(R.drawable.ic_alipay_gray);
            } else {
                nickname = RuntimeData.getInstance().getUserInfo().getAlipayBind().getNickName();
                headImg = RuntimeData.getInstance().getUserInfo().getAlipayBind().getAvatar();
                tvBindAlipay.setText(StringUtil.empty(nickname) ? "已绑定" : nickname);
                tvBindAlipay.setTextColor(this.getResources().getColor(R.color.gray));
                ivAlipaySelect.setVisibility(View.VISIBLE);
                if (!StringUtil.empty(headImg)) {
                    ivAlipay.setUrl(headImg).load();
                } else {
                    ivAlipay.setImageResource(R.drawable.ic_alipay);
                }
                ivAlipaySelect.setChecked(true);
                ivWechatSelect.setChecked(false);
            }

            if (RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                tvBindWechat.setText("去绑定");
                tvBindWechat.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                ivWechatSelect.setVisibility(View.GONE);
                ivWechat.setImageResource(R.drawable.ic_wechat_gray);
            } else {
                nickname = RuntimeData.getInstance().getUserInfo().getWechatBind().getNickName();
                headImg = RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar();
                tvBindWechat.setText(StringUtil.empty(nickname) ? "已绑定" : nickname);
                tvBindWechat.setTextColor(this.getResources().getColor(R.color.gray));
                ivWechatSelect.setVisibility(View.VISIBLE);
                if (!StringUtil.empty(headImg)) {
                    ivWechat.setUrl(headImg).load();
                } else {
                    ivWechat.setImageResource(R.drawable.ic_wechat);
                }
                // WeChat is preselected only when Alipay is unbound, so Alipay stays the default
                // when both are bound.
                if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    ivAlipaySelect.setChecked(false);
                    ivWechatSelect.setChecked(true);
                }
            }

            if (withdrawPageInfo.getIsAlipayOpen() == YesOrNoEnum.NO.getTypeCode()) {
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipaySelect.setChecked(false);
                tvBindAlipay.setText("未开放");
                tvBindAlipay.setTextColor(Color.parseColor("#FF0000"));
            }
            if (withdrawPageInfo.getIsWechatOpen() == YesOrNoEnum.NO.getTypeCode()) {
                ivWechatSelect.setVisibility(View.GONE);
                ivWechatSelect.setChecked(false);
                tvBindWechat.setText("未开放");
                tvBindWechat.setTextColor(Color.parseColor("#FF0000"));
            }

            // The input is cleared on every refresh, which also resets it after a successful
            // withdrawal reloads the page.
            etMoney.setHint("至少每满" + withdrawPageInfo.getMinWithdrawCredit() + "余额可提现");
            etMoney.setText("");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_wechat, R.id.iv_wechat_select, R.id.tv_wechat_name, R.id.tv_bind_wechat,
            R.id.iv_alipay, R.id.iv_alipay_select, R.id.tv_alipay_name, R.id.tv_bind_alipay, R.id.tv_withdraw_all,
            R.id.iv_argument_select, R.id.tv_argument, R.id.tv_withdraw_notice, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more://提现记录
                MeetUtils.startActivity(MineWithdrawHistoryActivity.class);
                break;
            case R.id.iv_wechat:
            case R.id.iv_wechat_select:
            // The icon, the select box and the name all select WeChat and clear Alipay, so at most
            // one channel is checked from a tap.
            case R.id.tv_wechat_name://微信名称
                ivAlipaySelect.setChecked(false);
                ivWechatSelect.setChecked(true);
                break;
            case R.id.tv_bind_wechat://绑定微信
                if (withdrawPageInfo == null) {
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                }
                // A closed channel blocks binding before the bound state is looked at.
                if (withdrawPageInfo.getIsWechatOpen() == YesOrNoEnum.NO.getTypeCode()) {
                    ToastUtil.toastLongMessage("微信暂时不能提现，请绑定支付宝");
                    return;
                }
                if (RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    // When WeChat is unbound, this starts WeChat authorization. On success the
                    // profile fields go to loginByWechat, whose result returns via onLoginSuccess;
                    // cancel and error are only logged.
                    FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>() {
                        @Override
                        public void onSuccess(WxUserInfo userInfo) {
                            LogUtil.d("微信授权结果onSuccess", userInfo.toString());
                            //发送给服务端请求登录
                            mPresenter.loginByWechat(userInfo.getOpenid(), userInfo.getNickname(),
                                    userInfo.getGender(), userInfo.getProvince(), userInfo.getCountry(),
                                    userInfo.getHeadimgurl(), userInfo.getUnionid());
                        }

                        @Override
                        public void onCancel() {
                            LogUtil.d("微信授权结果onCancel", "onCancel");
                        }

                        @Override
                        public void onError(Throwable t) {
                            LogUtil.d("微信授权结果onError", t.toString());
                        }
                    });
                } else {
                    ToastUtil.toastShortMessage("您已经绑定过微信，无需再次绑定！");
                }
                break;
            case R.id.iv_alipay:
            case R.id.iv_alipay_select:
            case R.id.tv_alipay_name://支付宝名称
                ivAlipaySelect.setChecked(true);
                ivWechatSelect.setChecked(false);
                break;
            case R.id.tv_bind_alipay://点击绑定支付宝
                if (withdrawPageInfo == null) {
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                }
                if (withdrawPageInfo.getIsAlipayOpen() == YesOrNoEnum.NO.getTypeCode()) {
                    ToastUtil.toastLongMessage("支付宝暂时不能提现，请绑定微信");
                    return;
                }
                if (RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                    // Fetches server-built auth parameters; the Alipay step continues in
                    // onAuthInfoSuccess.
                    mPresenter.getAlipayAuthInfo();
                } else {
                    ToastUtil.toastShortMessage("您已经绑定过支付宝，无需再次绑定！");
                }
                break;
            case R.id.tv_withdraw_all://点击提现金额全部按钮
                if (withdrawPageInfo != null) {
                    // The fractional part is dropped and the amount is rounded down to a multiple
                    // of the minimum credit. With a sum of 157.8 and a minimum of 50: 157 − 157 %
                    // 50 = 150. A sum below the minimum yields 0, which gets a toast instead.
                    int curAmount = (int) withdrawPageInfo.getWithdrawCanSum();
                    int finalAmount = curAmount - curAmount % withdrawPageInfo.getMinWithdrawCredit();
                    if (finalAmount == 0) {
                        ToastUtil.toastShortMessage("暂不满足最小提现金额，继续努力哦~");
                        break;
                    }
                    etMoney.setText(finalAmount + "");
                }
                break;
            case R.id.iv_argument_select:
                // The new value comes from the stored preference rather than the box's own toggled
                // state, so the box and the preference are set to the same value.
                boolean newValue = !SpConfig.getInstance().getArgumentConfig();
                ivArgumentSelect.setChecked(newValue);
                SpConfig.getInstance().setArgumentConfig(newValue);
                break;
            case R.id.tv_argument://同意并阅读《助助提现协议》
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.WITHDRAW_AGREE);
                break;
            case R.id.tv_withdraw_notice://提现须知
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.WITHDRAW_NOTICE);
                break;
            case R.id.tv_submit:
                if (!ivArgumentSelect.isChecked()) {
                    ToastUtil.toastShortMessage("请先阅读并同意《助助提现协议》！");
                    return;
                }
                // Accounts whose id is below the configured customer-service id limit are refused
                // here.
                if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() > RuntimeData.getInstance().getUserInfo().getId()) {
                    ToastUtil.toastShortMessage("不支持的操作！");
                    return;
                }
                // Anything other than WeChat being checked is treated as Alipay. The channel is
                // read now, before the dialog opens.
                WithdrawTypeEnum type = ivWechatSelect.isChecked() ? WithdrawTypeEnum.WECHAT : WithdrawTypeEnum.ALIPAY;
                String money = etMoney.getText().toString();
                if (StringUtil.empty(money)) {
                    ToastUtil.toastShortMessage("尚未输入提现金额，请点击全部提现！");
                    return;
                }
                double withdrawScaling = RuntimeData.getInstance().getSystemConfigClient().getWithdrawScaling();
                // The payout shown is the typed amount times the configured scaling factor,
                // rounded. For example, 100 with a factor of 0.9 shows 90. The entered amount is
                // shown unscaled next to it.
                double realMoney = Float.valueOf(money).doubleValue() * withdrawScaling;
                CommonDialogUtil.createTwoBtnConfirmDialog(this, "当前提现金额：&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + money
                                + " <br/>实际到账金额：&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + String.valueOf(Math.round(realMoney)) + " 元",
                        new CommonDialogUtil.OnTwoBtnListener() {
                            // Sends the typed amount, not the scaled figure, with the channel
                            // captured at click time.
                            @Override
                            public void onConfirmBtnClick() {
                                //提交申请
                                mPresenter.addWithdraw(Float.valueOf(money), type);
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo) {
        // Stores the info before filling, because fillPageInfo and the click handlers read the
        // field rather than the parameter.
        this.withdrawPageInfo = withdrawPageInfo;
        fillPageInfo();
    }

    @Override
    public void onAddWithdrawSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Reloads so balances and the cleared input match the server after the request.
        mPresenter.freshPageInfo();
    }

    @Override
    public void onAuthInfoSuccess(String authInfoParam) {
        // AlipayLogin returns its result from the call itself rather than through a callback, and
        // it is run on the network executor instead of the UI thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                //支付宝认证
                AlipayAuthResult result = FastLoginUtil.AlipayLogin(MineWithdrawActivity.this, authInfoParam);
                // Binding proceeds only when both the result status and the result code match the
                // expected strings. The auth code, open id and memo go to loginByAlipay.
                if ("9000".equals(result.getResultStatus()) && "200".equals(result.getResultCode())) {
                    //发送给服务端进行登录
                    mPresenter.loginByAlipay(result.getAuthCode(), result.getAlipayOpenId(), result.getMemo());
                } else {
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Updates the cached user first, so the refilled page sees the new bind state when it
        // reads RuntimeData.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        mPresenter.freshPageInfo();
    }

    @Override
    public void onApiFailed(int code, String msg) {
        // Failures are told apart by message text. A real-name requirement gets a dialog linking
        // to certification; any other failure is shown as a long toast.
        if (msg.contains("请先完成实名认证")) {
            CommonDialogUtil.createTwoBtnConfirmDialog(this, "提示", "申请失败：" + msg, "暂不", "去认证", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    MeetUtils.startActivity(MineCertificateActivity.class);
                }

                @Override
                public void onCancleBtnClick() {

                }
            });
        } else {
            ToastUtil.toastLongMessage(msg);
        }
    }
}
