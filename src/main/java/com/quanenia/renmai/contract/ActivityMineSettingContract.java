/*
 * Settings contract. The View handles auth info, login, switches for SMS notifications and auto
 * greetings, and account cancellation. Its only Model request cancels the account.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 设置
 */
public interface ActivityMineSettingContract {

    interface View extends IView {
        void onApiFailed(int code, String msg);

        void onAuthInfoSuccess(String authInfo);

        void onLoginSuccess(UserInfo userInfo);

        void onEditSmsNotificationSuccess(UserInfo userInfo);

        void onEditAutoHelloSuccess(UserInfo userInfo);

        void onEditAutoHelloContentSuccess(UserInfo userInfo);

        void unsubscribeAccountSuccess();
    }

    interface Model extends IModel {
        /**
         * Takes only the callback, so no account details are passed in.
         */
        void unSubscribeAccount(ResponseCallBack<String> callBack);
    }
}
