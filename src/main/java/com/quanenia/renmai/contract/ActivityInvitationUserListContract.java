/*
 * Contract for the list of invited users: the Model loads one page for a given level and the View
 * gets the list or a code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInvitationInfo;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

import java.util.List;

/**
 * 我邀请的用户
 */
public interface ActivityInvitationUserListContract {

    interface View extends IView {
        void loadUserListSuccess(List<UserInvitationInfo> response);

        void showMsg(int code, String msg);
    }

    interface Model extends IModel {
        /**
         * level is passed together with the page index on each request.
         */
        void loadUserListByPage(int pageIndex, int level, ResponseCallBack<List<UserInvitationInfo>> callBack);
    }
}
