/*
 * Presenter for the extra actions on a user's detail page, here only blocking a user. It sends the
 * request through the HttpModelUtil singleton and reports the server's string reply, or the
 * failure, to the view when one is set.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityPersonalDeatilMoreContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityPersonalDetailMorePresenter extends BasePresenter<BaseModel, ActivityPersonalDeatilMoreContract.View> {

    /**
     * 拉黑
     */
    public void addBlackList(final Long userId) {
        // userId is a boxed Long handed on as is; the callback keeps it, so retry sends the block
        // request for the same user.
        HttpModelUtil.getInstance().addBlackList(userId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.addBlackListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // This view's failure method is onApiFailure, not onApiFailed as on the settings
                // and withdraw views.
                if (mRootView != null) mRootView.onApiFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addBlackList(userId, this);
            }
        });
    }
}
