/*
 * Connects the blocked-list screen to its model. Each public method hands one request to mModel
 * together with an anonymous ResponseCallBack. That callback passes success or failure on to the
 * view, but only while mRootView is still set. Its retry sends the same request again with the
 * same argument and the same callback object.
 */
package com.quanenia.renmai.presenter.mine;

import com.quanenia.renmai.common.bean.UserBlacklist;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineBlockedListContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityMineBlockedListModel;

import java.util.List;

public class ActivityMineBlockedListPresenter extends BasePresenter<ActivityMineBlockedListModel, ActivityMineBlockedListContract.View> {

    public void myBlackList(final int pageIndex) {
        mModel.myBlackList(pageIndex, new ResponseCallBack<List<UserBlacklist>>() {
            @Override
            public void onSuccess(List<UserBlacklist> data) {
                if (mRootView != null) mRootView.myBlackListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.myBlackListFailure(code, errorString);
                // The view has already been told about the failure, so the boolean returned here
                // is whatever the base callback decides, passed through unchanged.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Passing this reuses the callback, so a retried request goes through the same
                // view checks. When mModel is null the retry is silently skipped.
                if (mModel != null) mModel.myBlackList(pageIndex, this);
            }
        });
    }

    /**
     * 移出黑名单
     */
    public void removeBlackList(final Long targetId) {
        mModel.removeBlackList(targetId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.removeBlackListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.removeBlackListFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.removeBlackList(targetId, this);
            }
        });
    }
}
