/*
 * View callbacks for saving the personal labels, with the updated UserInfo or an error code and
 * message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.IView;

/**
 * 编辑个性标签
 */
public interface ActivityMineLabelContract {

    interface View extends IView {
        void editUserInfoSuccess(UserInfo userInfo);

        void editUserInfoFailure(int code, String msg);
    }
}
