/*
 * Serves the personal-info edit screen through the HttpModelUtil singleton rather than a model.
 * One method changes a single profile field; the other uploads a batch of images and returns their
 * URLs. Each callback passes its result on to the view only while mRootView is set. Each retry
 * sends the identical request again with the same callback.
 */
package com.quanenia.renmai.presenter.mine;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineEditPersonalContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import java.io.File;

public class ActivityMineEditPersonalPresenter extends BasePresenter<BaseModel, ActivityMineEditPersonalContract.View> {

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
                // The view is notified first; the base class alone decides the returned boolean.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // The retry resends the captured field and value unchanged, so it cannot pick up
                // an edit the user made after the first attempt.
                HttpModelUtil.getInstance().editUserInfo(field, value, this);
            }
        });
    }

    /**
     * 批量上传图片，成功时回调图片地址
     */
    public void batchImageConvertUrl(final File[] files) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                if (mRootView != null) mRootView.batchImageConvertSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.batchImageConvertFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // The whole captured File array is uploaded again, not only the files that failed.
                HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
            }
        });
    }
}
