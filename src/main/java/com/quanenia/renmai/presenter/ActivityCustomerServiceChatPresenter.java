/*
 * Presenter for a customer service chat screen. Through the model and ResponseCallBack handlers,
 * it loads session info and message pages, marks a session read, and sends four kinds of message.
 * Results reach the view only while mRootView is non-null. Failures of every call except mark-read
 * go to onApiFailed. The four send methods share one callback through the private Send interface,
 * whose lambdas capture the arguments so retry can rerun the exact same model call.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.CustomerServiceMessage;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityCustomerServiceChatContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityCustomerServiceChatModel;

import java.util.List;

/**
 * 客服聊天：会话信息、分页聊天记录、标记已读、发送文字/表情/图片/语音
 */
public class ActivityCustomerServiceChatPresenter extends BasePresenter<ActivityCustomerServiceChatModel, ActivityCustomerServiceChatContract.View> {

    public void loadChatSessionInfo(Long userId, Long targetId) {
        mModel.loadChatSessionInfo(userId, targetId, new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo data) {
                if (mRootView != null) mRootView.onChatSessionInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Retry reuses the captured userId and targetId together with this callback.
                if (mModel != null) mModel.loadChatSessionInfo(userId, targetId, this);
            }
        });
    }

    /**
     * Each call fetches one page. The presenter keeps no page state, so the view must track which
     * page to request next.
     */
    public void loadMessageList(String sessionId, int page) {
        mModel.loadMessageList(sessionId, page, new ResponseCallBack<List<CustomerServiceMessage>>() {
            @Override
            public void onSuccess(List<CustomerServiceMessage> data) {
                // Passes the page to the view exactly as received; the presenter neither merges
                // nor sorts it.
                if (mRootView != null) mRootView.loadMessageSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.loadMessageList(sessionId, page, this);
            }
        });
    }

    public void readSession(String sessionId) {
        // Success is ignored, and onFailed is not overridden, so a failure gets only the base
        // ResponseCallBack behavior and the view is never told.
        mModel.readSession(sessionId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void retry() {
                if (mModel != null) mModel.readSession(sessionId, this);
            }
        });
    }

    public void sendMessageText(Long userId, Long targetId, String text) {
        // The lambda captures the arguments, so a retry inside send repeats the same text to the
        // same target.
        send(cb -> mModel.sendMessageText(userId, targetId, text, cb));
    }

    public void sendMessageEmoji(Long userId, Long targetId, String emoji) {
        send(cb -> mModel.sendMessageEmoji(userId, targetId, emoji, cb));
    }

    public void sendMessagePic(Long userId, Long targetId, String picUrl) {
        // Only the picture URL is sent, so the upload must have completed before this call.
        send(cb -> mModel.sendMessagePic(userId, targetId, picUrl, cb));
    }

    public void sendMessageAudio(Long userId, Long targetId, String audioUrl, int duration) {
        send(cb -> mModel.sendMessageAudio(userId, targetId, audioUrl, duration, cb));
    }

    /**
     * A single method taking the callback lets send() build one shared callback while each caller
     * picks the model method.
     */
    private interface Send {
        void run(ResponseCallBack<CustomerServiceMessage> callBack);
    }

    /**
     * Builds the callback, then immediately runs the given action with it.
     */
    private void send(Send send) {
        send.run(new ResponseCallBack<CustomerServiceMessage>() {
            @Override
            public void onSuccess(CustomerServiceMessage data) {
                if (mRootView != null) mRootView.sendMessageSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Calls send.run(this) rather than send(send), so the retry uses this same
                // callback object instead of building a new one.
                if (mModel != null) send.run(this);
            }
        });
    }
}
