/*
 * Customer service chat contract. The Model loads the session info, pages of messages and marks a
 * session read, and it sends text, emoji, picture or audio messages. The View receives the loaded
 * list, each sent message, or a failure with its code.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.CustomerServiceMessage;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

import java.util.List;

/**
 * 客服聊天
 */
public interface ActivityCustomerServiceChatContract {

    interface View extends IView {
        void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo chatSessionInfo);

        void loadMessageSuccess(List<CustomerServiceMessage> messageList);

        void sendMessageSuccess(CustomerServiceMessage message);

        /**
         * Single failure path carrying the error code and message.
         */
        void onApiFailed(int errorCode, String message);
    }

    interface Model extends IModel {
        /**
         * page selects which page of the session's history is loaded.
         */
        void loadMessageList(String sessionId, int page, ResponseCallBack<List<CustomerServiceMessage>> callBack);

        void readSession(String sessionId, ResponseCallBack<String> callBack);

        /**
         * The four send methods share userId and messageId and differ only in payload. Each
         * returns the resulting CustomerServiceMessage.
         */
        void sendMessagePic(Long userId, Long messageId, String picUrl, ResponseCallBack<CustomerServiceMessage> callBack);

        /**
         * duration travels as an int alongside the uploaded audio URL.
         */
        void sendMessageAudio(Long userId, Long messageId, String audioUrl, int duration, ResponseCallBack<CustomerServiceMessage> callBack);

        void sendMessageText(Long userId, Long messageId, String messageText, ResponseCallBack<CustomerServiceMessage> callBack);

        void sendMessageEmoji(Long userId, Long messageId, String emoji, ResponseCallBack<CustomerServiceMessage> callBack);

        void loadChatSessionInfo(Long userId, Long targetId, ResponseCallBack<CustomerServiceChatSessionInfo> back);
    }
}
