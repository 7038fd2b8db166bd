/*
 * Sends one profile-field change for the ActivityMineLabelContract view through the HttpModelUtil
 * singleton. The UserInfo result or the failure is passed on only when a view is attached. A retry
 * resends the same field and value.
 */
package com.quanenia.renmai.presenter.mine;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineLabelContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityMineLabelPresenter extends BasePresenter<BaseModel, ActivityMineLabelContract.View> {

    /**
     * 修改一项资料（字段名、字段值）
     */
    public void editUserInfo(final String field, final String value) {
        HttpModelUtil.getInstance().editUserInfo(field, value, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.editUserInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.editUserInfoFailure(code, errorString);
                // The failure reaches the view before the base handler's verdict is returned.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Reusing this keeps a retried call reporting through the same null check on the
                // view.
                HttpModelUtil.getInstance().editUserInfo(field, value, this);
            }
        });
    }
}
