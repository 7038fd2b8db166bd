/*
 * Loads pages of system alerts of one type and marks all alerts read, using the shared Retrofit
 * service. Each method subscribes on an io thread and observes on the main thread. It then maps
 * code 0 to onSuccess and any other code to onFailed with the server's code and message. Failures
 * before a usable response, such as network or parsing errors, reach onFailed as -1 with the app's
 * generic error string.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityNotificationContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlert;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 系统提醒 ActivityNotification Model
 **/
public class ActivityNotificationModel extends BaseModel implements ActivityNotificationContract.Model {

    /**
     * type 为 SystemAlertTypeEnum 的 typeCode；成功时回调提醒列表和该类提醒的汇总
     */
    @Override
    public void mySystemAlertList(int type, int pageIndex, ResponseCallBack<RpSystemAlert.ResponseData> callBack) {
        // type and pageIndex are forwarded unchanged, so each page needs its own call and the
        // caller tracks which page comes next.
        RetrofitManager.getInstance().getServer().mySystemAlertList(type, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSystemAlert>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSystemAlert value) {
                        if (value.getCode() == 0) {
                            // The whole data object is passed on, so the caller gets the alert
                            // list and the per-type summary together.
                            callBack.onSuccess(value.getData());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 separates local failures from codes the server sent.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 全部已读，成功时回调服务器的提示信息
     */
    @Override
    public void readAllSystemAlert(ResponseCallBack<String> callBack) {
        // Marks every system alert read in one request; no type is sent, so it is not limited to
        // the type being listed.
        RetrofitManager.getInstance().getServer().readAllSystemAlert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // Only the server message comes back; no updated alert list is
                            // returned.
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
