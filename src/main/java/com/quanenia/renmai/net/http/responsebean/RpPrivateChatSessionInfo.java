/*
 * Response bean for chat-partner info. ResponseData holds the session id plus the avatar and
 * nickname strings.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取聊天对象信息的返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateChatSessionInfo extends BaseResponse<RpPrivateChatSessionInfo.ResponseData> {

    @Data
    public class ResponseData {

        String sessionId;//会话id
        String photos;//个人头像
        String nickName;//个人昵称

    }

}
