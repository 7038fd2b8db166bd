/*
 * Contract for the demand detail screen. The Model fetches the content, signs up, and reads or
 * changes the attention state for a target and attention type. The View receives the content, the
 * sign-up result, and attention and collect states and changes.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 需求详情
 */
public interface ActivityInterestDetailContract {

    interface View extends IView {
        void getPublishContentByIdSuccess(PublishContent e);

        void signUpSuccess(SignUp signUp);

        void getAttentionStatusSuccess(Integer attentionStatus);

        void addAttentionSuccess(String s);

        void cancelAttentionSuccess(String s);

        void getCollectStatusSuccess(Integer collectStatus);

        void addCollectSuccess(String s);

        void cancelCollectSuccess(String s);

        /**
         * Shared failure callback with the error code and message.
         */
        void apiFailure(int code, String msg);
    }

    interface Model extends IModel {
        void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack);

        void signUp(Long publishContentId, ResponseCallBack<SignUp> callBack);

        /**
         * Takes a primitive long target, while addAttention and cancelAttention take a Long.
         */
        void attentionStatus(long targetId, int attentionType, ResponseCallBack<Integer> callBack);

        void addAttention(Long targetId, int attentionType, ResponseCallBack<String> callBack);

        void cancelAttention(Long targetId, int attentionType, ResponseCallBack<String> callBack);
    }
}
