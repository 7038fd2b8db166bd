/*
 * Reply bean for custom topics. ResponseData carries a List of CustomizePublishContent, with its
 * getter and setter generated by Lombok @Data, and equality covers the inherited fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CustomizePublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义话题返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomizePublishContent extends BaseResponse<RpCustomizePublishContent.ResponseData> {

    @Data
    public class ResponseData {
        List<CustomizePublishContent> customizePublishContent;//话题列表，新增时新话题在首位
    }
}
