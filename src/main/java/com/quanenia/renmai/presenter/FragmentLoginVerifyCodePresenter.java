/*
 * Presenter for the verification-code login step. It logs in with a mobile number and code, and
 * requests a new code, both through the screen's model. Each callback keeps its arguments so
 * retry() repeats the same request. Results and failures reach the view only while mRootView is
 * set.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentLoginVerifyCodeContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.FragmentLoginVerifyCodeModel;

public class FragmentLoginVerifyCodePresenter extends BasePresenter<FragmentLoginVerifyCodeModel, FragmentLoginVerifyCodeContract.View> {

    /**
     * 验证码登录
     */
    public void login(final String mobile, final String verifyCode) {
        // mobile and verifyCode are passed on untouched; no format or empty check happens in this
        // presenter.
        mModel.login(mobile, verifyCode, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onLoginSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // Both requests share onApiFailed, so the view cannot tell from the callback alone
                // whether the login or the code request failed.
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.login(mobile, verifyCode, this);
            }
        });
    }

    /**
     * 重新获取验证码（短信或语音）
     */
    public void getVerifyCode(final String mobile, final SMSTypeEnum smsType) {
        // The SMS type enum is turned into its code with getCode, so a null smsType throws before
        // anything is sent.
        mModel.getVerify(mobile, smsType.getCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.onVerifyCodeSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retrying repeats the captured send type, so a voice request stays a voice
                // request.
                if (mModel != null) mModel.getVerify(mobile, smsType.getCode(), this);
            }
        });
    }
}
