/*
 * View callbacks for saving a single profile field such as the nickname.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IView;

/**
 * 编辑昵称等单项资料
 */
public interface ActivityMineNickContract {

    interface View extends IView {
        void editUserInfoSuccess(UserInfo userInfo);

        void editUserInfoFailure(int code, String msg);
    }
}
