/*
 * Model for the demand-detail screen. The sign-up and attention-status requests each run on the io
 * scheduler and deliver on the main thread. In both, response code 0 means success and unwraps the
 * data, any other code passes the server's code and message to onFailed, and a transport error
 * reports -1 with a generic message. Content lookup and follow or unfollow are forwarded to
 * HttpModelUtil.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityInterestDetailContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpAttentionStatus;
import com.quanenia.renmai.net.http.responsebean.RpSignUp;
import com.quanenia.renmai.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 需求详情 ActivityInterestDetail Model
 **/
public class ActivityInterestDetailModel extends BaseModel implements ActivityInterestDetailContract.Model {

    @Override
    public void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack) {
        // Forwarded as is; threading and response handling happen inside HttpModelUtil.
        HttpModelUtil.getInstance().getPublishContentById(publishContentId, callBack);
    }

    /**
     * 报名
     */
    @Override
    public void signUp(Long publishContentId, ResponseCallBack<SignUp> callBack) {
        // Same shape as the other requests in this file: run on io, deliver on main, unwrap on
        // code 0.
        RetrofitManager.getInstance().getServer().signUp(publishContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSignUp value) {
                        if (value.getCode() == 0) {
                            // On success the callback gets data.signUpInfo, which the view
                            // receives through signUpSuccess.
                            callBack.onSuccess(value.getData().getSignUpInfo());
                        } else {
                            // A 401 here lets the default onFailed refresh the token and call the
                            // callback's retry.
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse failure becomes code -1, which the default onFailed
                        // does not retry.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 关注/收藏状态，attentionType 为 AttentionTypeEnum 的 code
     */
    @Override
    public void attentionStatus(long targetId, int attentionType, ResponseCallBack<Integer> callBack) {
        // targetId and attentionType are sent together, so the same target can have a separate
        // status for each record kind, such as followed versus collected.
        RetrofitManager.getInstance().getServer().attentionStatus(targetId, attentionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttentionStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAttentionStatus value) {
                        if (value.getCode() == 0) {
                            // data.hasAttention is passed through as an Integer without
                            // interpretation; the view reads its meaning.
                            callBack.onSuccess(value.getData().getHasAttention());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same -1 error mapping as signUp.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void addAttention(Long targetId, int attentionType, ResponseCallBack<String> callBack) {
        // Follow or record, with attentionType as an AttentionTypeEnum code. Success delivers the
        // server's message string.
        HttpModelUtil.getInstance().addAttention(targetId, attentionType, callBack);
    }

    @Override
    public void cancelAttention(Long targetId, int attentionType, ResponseCallBack<String> callBack) {
        // Mirrors addAttention with the same target and type.
        HttpModelUtil.getInstance().cancelAttention(targetId, attentionType, callBack);
    }
}
