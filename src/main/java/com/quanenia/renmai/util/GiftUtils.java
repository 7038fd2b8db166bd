/*
 * Supplies the fixed catalogue of gifts shown to users, each with a display name, a price held as
 * a string and a mipmap image resource.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftUtils {

    /**
     * Builds a new ArrayList on every call, so callers may change their copy without affecting
     * others. It holds sixteen entries in a fixed order; list position is the only thing linking
     * an entry to its place in the catalogue, and two entries share the price "88".
     */
    public static List<Gift> getList(){
        List<Gift> list = new ArrayList<>();
        list.add(Gift.builder().name("花束").price("100").imageResId(R.mipmap.publish_gift).build());
        list.add(Gift.builder().name("我爱你").price("10").imageResId(R.mipmap.gift_2).build());
        list.add(Gift.builder().name("同心锁").price("1").imageResId(R.mipmap.gift_3).build());
        list.add(Gift.builder().name("许愿瓶").price("88").imageResId(R.mipmap.gift_4).build());
        list.add(Gift.builder().name("拥抱爱情").price("11").imageResId(R.mipmap.gift_5).build());
        list.add(Gift.builder().name("浪漫秋千").price("9").imageResId(R.mipmap.gift_6).build());
        list.add(Gift.builder().name("海洋之心").price("98").imageResId(R.mipmap.gift_7).build());
        list.add(Gift.builder().name("旋转木马").price("188").imageResId(R.mipmap.gift_8).build());
        list.add(Gift.builder().name("爱情冰淇淋").price("18").imageResId(R.mipmap.gift_9).build());
        list.add(Gift.builder().name("知心吊坠").price("68").imageResId(R.mipmap.gift_10).build());
        list.add(Gift.builder().name("心心相印").price("58").imageResId(R.mipmap.gift_11).build());
        list.add(Gift.builder().name("白色钻戒").price("88").imageResId(R.mipmap.gift_12).build());
        list.add(Gift.builder().name("蓝色妖姬").price("111").imageResId(R.mipmap.gift_13).build());
        list.add(Gift.builder().name("向全世界表白").price("131").imageResId(R.mipmap.gift_14).build());
        list.add(Gift.builder().name("今生守护你").price("38").imageResId(R.mipmap.gift_15).build());
        list.add(Gift.builder().name("夜明珠").price("138").imageResId(R.mipmap.gift_16).build());
        return list;
    }
}
