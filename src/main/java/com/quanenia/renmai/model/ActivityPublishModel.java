/*
 * Sends a new or edited publish entry to the server with all its fields and reports the result
 * through a ResponseCallBack. The request runs on an io thread and is observed on the main thread.
 * Code 0 leads to onSuccess, and any other code leads to onFailed with the server's code and
 * message. Network or parse errors lead to onFailed with -1 and the generic error text.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityPublishContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布 ActivityPublish Model
 **/
public class ActivityPublishModel extends BaseModel implements ActivityPublishContract.Model {

    /**
     * 发布或修改（publishId 为 0 时新发布）；成功时回调整个返回（含是否余额足够）
     */
    @Override
    public void publishSkilled(long publishId, int type, String category, String subCategory, String province, String city,
                               String district, String title, String content, String pics, int isMessageContact,
                               String otherPhone, ResponseCallBack<RpPublishContent> callBack) {
        // All twelve values are forwarded in this order to the service method, with no checks or
        // defaults applied here.
        RetrofitManager.getInstance().getServer().publishSkilled(publishId, type, category, subCategory, province, city, district, title, content, pics, isMessageContact, otherPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpPublishContent value) {
                        if (value.getCode() == 0) {
                            // The full response, not just its data, goes to onSuccess, so the
                            // caller can read every field of it.
                            callBack.onSuccess(value);
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a failure that produced no server code.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
