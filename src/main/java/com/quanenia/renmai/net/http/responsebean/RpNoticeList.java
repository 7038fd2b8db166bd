/*
 * Response bean for the notice list. BaseResponse is typed with ResponseData, which carries
 * ordinary notices, an event message and one forced notice.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Notice;
import com.quanenia.renmai.common.event.NoticeEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 消息通知返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNoticeList extends BaseResponse<RpNoticeList.ResponseData> {

    @Data
    public class ResponseData {
        List<Notice> noticeList;//普通通知列表
        NoticeEvent noticeEvent;//活动消息
        Notice forceNotice;//一条强制通知

    }
}
