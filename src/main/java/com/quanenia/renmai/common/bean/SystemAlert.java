package com.quanenia.renmai.common.bean;

import lombok.Data;

/**
 * 系统提醒，type 取 SystemAlertTypeEnum，content 中的 {count} 由客户端替换为数量
 */
@Data
public class SystemAlert {
    private Long userId;
    private int type;
    private String content;
    private int hasRead;
    private String createTime;
}
