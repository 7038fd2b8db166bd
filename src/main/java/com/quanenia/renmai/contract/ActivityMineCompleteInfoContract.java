/*
 * View callbacks for completing the profile: the updated UserInfo on success, or a status code and
 * message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IView;

/**
 * 完善资料
 */
public interface ActivityMineCompleteInfoContract {

    interface View extends IView {
        void completeInfoSuccess(UserInfo userInfo);

        void completeInfoFailure(int statusCode, String message);
    }
}
