/*
 * Declares the publish screen's two sides. The model sends one publish request and reports through
 * a ResponseCallBack. The view learns the outcome through publishSuccess, which gets the server's
 * RpPublishContent, or publishFailure, which gets a code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;

/**
 * 发布需求 / 发布服务
 */
public interface ActivityPublishContract {

    interface View extends IView {
        void publishSuccess(RpPublishContent data);

        void publishFailure(int code, String msg);
    }

    interface Model extends IModel {
        /**
         * Every field travels in one request, and callBack gets the RpPublishContent on success.
         * The images come in as one pics string rather than a list, and isMessageContact is an int
         * flag, not a boolean.
         */
        void publishSkilled(long publishId, int type, String category, String subCategory, String province, String city,
                            String district, String title, String content, String pics, int isMessageContact,
                            String otherPhone, ResponseCallBack<RpPublishContent> callBack);
    }
}
