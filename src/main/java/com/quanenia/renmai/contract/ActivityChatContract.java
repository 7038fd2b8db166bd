/*
 * Pairs the private chat screen's View callbacks with the Model requests that load the chat
 * session, skill list and love value, each reporting back through a ResponseCallBack.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.LoveValue;
import com.quanenia.renmai.common.mvp.IModel;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 私聊页 ChatActivity
 */
public interface ActivityChatContract {

    interface View extends IView {
        void editChatSkillSuccess(String result);

        void userChatSkillListSuccess(String result);

        void freshLoveValue(LoveValue loveValue);

        void showMsg(String msg);

        void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo chatSessionInfo);
    }

    interface Model extends IModel {
        void loadChatSessionInfo(Long userId, Long targetId, ResponseCallBack<CustomerServiceChatSessionInfo> back);

        void getUserChatSkillList(Long userId, ResponseCallBack<String> callBack);

        /**
         * The chosen skill ids travel as one string, not as a list.
         */
        void editUserChatSkillList(String ids, ResponseCallBack<String> callBack);

        void getLoveValue(Long targetId, ResponseCallBack<LoveValue> callBack);
    }
}
