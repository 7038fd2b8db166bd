/*
 * Binds a phone number to an existing user by forwarding the phone, verification code and userId
 * to HttpModelUtil. On success the callback receives the resulting UserInfo.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityLoginBindPhoneContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

/**
 * 绑定手机号 ActivityLoginBindPhone Model
 **/
public class ActivityLoginBindPhoneModel extends BaseModel implements ActivityLoginBindPhoneContract.Model {

    /**
     * loginBindMobile 的字段依次为 mobile、verifycode、password、userId；绑定时不设密码
     */
    @Override
    public void bindPhone(String phone, String verifyCode, Long userId, ResponseCallBack<UserInfo> callBack) {
        HttpModelUtil.getInstance().bindPhone(phone, verifyCode, null, userId, callBack);
    }
}
