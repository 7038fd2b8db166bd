/*
 * Declares the nearby service-provider list. The model requests a page of users around a position,
 * and the view gets the UserInfoOpen list or a code and message.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

import java.util.List;

/**
 * 附近-瞬影服务者
 */
public interface FragmentShadowLoverContract {

    interface View extends IView {
        void loadUserListSuccess(List<UserInfoOpen> userInfoOpens);

        void loadUserListFailed(int code, String msg);
    }

    interface Model extends IModel {
        /**
         * Position is given as boxed Double values. pageIndex selects the page, and
         * hasServicerUserIds is passed as a single string.
         */
        void getShadowLoverList(Double latitude, Double longitude, int pageIndex, String hasServicerUserIds,
                                ResponseCallBack<List<UserInfoOpen>> callBack);
    }
}
