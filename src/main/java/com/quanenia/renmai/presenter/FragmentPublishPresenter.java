/*
 * Presenter for the user's own publish list. It pages through posts filtered by type and status
 * via the screen's model. It sends the PublishContent list, or the failure, to the view while one
 * is set, and retry() repeats the same filters and page.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.FragmentPublishContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.FragmentPublishModel;

import java.util.List;

public class FragmentPublishPresenter extends BasePresenter<FragmentPublishModel, FragmentPublishContract.View> {

    /**
     * 我的发布，按类型和状态分页
     */
    public void loadMyPublishContent(final PublishContentTypeEnum type, final PublishContentStatusEnum status, final int pageIndex) {
        // Both enums are converted with getCode before the request, so a null type or status
        // throws before anything is sent.
        mModel.myPublishContent(type.getCode(), status.getCode(), pageIndex, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                if (mRootView != null) mRootView.loadPublishContentSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.loadDataFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // The retry asks for the captured pageIndex again, not the next page.
                if (mModel != null) mModel.myPublishContent(type.getCode(), status.getCode(), pageIndex, this);
            }
        });
    }
}
