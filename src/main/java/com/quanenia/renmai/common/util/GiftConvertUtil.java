/*
 * Maps a gift name to a built-in drawable by a linear search of the GiftUtils list.
 */
package com.quanenia.renmai.common.util;

import androidx.annotation.DrawableRes;

import com.quanenia.renmai.common.bean.Gift;
import com.quanenia.renmai.util.GiftUtils;

/**
 * 没有图片地址的礼物按名字取内置图片（礼物表见 GiftUtils）
 */
public class GiftConvertUtil {

    /**
     * 不认识的礼物名返回 0（不显示图片）
     */
    @DrawableRes
    public static int convertToRes(String giftName) {
        for (Gift gift : GiftUtils.getList()) {
            // Exact, case-sensitive match; the first gift in list order with that name wins.
            if (gift.getName().equals(giftName)) {
                return gift.getImageResId();
            }
        }
        return 0;
    }
}
