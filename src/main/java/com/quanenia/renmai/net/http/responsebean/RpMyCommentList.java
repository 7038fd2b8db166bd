/*
 * Reply bean for my reviews. The field is spelled myCommnetList, so Lombok's accessors are
 * getMyCommnetList and setMyCommnetList.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.MyComment;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 我的评价列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpMyCommentList extends BaseResponse<RpMyCommentList.ResponseData> {

    @Data
    public class ResponseData {
        List<MyComment> myCommnetList;//评价列表
    }
}
