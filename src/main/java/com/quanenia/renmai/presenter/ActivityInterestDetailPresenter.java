/*
 * Presenter for an activity-detail screen. Each public method issues one model request and sends
 * the outcome to the contract view: success goes to a view callback specific to that method, and
 * every failure goes to the shared apiFailure. Attention and collect operations use the same three
 * model calls, attentionStatus, addAttention and cancelAttention. The collect variants differ only
 * in the type code they pass or in which view callback receives the result. Each callback's retry
 * re-sends the identical request with itself as the callback, so retried attempts keep the same
 * parameters and the same handlers.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityInterestDetailContract;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityInterestDetailModel;

/**
 * No fields are declared here; mModel and mRootView are inherited. mRootView is read when the
 * callback fires rather than captured at call time, so a result that arrives while the view is
 * null is silently dropped.
 */
public class ActivityInterestDetailPresenter extends BasePresenter<ActivityInterestDetailModel, ActivityInterestDetailContract.View>{


    /**
     * The id is final so the anonymous callback can capture it and reuse it in retry.
     */
    public void getPublishContentById(final Long publishContentId) {
        mModel.getPublishContentById(publishContentId, new ResponseCallBack<PublishContent>() {
            @Override
            public void onSuccess(PublishContent data) {
                if (mRootView!=null){
                    mRootView.getPublishContentByIdSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                // After the view is told, the failure still goes through ResponseCallBack's own
                // onFailed, and that boolean is returned unchanged, so the base handling runs in
                // addition to apiFailure.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retry passes this same callback object, so a retried request ends in the same
                // onSuccess and onFailed. The mModel check skips the retry when the model
                // reference is null.
                if (mModel!=null){
                    mModel.getPublishContentById(publishContentId,this);
                }
            }
        });
    }

    /**
     * The SignUp returned by the model is handed unchanged to signUpSuccess; errors follow the
     * same apiFailure path as above.
     */
    public void signUp(final Long publishContentId) {
        mModel.signUp(publishContentId, new ResponseCallBack<SignUp>() {
            @Override
            public void onSuccess(SignUp data) {
                if (mRootView!=null){
                    mRootView.signUpSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.signUp(publishContentId,this);
                }

            }
        });
    }
    //关注
    public void getAttentionStatus(long attentionUserId){
        // Queries attention status by passing AttentionTypeEnum.NO's code as the type.
        // getCollectStatus calls the same model method with COLLECT_PUBLISHCONTENT's code, and
        // that code is the only thing separating the two queries. The Integer status reaches the
        // view as is.
        mModel.attentionStatus(attentionUserId,AttentionTypeEnum.NO.getCode(), new ResponseCallBack<Integer>(){

            @Override
            public void onSuccess(Integer data) {
                if (mRootView!=null){
                    mRootView.getAttentionStatusSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel!=null){
                    // The retry repeats the NO code, so a retried query still reports through
                    // getAttentionStatusSuccess.
                    mModel.attentionStatus(attentionUserId,AttentionTypeEnum.NO.getCode(),this);
                }

            }
        });
    }

    /**
     * The type comes from the caller rather than being fixed here. addCollect sends the same model
     * request, and only the view callback (addAttentionSuccess versus addCollectSuccess) differs,
     * so what gets added depends entirely on the type argument.
     */
    public void addAttention(final Long attentionUserId,final int type){
        mModel.addAttention(attentionUserId, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView!=null){
                    mRootView.addAttentionSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);

            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.addAttention(attentionUserId,type,this);
                }

            }
        });
    }

    /**
     * This mirrors addAttention over cancelAttention, with the String result forwarded to
     * cancelAttentionSuccess.
     */
    public void cancelAttention(final Long attentionUserId,final int type){
        mModel.cancelAttention(attentionUserId,type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView!=null){
                    mRootView.cancelAttentionSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.cancelAttention(attentionUserId,type, this);
                }

            }
        });
    }

    //收藏
    public void getCollectStatus(long attentionUserId){
        // This is the same model query as getAttentionStatus, but with COLLECT_PUBLISHCONTENT's
        // code, and the Integer goes to getCollectStatusSuccess.
        mModel.attentionStatus(attentionUserId,AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode(), new ResponseCallBack<Integer>(){

            @Override
            public void onSuccess(Integer data) {
                if (mRootView!=null){
                    mRootView.getCollectStatusSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.attentionStatus(attentionUserId,AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode(),this);
                }

            }
        });
    }

    /**
     * Calls addAttention, not a separate collect request. The caller's type decides what is added,
     * and the only difference from addAttention is the addCollectSuccess callback.
     */
    public void addCollect(final Long attentionUserId,final int type){
        mModel.addAttention(attentionUserId, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView!=null){
                    mRootView.addCollectSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);

            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.addAttention(attentionUserId,type,this);
                }

            }
        });
    }

    /**
     * Likewise routes through cancelAttention with the caller's type, reporting to
     * cancelCollectSuccess.
     */
    public void cancelCollect(final Long attentionUserId,final int type){
        mModel.cancelAttention(attentionUserId,type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView!=null){
                    mRootView.cancelCollectSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView!=null){
                    mRootView.apiFailure(code,errorString);
                }
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.cancelAttention(attentionUserId,type, this);
                }

            }
        });
    }
}
