/*
 * Turns a chat message's custom element payload into a CustomMessageBean using Gson. Any parsing
 * exception is logged and null is returned, so callers must handle null.
 */
package com.quanenia.renmai.im.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.util.LogUtil;

/**
 * IM
 **/
public class MessageConvertUtil {
    private static final String TAG = MessageConvertUtil.class.getSimpleName();

    public static CustomMessageBean convertCustomMessageBean(MessageInfo messageInfo) {
        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
        Gson gson = new Gson();
        CustomMessageBean customMessageBean = null;
        try {
            // The payload bytes are decoded with the platform default charset; an empty payload
            // makes Gson return null as well.
            customMessageBean = gson.fromJson(new String(customElem.getData()), CustomMessageBean.class);
        } catch (Exception e) {
            LogUtil.e(TAG, e.toString());
        }
        return customMessageBean;
    }

}
