package com.quanenia.renmai.common.bean;

import lombok.Builder;
import lombok.Data;

/**
 * 自定义的礼物消息的Java类
 */

@Data
@Builder
public class CustomMessageGift {
    /**
     * 礼物显示名称
     */
    String giftName;
    /**
     * 礼物图片地址
     */
    String giftUrl;
    /**
     * 礼物标识id
     */
    int giftIndex;

    /**
     * 消息发送者
     */
    Long senderId;
    /**
     * 消息目标
     */
    Long targetId;

}
