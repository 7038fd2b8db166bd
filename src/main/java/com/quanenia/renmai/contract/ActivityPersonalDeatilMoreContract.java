/*
 * Declares the callbacks a personal-page "more" view receives: a success message after
 * blacklisting, or an API error code with its message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.mvp.IView;

/**
 * 个人主页-更多（拉黑、举报、分享）
 */
public interface ActivityPersonalDeatilMoreContract {

    interface View extends IView {
        void addBlackListSuccess(String msg);

        void onApiFailure(int errorCode, String message);
    }
}
