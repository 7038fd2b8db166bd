/*
 * Shows the verification-code step of login for a phone number passed in as an argument. initView
 * shows the number and sends a completed code to the presenter's login. initData starts a
 * 60-second countdown on the resend label and opens the keyboard. The countdown timer is shared
 * state: a resend click only requests a new code once the label shows the finished text, the
 * presenter's onVerifyCodeSuccess restarts the timer, and onDestroy cancels it. A successful login
 * refreshes the stored user info, opens the main activity and finishes the login screen.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwjfork.code.CodeEditText;
import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.callback.LoginActivityCallback;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.FragmentLoginVerifyCodeContract;
import com.quanenia.renmai.presenter.FragmentLoginVerifyCodePresenter;
import com.quanenia.renmai.ui.activity.LoginActivity;
import com.quanenia.renmai.util.UserInfoHandleUtil;

public class FragmentLoginVerifyCode extends BaseFragment<FragmentLoginVerifyCodePresenter> implements FragmentLoginVerifyCodeContract.View {
    public static final String EXTRA_PHONE_NUMBER = "phoneNumber";

    @BindView(R.id.verifyCodeEditText)
    CodeEditText verifyCodeEditText;

    @BindView(R.id.phoneNumber)
    TextView tvPhoneNumber;

    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    private LoginActivityCallback activityCallback;

    CountDownTimer countDownTimer;

    public FragmentLoginVerifyCode() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_verify_code;
    }

    /**
     * The callback is kept only in a field, while the phone number goes into the Bundle so
     * initView can read it back.
     */
    public static FragmentLoginVerifyCode newInstance(LoginActivityCallback activityCallback, String phoneNumber) {
        FragmentLoginVerifyCode fragmentLoginVerifyCode = new FragmentLoginVerifyCode();
        fragmentLoginVerifyCode.activityCallback = activityCallback;
        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE_NUMBER, phoneNumber);
        fragmentLoginVerifyCode.setArguments(args);
        return fragmentLoginVerifyCode;
    }

    @Override
    public void initView() {
        // Requires creation through newInstance, since getArguments() returns null when no
        // arguments were set.
        String phoneNumber = getArguments().getString(EXTRA_PHONE_NUMBER);
        tvPhoneNumber.setText(phoneNumber);
        verifyCodeEditText.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onCodeChanged(CharSequence s) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Called once the code widget reports its input complete; the phone number is read
                // back from the label rather than from the arguments.
                mPresenter.login(tvPhoneNumber.getText().toString(), s.toString());
            }
        });
    }

    @Override
    public void initData() {

        // Cancels any earlier timer so a repeated initData call does not leave two timers writing
        // to the same label.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down 60 seconds in 1-second ticks; integer division truncates, so 59400 ms left
        // shows as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "S 后重发");
            }

            @Override
            public void onFinish() {
                // This exact text is what onViewClicked compares against before allowing a resend.
                tvResend.setText("重新发送");
            }
        };
        countDownTimer.start();
        verifyCodeEditText.requestFocus();
        MeetUtils.showKeyboard(getActivity(), verifyCodeEditText);

    }

    @Override
    public void onVerifyCodeSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // Cancelling and then starting restarts the full 60-second countdown after a new code is
        // sent; if initData never ran, the timer is null and nothing restarts.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void onApiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        MeetUtils.startActivity(MainActivity.class);
        getActivity().finish();
    }

    @OnClick({R.id.ivBack, R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                // orHost chooses a callback from the stored one and the host activity; a null
                // result makes the back click do nothing.
                LoginActivityCallback callback = LoginActivityCallback.orHost(activityCallback, getActivity());
                if (callback != null) {
                    callback.swithFragment(LoginActivity.FRAGMENT_MAIN, "", "");
                }
                break;
            case R.id.tv_resend:
                // While the countdown runs, the label holds the seconds text, so a click only
                // shows a rate-limit toast.
                if (tvResend.getText().equals("重新发送")) {
                    if (view.getId() == R.id.tv_resend) {
                        // Requests a normal SMS code; the timer restarts only when the presenter
                        // reports success through onVerifyCodeSuccess.
                        mPresenter.getVerifyCode(tvPhoneNumber
                                .getText().toString(), SMSTypeEnum.SMS_NORMAL);

                    } else {

                        mPresenter.getVerifyCode(tvPhoneNumber.getText().toString(), SMSTypeEnum.SMS_VOICE);

                    }
                } else {
                    ToastUtil.toastShortMessage("您的请求频率太快了！");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks from touching the views after the fragment is
        // destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
