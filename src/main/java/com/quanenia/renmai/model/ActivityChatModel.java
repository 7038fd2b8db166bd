/*
 * Model for the chat screen that forwards each request to the HttpModelUtil singleton with the
 * caller's arguments and callback unchanged. It holds no state and does no threading of its own.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.LoveValue;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityChatContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

/**
 * ActivityChat Model
 **/
public class ActivityChatModel extends BaseModel implements ActivityChatContract.Model {
    /**
     * 加载聊天会话信息
     */
    @Override
    public void loadChatSessionInfo(Long userId, Long targetId, ResponseCallBack<CustomerServiceChatSessionInfo> back) {
        HttpModelUtil.getInstance().customerServiceChatSessionInfo(userId, targetId, back);
    }

    @Override
    public void getUserChatSkillList(Long userId, ResponseCallBack<String> callBack) {
        HttpModelUtil.getInstance().getChatSkillList(userId, callBack);
    }

    @Override
    public void editUserChatSkillList(String ids, ResponseCallBack<String> callBack) {
        // The skill ids arrive as one string and are passed on as-is, without parsing.
        HttpModelUtil.getInstance().editChatSkillList(ids, callBack);
    }

    @Override
    public void getLoveValue(Long targetId, ResponseCallBack<LoveValue> callBack) {
        HttpModelUtil.getInstance().getLoveValue(targetId, callBack);
    }

}
