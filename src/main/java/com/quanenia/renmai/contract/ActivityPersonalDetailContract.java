/*
 * Declares the callbacks a personal-page view receives when its requests complete: sign-up, public
 * user info, attention status, follow and unfollow. All five requests share one failure callback,
 * onApiFailure, which carries the error code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;

/**
 * 个人主页
 */
public interface ActivityPersonalDetailContract {

    interface View extends IView {
        void signUpSuccess(SignUp signUp);

        void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData data);

        void getAttentionStatusSuccess(Integer status);

        void addAttentionSuccess(String msg);

        void cancelAttentionSuccess(String msg);

        void onApiFailure(int errorCode, String errorMsg);
    }
}
