/*
 * Presenter that loads one page of invited users for a given level. It passes the list to
 * loadUserListSuccess, or passes the error code and message to showMsg before the default onFailed
 * runs.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.UserInvitationInfo;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityInvitationUserListContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityInvitationUserListModel;

import java.util.List;

public class ActivityInvitationUserListPresenter extends BasePresenter<ActivityInvitationUserListModel, ActivityInvitationUserListContract.View> {

    public void loadInvitationUserList(final int pageIndex, final int level) {
        mModel.loadUserListByPage(pageIndex, level, new ResponseCallBack<List<UserInvitationInfo>>() {
            @Override
            public void onSuccess(List<UserInvitationInfo> data) {
                if (null != mRootView) mRootView.loadUserListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (null != mRootView) mRootView.showMsg(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Re-requests the same pageIndex and level through this callback. mModel is used
                // here without a null check.
                mModel.loadUserListByPage(pageIndex, level, this);
            }
        });
    }
}
