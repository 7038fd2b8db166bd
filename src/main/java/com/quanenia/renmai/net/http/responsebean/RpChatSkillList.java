/*
 * Response envelope whose data carries chat skills as one JSON string, which callers must parse
 * themselves.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 聊天技能返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpChatSkillList extends BaseResponse<RpChatSkillList.ResponseData> {

    @Data
    public class ResponseData {
        String chatSkillList;//聊天技能JSON
    }
}
