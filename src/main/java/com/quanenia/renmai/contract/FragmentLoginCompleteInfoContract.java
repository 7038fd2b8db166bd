/*
 * Declares the callbacks for the complete-profile login step: the resulting UserInfo on success,
 * or an error code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IView;

/**
 * 登录-完善资料
 */
public interface FragmentLoginCompleteInfoContract {

    interface View extends IView {
        void onCompleteInfoSuccess(UserInfo info);

        void onApiFailed(int code, String msg);
    }
}
