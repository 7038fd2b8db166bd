/*
 * Drives one screen for three flows picked by the pageType argument: registration, binding a phone
 * number to the current user, and password reset. newInstance stores the callback and puts the
 * type and phone into the arguments. initData copies them into fields, and initView relabels the
 * screen and hides controls for each flow. Clicks arrive at onViewClicked, which requests SMS
 * codes, toggles password visibility, opens agreement pages, or validates the form and sends it
 * through HttpModelUtil. A successful submit ends in onCompleteInfoSuccess, while the shared
 * countDownTimer locks the resend control for 60 seconds and is cancelled on destroy.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.callback.LoginActivityCallback;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.FragmentLoginCompleteInfoContract;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.presenter.FragmentLoginCompleteInfoPresenter;
import com.quanenia.renmai.ui.activity.LoginActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToWebViewActivityUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

public class FragmentLoginCompleteInfo extends BaseFragment<FragmentLoginCompleteInfoPresenter> implements FragmentLoginCompleteInfoContract.View {

    /**
     * Argument key holding the flow name that initData reads into type.
     */
    public static final String PAGE_TYPE = "pageType";
    /**
     * Argument key for an optional phone number; only the registration flow uses it, to prefill
     * the phone field.
     */
    public static final String PHONE = "phone";

    @BindView(R.id.tvLogin)
    TextView tvLogin;//已有账号去登录

    @BindView(R.id.et_phone)
    EditText etPhone;//手机号

    @BindView(R.id.tv_resend)
    TextView tvResend;//重发验证码

    @BindView(R.id.et_verifty)
    EditText etVerifty;//验证码

    @BindView(R.id.et_password)
    EditText etPassword;//密码

    @BindView(R.id.ivPasswordHide)
    ImageView ivPasswordHide;//密码显示隐藏

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;//是否同意

    @BindView(R.id.tv_submit)
    TextView tvSubmit;//点击提交 注册/绑定/重置密码

    /**
     * Shown by initView for every flow except registration.
     */
    @BindView(R.id.tvVerifyTips)
    TextView tvVerifyTips;

    @BindView(R.id.tv_argument)
    TextView tvArgument;//用户协议

    @BindView(R.id.tv_secret)
    TextView tvSecret;//我的隐私政策

    @BindView(R.id.tv_agree_desc)
    TextView tvAgreeDesc;//点击同意

    /**
     * Title text set for each flow in initView.
     */
    @BindView(R.id.tvPageType)
    TextView tvPageType;

    /**
     * Kept only as a field, not in the arguments, so the back handler resolves it together with
     * the host activity before use.
     */
    private LoginActivityCallback activityCallback;
    String type = "";//regist 注册；   bindPhone 绑定手机号；   resetPassword 找回密码
    /**
     * Phone number from the arguments; when it is non-empty in the registration flow it prefills
     * etPhone and starts the countdown.
     */
    String phone = "";
    /**
     * At most one timer is kept: startTimer cancels any previous one before replacing it, and
     * onDestroy cancels the last.
     */
    CountDownTimer countDownTimer;

    /**
     * Builds the fragment for a flow. Any type other than regist, bindPhone or resetPassword keeps
     * the layout's default labels and takes the non-bind paths in onViewClicked.
     */
    public static FragmentLoginCompleteInfo newInstance(LoginActivityCallback callback, String type,
                                                         String phone) {
        FragmentLoginCompleteInfo fragment = new FragmentLoginCompleteInfo();
        fragment.activityCallback = callback;
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_TYPE, type);
        bundle.putString(PHONE, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Visible by default; only the registration branch below hides it again.
        tvVerifyTips.setVisibility(View.VISIBLE);
        // Restores the saved agreement state before the listener is attached, so this restore does
        // not write the same value back.
        if (SpConfig.getInstance().isLoginAgreeChecked()) {
            cbAgree.setChecked(true);
        } else {
            cbAgree.setChecked(false);
        }
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpConfig.getInstance().setLoginAgreeChecked(isChecked);
            }
        });
        // These branches compare against type, which initData fills from the arguments; an
        // unmatched value keeps the layout's default texts.
        if (type.equals("regist")) {
            tvPageType.setText("手机号注册");
            tvSubmit.setText("注册");
            tvVerifyTips.setVisibility(View.GONE);
            // A passed-in number is shown and the 60-second resend lock starts immediately.
            if (!StringUtil.empty(phone)) {
                etPhone.setText(phone);
                startTimer();
            }
        } else if (type.equals("bindPhone")) {
            tvPageType.setText("绑定手机号");
            tvSubmit.setText("绑定");
            // INVISIBLE rather than GONE keeps the space the login link took. In this flow, back
            // always finishes the activity.
            tvLogin.setVisibility(View.INVISIBLE);
        } else if (type.equals("resetPassword")) {
            tvPageType.setText("找回密码");
            tvSubmit.setText("重置密码");
        }
    }

    @Override
    public void initData() {
        // Overwrites the empty defaults so initView and the click handler can branch on the flow.
        type = getArguments().getString(PAGE_TYPE);
        phone = getArguments().getString(PHONE);
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs 60000 ms in total and ticks every 1000 ms. For example, at 59,400 ms left the label
        // reads 59S 后重发, because integer division drops the remainder.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(millisUntilFinished / 1000 + "S 后重发");
            }

            @Override
            public void onFinish() {
                // This exact text is one of the two that the resend click accepts, so the end of
                // the countdown unlocks another request.
                tvResend.setText("重新发送");
            }
        };
        countDownTimer.start();
    }

    @OnClick({R.id.ivBack, R.id.tvLogin, R.id.tv_resend, R.id.ivPasswordHide, R.id.tv_submit, R.id.tv_argument,
            R.id.tv_secret, R.id.tv_agree_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvLogin:
                // Resolved from the stored callback and the host activity. When that yields null,
                // the activity is finished instead of switching to the main login fragment.
                LoginActivityCallback callback = LoginActivityCallback.orHost(activityCallback, getActivity());
                // The bind flow has no other login screen to return to, so it closes the activity.
                if (type.equals("bindPhone")) {
                    getActivity().finish();
                } else if (callback != null) {
                    callback.swithFragment(LoginActivity.FRAGMENT_MAIN, "", "");
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.ivPasswordHide:
                // Only the exact masked-password combination flips to visible; any other input
                // type, including the visible one, is reset to the masked password type.
                if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.tv_resend:
                // The label doubles as the lock: while the countdown shows seconds neither text
                // matches, so a tap only shows the too-frequent toast.
                if (tvResend.getText().toString().equals("重新发送") || tvResend.getText().toString().equals("获取验证码")) {
                    // Binding sends the current user's id with the request and gets a String
                    // result; the other flows send only the phone and SMS type and get a UserInfo.
                    if (type.equals("bindPhone")) {
                        HttpModelUtil.getInstance().getVerifyCode(etPhone.getText().toString(),
                                SMSTypeEnum.SMS_NORMAL, RuntimeData.getInstance().getUserInfo().getId(),
                                new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // The countdown starts only after the server accepts the
                                        // request, so a failed request leaves resend available.
                                        startTimer();
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        // Shows the server message, then keeps the base callback's
                                        // return value.
                                        ToastUtil.toastLongMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Retry rereads the fields and passes this same callback,
                                        // so a retried request reports to the same handlers.
                                        HttpModelUtil.getInstance().getVerifyCode(etPhone.getText().toString(),
                                                SMSTypeEnum.SMS_NORMAL, RuntimeData.getInstance().getUserInfo().getId(), this);
                                    }
                                });
                    } else {
                        HttpModelUtil.getInstance().getVerifyCode(etPhone.getText().toString(),
                                SMSTypeEnum.SMS_NORMAL, new ResponseCallBack<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo result) {
                                        startTimer();
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastLongMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Same retry pattern as above, without the user id.
                                        HttpModelUtil.getInstance().getVerifyCode(etPhone.getText().toString(),
                                                SMSTypeEnum.SMS_NORMAL, this);
                                    }
                                });
                    }
                } else {
                    ToastUtil.toastLongMessage("您获取太频繁啦！");
                }
                break;
            case R.id.tv_secret:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                break;
            case R.id.tv_agree_desc:
                // Tapping the description text toggles the checkbox, which also saves the new
                // state through its listener.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure: code, phone, password
                // present, then at least 8 characters. For example, a 7-character password with
                // code and phone filled shows the 8-character toast and sends nothing.
                if (StringUtil.empty(etVerifty.getText().toString())) {
                    ToastUtil.toastLongMessage("验证码不能为空！");
                } else if (StringUtil.empty(etPhone.getText().toString())) {
                    ToastUtil.toastLongMessage("手机号码不能为空！");
                } else if (StringUtil.empty(etPassword.getText().toString())) {
                    ToastUtil.toastLongMessage("密码不能为空！");
                } else if (etPassword.getText().toString().length() < 8) {
                    ToastUtil.toastLongMessage("密码至少为8位");
                } else {
                    // Binding skips the agreement check below; registration and reset both require
                    // it.
                    if (type.equals("bindPhone")) {
                        HttpModelUtil.getInstance().bindPhone(etPhone.getText().toString(), etVerifty.getText().toString(),
                                etPassword.getText().toString(), RuntimeData.getInstance().getUserInfo().getId(),
                                new ResponseCallBack<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo result) {
                                        // Both submit calls end in the contract method, so login
                                        // completion is handled in one place.
                                        onCompleteInfoSuccess(result);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastLongMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().bindPhone(etPhone.getText().toString(),
                                                etVerifty.getText().toString(), etPassword.getText().toString(),
                                                RuntimeData.getInstance().getUserInfo().getId(), this);
                                    }
                                });
                    } else {
                        // return leaves onViewClicked entirely, so no request is sent until the
                        // box is ticked.
                        if (!cbAgree.isChecked()) {
                            ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                            return;
                        }
                        // Registration and password reset share this one call with phone, code and
                        // new password.
                        HttpModelUtil.getInstance().editUserInfoPassword(etPhone.getText().toString(), etVerifty.getText().toString(),
                                etPassword.getText().toString(), new ResponseCallBack<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo result) {
                                        onCompleteInfoSuccess(result);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastLongMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().editUserInfoPassword(etPhone.getText().toString(), etVerifty.getText().toString(),
                                                etPassword.getText().toString(), this);
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                break;
        }
    }

    @Override
    public void onCompleteInfoSuccess(UserInfo info) {
        UserInfoHandleUtil.OnUserInfoFresh(info);
        MeetUtils.startActivity(MainActivity.class);
    }

    @Override
    public void onApiFailed(int code, String msg) {
        // Shows the message as a short toast, unlike the long toasts used by the request callbacks
        // above.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_complete_info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would write to tvResend after
        // the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
