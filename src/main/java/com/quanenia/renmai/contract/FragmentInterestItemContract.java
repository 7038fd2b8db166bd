/*
 * Declares the callbacks for one category page of the demand list: a loaded page of
 * PublishContent, or an error code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.mvp.IView;

import java.util.List;

/**
 * 首页-需求列表（单个分类页）
 */
public interface FragmentInterestItemContract {

    interface View extends IView {
        void loadDataSuccess(List<PublishContent> response);

        void loadDataFailure(int code, String msg);
    }
}
