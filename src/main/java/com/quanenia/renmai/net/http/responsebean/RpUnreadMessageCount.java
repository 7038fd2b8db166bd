/*
 * Reply bean for unread counts. ResponseData wraps one UnreadMessageCount object, exposed through
 * getUnreadMessageCount, which Lombok @Data generates.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UnreadMessageCount;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 未读数返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUnreadMessageCount extends BaseResponse<RpUnreadMessageCount.ResponseData> {

    @Data
    public class ResponseData {
        UnreadMessageCount unreadMessageCount;//未读数
    }
}
