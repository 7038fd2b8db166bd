/*
 * Declares the home demand screen's contract. The model asks for the top-three attention-me data
 * through a ResponseCallBack. The view receives that list and an unread count as two separate
 * arguments, or an error code and message on failure.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpAttentionMeTop3;

import java.util.List;

/**
 * 首页-需求
 */
public interface FragmentInterestContract {

    interface View extends IView {
        void loadDataFailure(int errorCode, String msg);

        void loadAttentionMeTop3(List<Attention> attentionMeList, int unReadCount);
    }

    interface Model extends IModel {
        /**
         * onlyVisit is sent as an int flag. The callback gets the whole response data object,
         * which the caller splits into the view's list and count.
         */
        void attentionMeTop3(int onlyVisit, ResponseCallBack<RpAttentionMeTop3.ResponseData> callBack);
    }
}
