/*
 * Withdrawal contract: the Model loads the page info and submits a withdrawal, while the View also
 * receives auth info, login results and failures.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.WithdrawPageInfo;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 提现
 */
public interface ActivityMineWithdrawContract {

    interface View extends IView {
        void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo);

        void onAddWithdrawSuccess(String msg);

        void onAuthInfoSuccess(String authInfoParam);

        void onLoginSuccess(UserInfo userInfo);

        void onApiFailed(int code, String msg);
    }

    interface Model extends IModel {
        void withdrawPageInfo(ResponseCallBack<WithdrawPageInfo> callBack);

        /**
         * The amount is a float, and type is an int code.
         */
        void addWithdraw(float cash, int type, ResponseCallBack<String> callBack);
    }
}
