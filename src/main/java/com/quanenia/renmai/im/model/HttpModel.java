/*
 * Singleton holding the requests made by chat custom messages. The three red-bag calls share one
 * private pipeline. It runs the request on the io scheduler, delivers on the main thread and
 * unwraps RpRedbagInfo into a Redbag. The SMS notice is forwarded to HttpModelUtil.
 */
package com.quanenia.renmai.im.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpRedbagInfo;
import com.quanenia.renmai.util.HttpModelUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天页自定义消息（红包、交换联系方式、上线提醒）用到的接口
 */
public class HttpModel {

    /**
     * volatile for the same double-checked locking used in getInstance.
     */
    private static volatile HttpModel instance;

    public static HttpModel getInstance() {
        if (instance == null) {
            synchronized (HttpModel.class) {
                if (instance == null) {
                    instance = new HttpModel();
                }
            }
        }
        return instance;
    }

    /**
     * 领取红包 / 同意交换联系方式
     */
    public void acceptRedbag(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Accepting a red bag and agreeing to an exchange of contact details are the same server
        // call. The callback gets the updated Redbag.
        redbag(RetrofitManager.getInstance().getServer().acceptRedbag(redbagId), callBack);
    }

    /**
     * 拒绝
     */
    public void refuseRedbag(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Same pipeline as accept, so the callback again receives the updated Redbag on success.
        redbag(RetrofitManager.getInstance().getServer().refuseRedbag(redbagId), callBack);
    }

    /**
     * 红包当前状态
     */
    public void getRedbagInfo(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Read-only fetch of the current red-bag state through the same unwrapping.
        redbag(RetrofitManager.getInstance().getServer().getRedbag(redbagId), callBack);
    }

    /**
     * 短信提醒对方上线，成功时回调服务器的提示信息
     */
    public void sendSMSNotifyOnline(Long targetId, ResponseCallBack<String> callBack) {
        // No Rx pipeline here; threading and unwrapping are whatever HttpModelUtil does.
        HttpModelUtil.getInstance().sendSMSNotifyOnline(targetId, callBack);
    }

    /**
     * Response code 0 means success and passes data.redbagInfo. Any other code goes to onFailed
     * with the server's code and message. For example, a 401 lets the default onFailed refresh the
     * token and call retry once.
     */
    private void redbag(Observable<RpRedbagInfo> request, final ResponseCallBack<Redbag> callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpRedbagInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpRedbagInfo value) {
                        if (value.getCode() == 0) {
                            callBack.onSuccess(value.getData().getRedbagInfo());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors report code -1 with the localized generic
                        // message. Since -1 is not TOKEN_INVALID, the default onFailed does not
                        // retry these.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
