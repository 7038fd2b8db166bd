/*
 * Carries the published content to subscribers; build it with the Lombok builder.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.bean.PublishContent;

import lombok.Builder;
import lombok.Data;

/**
 * 发布成功（code 1333）
 */
@Data
@Builder
public class PublishSuccessEvent {
    private PublishContent publishContent;
}
