/*
 * Declares the "my publish" list contract. The model loads one page of the user's published items,
 * filtered by type and status. The view receives the resulting list or an error code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

import java.util.List;

/**
 * 我的发布（需求 / 服务）
 */
public interface FragmentPublishContract {

    interface View extends IView {
        void loadPublishContentSuccess(List<PublishContent> list);

        void loadDataFailure(int errorCode, String errorMsg);
    }

    interface Model extends IModel {
        /**
         * type and status filter the list, and pageIndex selects the page. The callback gets that
         * page's PublishContent list.
         */
        void myPublishContent(int type, int status, int pageIndex, ResponseCallBack<List<PublishContent>> callBack);
    }
}
