/*
 * Requests account deregistration from the server and hands the outcome to a ResponseCallBack. The
 * call runs on an RxJava io thread, and its result is delivered on the Android main thread, so the
 * callback can update views directly. A code of 0 becomes onSuccess with the server's message. Any
 * other code, or a network or parsing error, becomes onFailed.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityMineSettingContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置 ActivityMineSetting Model
 **/
public class ActivityMineSettingModel extends BaseModel implements ActivityMineSettingContract.Model {

    /**
     * 注销账号，成功时回调服务器的提示信息
     */
    @Override
    public void unSubscribeAccount(ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().unSubscribeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    // The Disposable is not kept, so nothing in this model can cancel the request
                    // once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 0) {
                            callBack.onSuccess(value.getMsg());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse failures have no server code, so they are reported as
                        // -1 with the app's generic API error string.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
