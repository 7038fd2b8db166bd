/*
 * Declares the verification-code login step. The model fetches a code and logs in with mobile and
 * code, each reporting through a ResponseCallBack. The view gets the server message, the logged-in
 * UserInfo or an error.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 登录-输入验证码
 */
public interface FragmentLoginVerifyCodeContract {

    interface View extends IView {
        void onVerifyCodeSuccess(String msg);

        void onApiFailed(int code, String msg);

        void onLoginSuccess(UserInfo userInfo);
    }

    interface Model extends IModel {
        /**
         * On success the callback receives the logged-in user's UserInfo, which the view gets
         * through onLoginSuccess.
         */
        void login(String mobile, String verifyCode, ResponseCallBack<UserInfo> callBack);

        /**
         * 成功时回调服务器的提示信息 msg
         */
        void getVerify(String mobile, int verifyCodeType, ResponseCallBack<String> callBack);
    }
}
