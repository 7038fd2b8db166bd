/*
 * Declares the view callbacks for two requests: converting a batch of images into URLs and
 * submitting a report. Each request has its own success and failure callback.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.mvp.IView;

/**
 * 意见反馈
 */
public interface FragmentPublishDemandContract {

    interface View extends IView {
        void batchImageConvertSuccess(String[] urls);

        void batchImageConvertFailure(int errorCode, String errorMsg);

        void addReportSuccess(String result);

        void addReportFailure(int errorCode, String errorMsg);
    }
}
