/*
 * Presenter for the demand and feedback form. It uploads a batch of image files and submits a
 * report, both through the HttpModelUtil singleton. Each operation has its own success and failure
 * callbacks on the view. The callbacks keep their arguments, so retry() repeats the same upload or
 * report.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentPublishDemandContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import java.io.File;

public class FragmentPublishDemandPresenter extends BasePresenter<BaseModel, FragmentPublishDemandContract.View> {

    /**
     * 批量上传图片，成功时回调图片地址
     */
    public void batchImageConvertUrl(final File[] files) {
        // The whole File array is sent in one request. The same array reference is reused on
        // retry, so changing its contents in between changes what a retry uploads.
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                // The view gets the returned String array as is; nothing here checks that it
                // matches files in length or order.
                if (mRootView != null) mRootView.batchImageConvertSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.batchImageConvertFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
            }
        });
    }

    /**
     * 提交举报/反馈（pictures 为图片地址的 JSON 数组）
     */
    public void addReport(final Long targetId, final String content, final String pictures, final ReportTypeEnum type) {
        // targetId is a boxed Long, and type is passed as the enum itself rather than as a code;
        // both go through unchanged.
        HttpModelUtil.getInstance().addReport(targetId, content, pictures, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.addReportSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                // Failure is reported through addReportFailure, kept separate from the upload's
                // batchImageConvertFailure.
                if (mRootView != null) mRootView.addReportFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addReport(targetId, content, pictures, type, this);
            }
        });
    }
}
