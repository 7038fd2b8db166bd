/*
 * Presenter for the publish screen. It sends a demand or service post through the screen's model
 * and reports the returned RpPublishContent, or the failure, to the view. The callback captures
 * all twelve form values so retry() can resend the identical post.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityPublishContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityPublishModel;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;

public class ActivityPublishPresenter extends BasePresenter<ActivityPublishModel, ActivityPublishContract.View> {

    /**
     * 发布需求/服务；publishId 为 0 时新发布，否则修改该条
     */
    public void publishSkilled(final long publishId, final int type, final String category, final String subCategory,
                               final String province, final String city, final String district, final String title,
                               final String content, final String pics, final int isMessageContact, final String otherPhone) {
        // Arguments are forwarded positionally in declaration order with no checks here. Many are
        // Strings, so swapping two of them would send the wrong field without any compile error.
        mModel.publishSkilled(publishId, type, category, subCategory, province, city, district, title, content, pics,
                isMessageContact, otherPhone, new ResponseCallBack<RpPublishContent>() {
                    @Override
                    public void onSuccess(RpPublishContent data) {
                        if (mRootView != null) mRootView.publishSuccess(data);
                    }

                    @Override
                    public boolean onFailed(int code, String errorString) {
                        // Failure goes to the publish-specific publishFailure, and then the base
                        // onFailed result is returned.
                        if (mRootView != null) mRootView.publishFailure(code, errorString);
                        return super.onFailed(code, errorString);
                    }

                    @Override
                    public void retry() {
                        // Retry resends the captured publishId too, so a first attempt made with 0
                        // is retried with 0.
                        if (mModel != null) mModel.publishSkilled(publishId, type, category, subCategory, province, city,
                                district, title, content, pics, isMessageContact, otherPhone, this);
                    }
                });
    }
}
