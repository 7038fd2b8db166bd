/*
 * Presenter for the withdrawal screen. It loads the page data and submits a withdrawal through its
 * own model. It fetches Alipay auth info and binds WeChat or Alipay through the HttpModelUtil
 * singleton. Each method builds a ResponseCallBack that captures the final arguments, so retry()
 * resends the same request with the same callback. Results reach the view only when mRootView is
 * non-null. Every failure goes to onApiFailed before the base onFailed decides the returned
 * boolean.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.WithdrawPageInfo;
import com.quanenia.renmai.common.enums.WithdrawTypeEnum;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineWithdrawContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityMineWithdrawModel;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityMineWithdrawPresenter extends BasePresenter<ActivityMineWithdrawModel, ActivityMineWithdrawContract.View> {

    public void freshPageInfo() {
        // mModel is dereferenced without a check, so calling this before a model is set throws
        // NullPointerException; only retry guards against a null model.
        mModel.withdrawPageInfo(new ResponseCallBack<WithdrawPageInfo>() {
            @Override
            public void onSuccess(WithdrawPageInfo data) {
                // The whole WithdrawPageInfo is handed over as received; no field of it is read
                // here.
                if (mRootView != null) mRootView.freshPageInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.withdrawPageInfo(this);
            }
        });
    }

    /**
     * 申请提现
     */
    public void addWithdraw(final Float cash, final WithdrawTypeEnum type) {
        // The enum is converted to its type code before the model call, so a null type throws here
        // before any request is made. cash is passed on as the boxed Float it arrived as.
        mModel.addWithdraw(cash, type.getTypeCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.onAddWithdrawSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retry reuses the captured cash and type, so the resent request carries the same
                // amount and withdrawal type as the first attempt.
                if (mModel != null) mModel.addWithdraw(cash, type.getTypeCode(), this);
            }
        });
    }

    public void getAlipayAuthInfo() {
        // Same request and callbacks as the settings presenter's getAlipayAuthInfo; both screens
        // receive the auth string through onAuthInfoSuccess.
        HttpModelUtil.getInstance().getAlipayAuthInfo(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.onAuthInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getAlipayAuthInfo(this);
            }
        });
    }

    /**
     * 绑定微信，参数依次为 loginByWechat 的字段 openid、nickname、gender、province、country、headimgurl、unionid
     */
    public void loginByWechat(final String openid, final String nickname, final String gender, final String province,
                              final String country, final String headimgurl, final String unionid) {
        // Bind results from WeChat here and from Alipay below both arrive at onLoginSuccess with
        // the returned UserInfo.
        HttpModelUtil.getInstance().loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onLoginSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
            }
        });
    }

    /**
     * 绑定支付宝（在工作线程调用）
     */
    public void loginByAlipay(final String authCode, final String alipayOpenId, final String memo) {
        // Only the three captured values are resent on retry, with no fresh auth code taken from
        // the caller.
        HttpModelUtil.getInstance().loginByAlipay(authCode, alipayOpenId, memo, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onLoginSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loginByAlipay(authCode, alipayOpenId, memo, this);
            }
        });
    }
}
