/*
 * Fetches the three most recent attention records aimed at the current user, together with an
 * unread count. The request runs on an io thread and its response is handled on the main thread.
 * Code 0 passes the response data to onSuccess, and other codes go to onFailed with the server's
 * code and message. Network or parse errors go to onFailed as -1 with the app's generic error
 * text.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.FragmentInterestContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpAttentionMeTop3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页-需求 FragmentInterest Model
 **/
public class FragmentInterestModel extends BaseModel implements FragmentInterestContract.Model {

    /**
     * 最近看过我的前三位及未读数
     */
    @Override
    public void attentionMeTop3(int onlyVisit, ResponseCallBack<RpAttentionMeTop3.ResponseData> callBack) {
        // onlyVisit is forwarded unchanged as a server filter; this method gives it no meaning of
        // its own.
        RetrofitManager.getInstance().getServer().attentionMeTop3(onlyVisit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttentionMeTop3>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAttentionMeTop3 value) {
                        if (value.getCode() == 0) {
                            callBack.onSuccess(value.getData());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 means no server code was received.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
