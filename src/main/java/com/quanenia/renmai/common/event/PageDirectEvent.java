/*
 * pageTag names the page that should handle the event next; each page advances it with
 * getNextLevelPageTag.
 */
package com.quanenia.renmai.common.event;

import com.quanenia.renmai.common.enums.PageDirectEnum;

import lombok.Builder;
import lombok.Data;

/**
 * 逐级页面跳转（粘性事件，见 PageDirectEnum）
 */
@Data
@Builder
public class PageDirectEvent {
    private PageDirectEnum pageDirectEnum;
    private String pageTag;
}
