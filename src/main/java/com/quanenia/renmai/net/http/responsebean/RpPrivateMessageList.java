/*
 * Response bean for private chat history. ResponseData carries the list of PrivateMessage items.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PrivateMessage;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取私信聊天历史数据的返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMessageList extends BaseResponse<RpPrivateMessageList.ResponseData> {

    @Data
    public class ResponseData {

        private List<PrivateMessage> messageList;//私信列表
    }

}
