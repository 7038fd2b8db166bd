/*
 * Logs in with a mobile number and verification code, and requests that code, both through the
 * shared Retrofit service. Each call runs on an io thread and reports on the main thread through a
 * ResponseCallBack. Code 0 is success, and any other code becomes onFailed with the server's code
 * and message. Network or parse errors become onFailed with -1 and the generic error text. This
 * model stores neither user info nor token; it only hands the value to onSuccess.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.FragmentLoginVerifyCodeContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录-验证码 FragmentLoginVerifyCode Model
 **/
public class FragmentLoginVerifyCodeModel extends BaseModel implements FragmentLoginVerifyCodeContract.Model {

    /**
     * mobile and verifyCode are sent as given, with no format check here.
     */
    @Override
    public void login(String mobile, String verifyCode, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().login(mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo value) {
                        if (value.getCode() == 0) {
                            // Only the user info inside the data field is handed on; the rest of
                            // the response is dropped.
                            callBack.onSuccess(value.getData().getUserInfo());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks failures that produced no server code.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getVerify(String mobile, int verifyCodeType, ResponseCallBack<String> callBack) {
        // The response is parsed as RpUserInfo, but only its code and message are used.
        RetrofitManager.getInstance().getServer().getVerify(mobile, verifyCodeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo value) {
                        if (value.getCode() == 0) {
                            // Success returns just the server's message text; verifyCodeType is
                            // passed through without checks.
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
