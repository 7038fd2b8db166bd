/*
 * Presenter for the notification list. It loads one page of system alerts of a given type and
 * sends the read-all request, both through the screen's model. Callbacks capture their arguments
 * so retry() resends the same request. Results reach the view only while mRootView is non-null.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityNotificationContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityNotificationModel;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlert;

public class ActivityNotificationPresenter extends BasePresenter<ActivityNotificationModel, ActivityNotificationContract.View> {

    /**
     * 加载一页提醒；先交出该类提醒的汇总，再交出列表
     */
    public void loadNotificationList(final SystemAlertTypeEnum type, final int pageIndex) {
        // The enum becomes its type code for the request; pageIndex is passed through unchanged,
        // so page numbering follows whatever the model expects.
        mModel.mySystemAlertList(type.getTypeCode(), pageIndex, new ResponseCallBack<RpSystemAlert.ResponseData>() {
            @Override
            public void onSuccess(RpSystemAlert.ResponseData data) {
                if (mRootView != null) {
                    // data is dereferenced without a null check, so a null response body would
                    // throw here inside onSuccess.
                    mRootView.loadNotificationEventSuccess(data.getSystemAlertEvent());
                    mRootView.loadNotificationSuccess(data.getSystemAlertList());
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // Failures use the list-specific loadNotificationFailed rather than a generic API
                // failure callback.
                if (mRootView != null) mRootView.loadNotificationFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.mySystemAlertList(type.getTypeCode(), pageIndex, this);
            }
        });
    }

    public void readAll() {
        mModel.readAllSystemAlert(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.readAllSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // No view callback on failure: a failed read-all is left entirely to the base
                // handling, and the screen is not told.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.readAllSystemAlert(this);
            }
        });
    }
}
