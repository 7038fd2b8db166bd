/*
 * Presenter that asks the model for the chat session info between a user and a target, then passes
 * the result to the view. Success goes to onChatSessionInfoSuccess, and failure shows the error
 * text via showMsg; each happens only while the view is attached. retry reissues the same request
 * with the same callback.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityChatContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityChatModel;

public class ActivityChatPresenter extends BasePresenter<ActivityChatModel, ActivityChatContract.View> {

    /**
     * 客服查看聊天对象的会话信息
     */
    public void loadChatSessionInfo(final Long userId, final Long targetId) {
        mModel.loadChatSessionInfo(userId, targetId, new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo data) {
                if (mRootView != null) mRootView.onChatSessionInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.showMsg(errorString);
                // Returns the base ResponseCallBack result, so the base class still decides the
                // returned flag after the message is shown.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Passes this same callback, so a retried request reports through the same
                // handlers. The retry is skipped when mModel is null.
                if (mModel != null) mModel.loadChatSessionInfo(userId, targetId, this);
            }
        });
    }
}
