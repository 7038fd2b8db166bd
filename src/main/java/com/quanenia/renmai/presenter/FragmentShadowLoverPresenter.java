/*
 * Presenter for the nearby service-provider list. It asks the screen's model for a page of users
 * near a location and passes the UserInfoOpen list, or the failure, to the view while one is set.
 * The callback keeps the query, so retry() repeats it.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentShadowLoverContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.FragmentShadowLoverModel;

import java.util.List;

public class FragmentShadowLoverPresenter extends BasePresenter<FragmentShadowLoverModel, FragmentShadowLoverContract.View> {

    /**
     * 附近的瞬影服务者
     */
    public void loadNearbyUserList(final Double latitude, final Double longitude, final int pageIndex, final String hasServicerUserIds) {
        // hasServicerUserIds is forwarded as one String without parsing. latitude and longitude
        // stay boxed, so nulls pass through unchanged.
        mModel.getShadowLoverList(latitude, longitude, pageIndex, hasServicerUserIds, new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> data) {
                if (mRootView != null) mRootView.loadUserListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.loadUserListFailed(code, errorString);
                // Failure goes to loadUserListFailed, and then the base onFailed decides the
                // returned boolean.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retry uses the captured coordinates, so a location change since the first call
                // is not reflected.
                if (mModel != null) mModel.getShadowLoverList(latitude, longitude, pageIndex, hasServicerUserIds, this);
            }
        });
    }
}
