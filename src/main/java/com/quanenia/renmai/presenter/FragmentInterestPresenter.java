/*
 * Presenter for the interest screen header. It asks the screen's model for the top three recent
 * visitors and passes the list with its unread count to the view. A failure goes to
 * loadDataFailure instead.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentInterestContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.FragmentInterestModel;
import com.quanenia.renmai.net.http.responsebean.RpAttentionMeTop3;

public class FragmentInterestPresenter extends BasePresenter<FragmentInterestModel, FragmentInterestContract.View> {

    /**
     * 最近看过我的前三位（onlyVisit 为 YES 时只取访问记录）
     */
    public void loadAttentionMeTop3(final int onlyVisit) {
        mModel.attentionMeTop3(onlyVisit, new ResponseCallBack<RpAttentionMeTop3.ResponseData>() {
            @Override
            public void onSuccess(RpAttentionMeTop3.ResponseData data) {
                // The response is split into two arguments, the attention list and the unread
                // count, so the view gets both from one request; a null data would throw here.
                if (mRootView != null) mRootView.loadAttentionMeTop3(data.getAttentionMeList(), data.getUnReadCount());
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.loadDataFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // onlyVisit is reused, so the retry asks for the same kind of records as the first
                // call.
                if (mModel != null) mModel.attentionMeTop3(onlyVisit, this);
            }
        });
    }
}
