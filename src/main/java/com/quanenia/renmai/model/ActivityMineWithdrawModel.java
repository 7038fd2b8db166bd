/*
 * Fetches the withdrawal page figures and submits withdrawal requests, each through the shared
 * Retrofit service. Both methods follow one pattern: the request runs on an io thread and the
 * response is observed on the main thread. A code of 0 calls onSuccess, and any other code calls
 * onFailed with the server's code and message. Network or parsing errors arrive in onError and are
 * reported as code -1 with the app's generic error text.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.WithdrawPageInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityMineWithdrawContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpWithdrawPageInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现 ActivityMineWithdraw Model
 **/
public class ActivityMineWithdrawModel extends BaseModel implements ActivityMineWithdrawContract.Model {

    /**
     * 提现页信息（可提现金额、已提现、审核中、渠道开关）
     */
    @Override
    public void withdrawPageInfo(ResponseCallBack<WithdrawPageInfo> callBack) {
        RetrofitManager.getInstance().getServer().withdrawPageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpWithdrawPageInfo>() {
                    // The Disposable is dropped, so the request cannot be cancelled through this
                    // model.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpWithdrawPageInfo value) {
                        if (value.getCode() == 0) {
                            // Only the nested withdraw page info object is passed on, unwrapped
                            // from the response's data field.
                            callBack.onSuccess(value.getData().getWithdrawPageInfo());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a failure that never produced a server response code.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 申请提现，type 为 WithdrawTypeEnum 的 typeCode；成功时回调服务器的提示信息
     */
    @Override
    public void addWithdraw(float cash, int type, ResponseCallBack<String> callBack) {
        // cash and type are passed to the server as given, with no range check here.
        RetrofitManager.getInstance().getServer().addWithdraw(cash, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // Success yields only the server's message text; updated balances are
                            // not returned by this call.
                            callBack.onSuccess(value.getMsg());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
