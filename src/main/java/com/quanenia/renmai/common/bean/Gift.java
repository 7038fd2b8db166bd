package com.quanenia.renmai.common.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 礼物：本地礼物带图片资源
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Gift {
    private String name;
    private String price;
    private int imageResId;
}
