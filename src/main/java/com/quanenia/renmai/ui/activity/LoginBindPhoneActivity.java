/*
 * Binds a phone number to the current user in two steps. tv_resend asks the presenter for an SMS
 * code, and onVerifyCodeSuccess then starts a 60-second countdown on that same button; tv_submit
 * sends the phone and code to bindPhoneToUser. The button's label doubles as the cooldown state,
 * and onBindSuccess refreshes the stored user before closing.
 */
package com.quanenia.renmai.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.ActivityLoginBindPhoneContract;
import com.quanenia.renmai.presenter.ActivityLoginBindPhonePresenter;
import com.quanenia.renmai.util.UserInfoHandleUtil;

/**
 * 绑定/更换手机号（从编辑资料页进入）：手机号 + 短信验证码，成功后更新当前用户并关闭
 */
public class LoginBindPhoneActivity extends BaseActivity<ActivityLoginBindPhonePresenter> implements ActivityLoginBindPhoneContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verifty)
    EditText etVerifty;
    @BindView(R.id.tv_resend)
    TextView tvResend;

    /**
     * Only one countdown runs at a time. It is replaced on each code sent and cancelled in
     * onDestroy.
     */
    CountDownTimer countDownTimer;

    @Override
    public int onBindLayout() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void initView() {
        // An empty mobile on the current user means a first binding; otherwise the title offers a
        // change.
        tvTopTitle.setText(StringUtil.empty(RuntimeData.getInstance().getUserInfo().getMobile()) ? "绑定手机号" : "更换手机号");
    }

    @OnClick({R.id.iv_back, R.id.tv_resend, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_resend:
                if (StringUtil.empty(phone)) {
                    ToastUtil.toastLongMessage("手机号码不能为空！");
                } else if (tvResend.getText().toString().equals("重新发送") || tvResend.getText().toString().equals("获取验证码")) {
                    mPresenter.getVerifyCode(phone, SMSTypeEnum.SMS_NORMAL, RuntimeData.getInstance().getUserInfo().getId());
                } else {
                    ToastUtil.toastLongMessage("您获取太频繁啦！");
                }
                break;
            case R.id.tv_submit:
                if (StringUtil.empty(phone)) {
                    ToastUtil.toastLongMessage("手机号码不能为空！");
                } else if (StringUtil.empty(etVerifty.getText().toString())) {
                    ToastUtil.toastLongMessage("验证码不能为空！");
                } else {
                    // The code is sent untrimmed, unlike the phone number.
                    mPresenter.bindPhoneToUser(phone, etVerifty.getText().toString(), RuntimeData.getInstance().getUserInfo().getId());
                }
                break;
        }
    }

    @Override
    public void onVerifyCodeSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Cancelling the previous timer stops two countdowns from writing to the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 45,300 ms left shows "45S 后重发".
                tvResend.setText(millisUntilFinished / 1000 + "S 后重发");
            }

            @Override
            public void onFinish() {
                tvResend.setText("重新发送");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onApiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // The new user info goes through UserInfoHandleUtil before the page closes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the timer's callbacks from reaching the label after the activity is gone.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
