/*
 * Handles the login screen. Every button click arrives at one handler, which first serves the
 * buttons that only navigate or open agreement pages, then requires the agreement checkbox before
 * any login starts. Password, one-key and WeChat logins each send their result to the server
 * through a LoginCallBack, whose success path stores the user and replaces the login activity with
 * the main one. Requesting a code instead moves on to the code-entry page with the phone number.
 * The checkbox state lives in SpConfig, so it survives between visits.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.callback.LoginActivityCallback;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginUtil;
import com.quanenia.renmai.sdk.umeng.fastlogin.WxUserInfo;
import com.quanenia.renmai.ui.activity.LoginActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToWebViewActivityUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

/**
 * 登录主页：手机号+验证码（发送后去输入验证码页）、手机号+密码、本机号码一键登录、微信登录；
 * 注册和找回密码去完善信息页。登录前须勾选用户协议（勾选状态存 SpConfig）。
 */
public class FragmentLoginMain extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;//手机号

    @BindView(R.id.et_password)
    EditText etPassword;//密码

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;//是否同意

    /**
     * Set only through newInstance and not saved in the arguments; each navigation call passes it
     * together with the host activity to orHost.
     */
    private LoginActivityCallback activityCallback;

    /**
     * Use this factory rather than the constructor, since it is the only place the callback field
     * is assigned.
     */
    public static FragmentLoginMain newInstance(LoginActivityCallback callback) {
        FragmentLoginMain fragment = new FragmentLoginMain();
        fragment.activityCallback = callback;
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_main;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        // The saved choice is applied before the listener is attached, so restoring it does not
        // write the same value back.
        cbAgree.setChecked(SpConfig.getInstance().isLoginAgreeChecked());
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change is written at once, so the stored choice always matches the box.
                SpConfig.getInstance().setLoginAgreeChecked(isChecked);
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_regist, R.id.tv_forget_password, R.id.tv_onekey_login,
            R.id.tv_wx_login, R.id.tv_agree_desc, R.id.tv_argument, R.id.tv_secret})
    public void onViewClicked(View view) {
        // Trimmed so that a phone number made only of spaces counts as empty; the password below
        // is not trimmed.
        final String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            // These five cases only navigate or show pages, so they return before the agreement
            // check and work with the box unchecked.
            case R.id.tv_regist:
                LoginActivityCallback.orHost(activityCallback, getActivity()).swithFragment(LoginActivity.FRAGMENT_COMPLETEINFO, "", "regist");
                return;
            case R.id.tv_forget_password:
                LoginActivityCallback.orHost(activityCallback, getActivity()).swithFragment(LoginActivity.FRAGMENT_COMPLETEINFO, "", "resetPassword");
                return;
            case R.id.tv_agree_desc:
                // Tapping the agreement text toggles the box, which fires the listener from
                // initView and stores the new state.
                cbAgree.setChecked(!cbAgree.isChecked());
                return;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                return;
            case R.id.tv_secret:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                return;
        }
        // 以下各种登录方式都须先同意用户协议
        if (!cbAgree.isChecked()) {
            ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (StringUtil.empty(phone)) {
                    ToastUtil.toastLongMessage("手机号码不能为空！");
                    return;
                }
                // On success the user moves to the verification page, which receives the phone
                // number as its first argument.
                HttpModelUtil.getInstance().getVerifyCode(phone, SMSTypeEnum.SMS_NORMAL, new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        LoginActivityCallback.orHost(activityCallback, getActivity()).swithFragment(LoginActivity.FRAGMENT_VERIFYCODE, phone, "");
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                        // The server message is shown first; the return value is whatever the base
                        // callback decides.
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        // Sends the same request again with this same callback, so a retried
                        // success still navigates and a retried failure still shows the toast.
                        HttpModelUtil.getInstance().getVerifyCode(phone, SMSTypeEnum.SMS_NORMAL, this);
                    }
                });
                break;
            case R.id.tv_login:
                // Read only in this branch, since the other login types do not use the password.
                final String password = etPassword.getText().toString();
                // Phone is checked before password, so with both fields empty only the phone
                // message appears.
                if (StringUtil.empty(phone)) {
                    ToastUtil.toastLongMessage("手机号码不能为空！");
                } else if (StringUtil.empty(password)) {
                    ToastUtil.toastLongMessage("密码不能为空！");
                } else {
                    HttpModelUtil.getInstance().loginByPassword(phone, password, new LoginCallBack() {
                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().loginByPassword(phone, password, this);
                        }
                    });
                }
                break;
            case R.id.tv_onekey_login:
                FastLoginUtil.OneKeyLogin(getActivity(), new FastLoginResult<String>() {
                    @Override
                    public void onSuccess(final String token) {
                        // The token from the one-key flow is sent to the server, and LoginCallBack
                        // then finishes the login or shows the server message.
                        HttpModelUtil.getInstance().loginOneKey(token, new LoginCallBack() {
                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().loginOneKey(token, this);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.toastShortMessage("一键登录失败，请使用手机号登录");
                    }
                });
                break;
            case R.id.tv_wx_login:
                FastLoginUtil.WXLogin(getActivity(), new FastLoginResult<WxUserInfo>() {
                    @Override
                    public void onSuccess(final WxUserInfo wx) {
                        // 参数按接口字段 openid, nickname, gender, province, country, headimgurl, unionid 的顺序
                        HttpModelUtil.getInstance().loginByWechat(wx.getOpenid(), wx.getNickname(), wx.getGender(), wx.getProvince(),
                                wx.getCountry(), wx.getHeadimgurl(), wx.getUnionid(), new LoginCallBack() {
                                    @Override
                                    public void retry() {
                                        // Rebuilds the call from the captured wx object, so a
                                        // retry sends the same profile as the first attempt.
                                        HttpModelUtil.getInstance().loginByWechat(wx.getOpenid(), wx.getNickname(), wx.getGender(),
                                                wx.getProvince(), wx.getCountry(), wx.getHeadimgurl(), wx.getUnionid(), this);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.toastShortMessage("微信登录失败");
                    }
                });
                break;
        }
    }

    /**
     * Stores the fresh user through UserInfoHandleUtil before starting MainActivity, then finishes
     * the host activity so Back does not return to the login screen.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        MeetUtils.startActivity(MainActivity.class);
        getActivity().finish();
    }

    /**
     * 各种登录方式共用的结果处理：成功进主页，失败提示服务器的消息
     */
    private abstract class LoginCallBack extends ResponseCallBack<UserInfo> {
        /**
         * Being an inner class, the callback can reach this fragment's onLoginSuccess; each login
         * type only has to supply retry.
         */
        @Override
        public void onSuccess(UserInfo data) {
            onLoginSuccess(data);
        }

        @Override
        public boolean onFailed(int code, String msg) {
            ToastUtil.toastLongMessage(msg);
            return super.onFailed(code, msg);
        }
    }
}
