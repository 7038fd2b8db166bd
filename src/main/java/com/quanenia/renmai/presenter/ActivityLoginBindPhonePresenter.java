/*
 * Presenter for binding a phone number to a user. getVerifyCode requests an SMS code through the
 * HttpModelUtil singleton rather than this presenter's model. bindPhoneToUser then submits the
 * phone, the code and the user id through mModel. Both methods report errors to onApiFailed, and
 * each retry resends the identical arguments with the same callback.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityLoginBindPhoneContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityLoginBindPhoneModel;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityLoginBindPhonePresenter extends BasePresenter<ActivityLoginBindPhoneModel, ActivityLoginBindPhoneContract.View> {


    /**
     * smsTypeEnum is forwarded unchanged, so one method serves whatever SMS purpose the caller
     * names.
     */
    public void getVerifyCode(final String phone, final SMSTypeEnum smsTypeEnum, final Long userId) {
        HttpModelUtil.getInstance().getVerifyCode(phone, smsTypeEnum, userId, new ResponseCallBack<String>() {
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
                HttpModelUtil.getInstance().getVerifyCode(phone, smsTypeEnum, userId, this);
            }
        });
    }


    /**
     * On success the view receives the UserInfo returned by the bind call. A retry resubmits the
     * same verifyCode rather than requesting a new one.
     */
    public void bindPhoneToUser(final String phone, final String verifyCode, final Long userId) {
        mModel.bindPhone(phone, verifyCode, userId, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onBindSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                mModel.bindPhone(phone, verifyCode, userId, this);
            }
        });
    }
}
