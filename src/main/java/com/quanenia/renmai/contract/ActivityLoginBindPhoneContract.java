/*
 * Binds a phone number after a third-party login: the Model sends phone, code and user id and
 * returns the updated UserInfo.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 第三方登录后绑定手机号
 */
public interface ActivityLoginBindPhoneContract {

    interface View extends IView {
        void onVerifyCodeSuccess(String msg);

        /**
         * Failure path with the error code and message.
         */
        void onApiFailed(int code, String msg);

        void onBindSuccess(UserInfo userInfo);
    }

    interface Model extends IModel {
        void bindPhone(String phone, String verifyCode, Long userId, ResponseCallBack<UserInfo> callBack);
    }
}
