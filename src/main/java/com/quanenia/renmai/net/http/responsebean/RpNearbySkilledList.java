/*
 * Reply bean for nearby skilled posts. ResponseData holds skilledList, whose elements are
 * PublishContent, the same element type that RpPublishContentList uses.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发布内容列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpNearbySkilledList extends BaseResponse<RpNearbySkilledList.ResponseData> {

    @Data
    public class ResponseData {
        List<PublishContent> skilledList;//发布内容列表
    }
}
