/*
 * Loads one page of the user's own published entries, filtered by type and status. The request
 * runs on an io thread and is observed on the main thread. Code 0 passes the unwrapped list to
 * onSuccess, and other codes go to onFailed with the server's code and message. Network or parse
 * errors go to onFailed as -1 with the app's generic error text.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.FragmentPublishContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentList;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的发布 FragmentPublish Model
 **/
public class FragmentPublishModel extends BaseModel implements FragmentPublishContract.Model {

    /**
     * type、status 为 PublishContentTypeEnum、PublishContentStatusEnum 的 code
     */
    @Override
    public void myPublishContent(int type, int status, int pageIndex, ResponseCallBack<List<PublishContent>> callBack) {
        // type, status and pageIndex are forwarded unchanged, so the caller keeps track of paging.
        RetrofitManager.getInstance().getServer().myPublishContent(type, status, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContentList>() {
                    // The Disposable is not stored, so the page request cannot be cancelled here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpPublishContentList value) {
                        if (value.getCode() == 0) {
                            // Only the list inside the data field reaches the caller.
                            callBack.onSuccess(value.getData().getPublishContentList());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a failure with no server code.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
