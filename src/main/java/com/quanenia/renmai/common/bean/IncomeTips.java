package com.quanenia.renmai.common.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 收益提示
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class IncomeTips {
    private String tipsTitle;
    private String tipsContent;
    private String createTime;
}
