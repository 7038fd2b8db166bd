/*
 * Blacklist contract: the Model pages the blocked users and removes one by target id, and the View
 * has a success and a failure callback for each.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserBlacklist;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

import java.util.List;

/**
 * 黑名单
 */
public interface ActivityMineBlockedListContract {

    interface View extends IView {
        void myBlackListSuccess(List<UserBlacklist> list);

        void myBlackListFailure(int code, String msg);

        void removeBlackListSuccess(String result);

        void removeBlackListFailure(int code, String msg);
    }

    interface Model extends IModel {
        /**
         * pageIndex selects which page of blocked users is returned.
         */
        void myBlackList(int pageIndex, ResponseCallBack<List<UserBlacklist>> callBack);

        void removeBlackList(Long targetId, ResponseCallBack<String> callBack);
    }
}
