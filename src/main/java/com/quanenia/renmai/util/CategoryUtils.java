/*
 * Maps the top-level "找人" category labels to fixed numeric ids and builds the Category lists shown
 * at three depths: a home list, a second-level list per label and a smaller grouped list per
 * label. Each list method fills a names list and an image-resource list side by side, then zips
 * them by index into Category objects built with a name and image id. The labels returned by
 * getHomeList are the same strings the switch statements match on, so a caller can pass a chosen
 * home item's name back into getPublishAnli or getSubCategoryList. Nothing is cached: every call
 * builds fresh lists, so no state is shared between calls.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so every method's result depends on its argument alone.
 */
public class CategoryUtils {

    /**
     * Returns the numeric id paired with one of the eight home labels, or 0L when the label
     * matches none of them.
     */
    public static Long getPublishAnli(String publishType){
        // Starts at 0L so that any label not listed below, including the empty string, falls
        // through to the default and returns 0L rather than null.
        Long publishAnli = 0L;
        // A switch on a String compares with equals after a hash lookup, so matching is exact and
        // case-sensitive: "it找人" does not match "IT找人" and yields 0L. Passing null throws a
        // NullPointerException here, before any case is tried.
        switch (publishType) {
            // Example: getPublishAnli("单位找人") enters this case, sets 265L and breaks, so 265L is
            // returned. The ids are not in label order; "IT找人" maps to 384L while "商务找人" maps to
            // 385L, so the mapping must be read case by case.
            case "单位找人":
                publishAnli = 265L;
                break;
            case "消费找人":
                publishAnli = 266L;
                break;
            case "生活找人":
                publishAnli = 267L;
                break;
            case "商务找人":
                publishAnli = 385L;
                break;
            case "引流找人":
                publishAnli = 386L;
                break;
            case "IT找人":
                publishAnli = 384L;
                break;
            case "兴趣找人":
                publishAnli = 387L;
                break;
            case "情感找人":
                publishAnli = 388L;
                break;
            // The default only exits the switch; publishAnli keeps its 0L, which is the value a
            // caller sees for "部门找人" or any other unmatched label.
            default:
                break;
        }
        // The return type is the boxed Long, but this method never returns null, because every
        // path leaves a non-null value in publishAnli.
        return publishAnli;
    }


    /**
     * Builds the eight top-level entries in a fixed display order, each with its name and image
     * resource id. The names are exactly the eight labels getPublishAnli matches, so each home
     * item's name can be passed straight to that method.
     */
    public static List<Category> getHomeList(){
        // A new list is made on every call, so a caller may add, remove or reorder entries without
        // changing what later calls return.
        List<Category> categoryList = new ArrayList<>();
        // names and imageResIds are parallel lists: the image at index i belongs to the name at
        // index i. Each name must be added together with its image so the two lists keep the same
        // length and order.
        List<String> names = new ArrayList<>();
        List<Integer> imageResIds = new ArrayList<>();
        // Each names.add is followed at once by the matching imageResIds.add; moving or deleting
        // one line without its partner shifts every later pairing by one.
        names.add("单位找人");
        imageResIds.add(R.mipmap.category_danweizhaoren);
        names.add("消费找人");
        imageResIds.add(R.mipmap.category_xiaofeizhaoren);
        names.add("生活找人");
        imageResIds.add(R.mipmap.category_shenghuozhaoren);
        names.add("商务找人");
        imageResIds.add(R.mipmap.category_shagnwuzhaoren);
        names.add("引流找人");
        imageResIds.add(R.mipmap.category_yinliuzhaoren);
        names.add("IT找人");
        imageResIds.add(R.mipmap.category_itzhaoren);
        names.add("兴趣找人");
        imageResIds.add(R.mipmap.category_xingquzhaoren);
        names.add("情感找人");
        imageResIds.add(R.mipmap.category_qingganzhaoren);
        // Zips the two lists by index, bounded by names.size(). If imageResIds were shorter,
        // get(i) would throw IndexOutOfBoundsException; if it were longer, the extra ids would be
        // ignored. Here both hold eight items, so eight Category objects are built.
        for (int i = 0; i < names.size(); i++) {
            // Each Category is built with just a name and an image id; the resulting list keeps
            // the insertion order above, so position 0 is "单位找人" and position 7 is "情感找人".
            categoryList.add(Category.builder().name(names.get(i)).imageResId(imageResIds.get(i)).build());
        }
        // Always returns a list with exactly eight entries, since nothing here depends on input.
        return categoryList;
    }

    /**
     * Returns the second-level entries for a top-level label, built from parallel name and image
     * lists in the same way as getHomeList. Unlike getPublishAnli, this switch has no default, so
     * an unmatched label simply leaves both lists empty and an empty list is returned. It also
     * accepts "部门找人", a label not in the home list, for which getPublishAnli returns 0L.
     */
    public static List<Category> getSubCategoryList(String publishType) {
        // A fresh list per call, so callers may change the returned list freely.
        List<Category> categoryList = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Integer> imageResIds = new ArrayList<>();
        // Exact, case-sensitive matching as in getPublishAnli; a null publishType throws
        // NullPointerException here.
        switch (publishType) {
            // This case adds nothing, so "单位找人" produces an empty list just as an unmatched label
            // does. A caller cannot tell these two outcomes apart from the result alone.
            case "单位找人":
                break;
            // Nine entries, the last being "其他". Names are not unique across cases: "酒吧" also
            // appears under "兴趣找人" with a different image, and "其他" also ends "商务找人", so a
            // sub-entry's name alone does not identify its parent label.
            case "消费找人":
                names.add("购房买车");
                imageResIds.add(R.mipmap.category_goufangmaiche);
                names.add("KTV");
                imageResIds.add(R.mipmap.category_ktv);
                names.add("酒吧");
                imageResIds.add(R.mipmap.category_jiuba);
                names.add("会所");
                imageResIds.add(R.mipmap.category_huisuo);
                names.add("景点");
                imageResIds.add(R.mipmap.category_jingdian);
                names.add("门票");
                imageResIds.add(R.mipmap.category_menpiao);
                names.add("实景剧场");
                imageResIds.add(R.mipmap.category_shijingjuchang);
                names.add("农家乐");
                imageResIds.add(R.mipmap.category_nongjiare);
                names.add("其他");
                imageResIds.add(R.mipmap.category_huisuo);
                break;
            // Thirty-six entries, the largest list for a home label. getSmallSubCategoryList
            // splits these same thirty-six names into four groups: fourteen under "生活找人", eight
            // under "保洁搬家", four under "租房卖铺" and ten under "丽人养颜". Some names appear in a
            // different order there; for example "合租房源" sits between "美发生发" and "纹眉纹绣" in this
            // list but joins the other rental entries in the smaller grouping.
            case "生活找人":
                names.add("装饰装修");
                imageResIds.add(R.mipmap.category_zhuangxiuzhuangshi);
                names.add("水电安装");
                imageResIds.add(R.mipmap.category_shuidiananzhuang);
                names.add("防盗门窗");
                imageResIds.add(R.mipmap.category_fangdaomenchuang);
                names.add("房屋维修");
                imageResIds.add(R.mipmap.category_fangwuweixiu);
                names.add("管道疏通");
                imageResIds.add(R.mipmap.category_guandaoshutong);
                names.add("防水补漏");
                imageResIds.add(R.mipmap.category_fangshuibulou);
                names.add("马桶维修");
                imageResIds.add(R.mipmap.category_matongweixiu);
                names.add("空调维修");
                imageResIds.add(R.mipmap.category_kongtiaoweixiu);
                names.add("洗衣机推荐");
                imageResIds.add(R.mipmap.category_xijiyituijian);
                names.add("油烟机维修");
                imageResIds.add(R.mipmap.category_youyanjiweixiu);
                names.add("电脑维修");
                imageResIds.add(R.mipmap.category_diannaoweixiu);
                names.add("手机维修");
                imageResIds.add(R.mipmap.category_shoujiweixiu);
                names.add("开锁换锁");
                imageResIds.add(R.mipmap.category_kaisuohuansuo);
                names.add("跑腿");
                imageResIds.add(R.mipmap.category_kaisuohuansuo);
                names.add("保洁");
                imageResIds.add(R.mipmap.category_baojie);
                names.add("清洗");
                imageResIds.add(R.mipmap.category_qingxi);
                names.add("育儿");
                imageResIds.add(R.mipmap.category_yuer);
                names.add("家教");
                imageResIds.add(R.mipmap.category_jiaojiao);
                names.add("搬家公司");
                imageResIds.add(R.mipmap.category_banjiagongsi);
                names.add("二手回收");
                imageResIds.add(R.mipmap.category_ershouhuishou);
                names.add("保姆");
                imageResIds.add(R.mipmap.category_baomu);
                names.add("月嫂");
                imageResIds.add(R.mipmap.category_yuesao);
                names.add("房屋出售");
                imageResIds.add(R.mipmap.category_fangwushangpuchushou);
                names.add("商铺出租");
                imageResIds.add(R.mipmap.category_shangpuchuzu);
                names.add("整租房源");
                imageResIds.add(R.mipmap.category_zhengzufangyuan);
                names.add("保健养体");
                imageResIds.add(R.mipmap.filter_shoushen);
                names.add("祛斑祛痘");
                imageResIds.add(R.mipmap.category_quban);
                names.add("美发生发");
                imageResIds.add(R.mipmap.category_meifa);
                names.add("合租房源");
                imageResIds.add(R.mipmap.category_hezufangyuan);
                names.add("纹眉纹绣");
                imageResIds.add(R.mipmap.category_wenmeiwenxiu);
                names.add("美容");
                imageResIds.add(R.mipmap.category_meirong);
                names.add("美甲");
                imageResIds.add(R.mipmap.category_meijia);
                names.add("纹身");
                imageResIds.add(R.mipmap.category_wenshen);
                names.add("瘦身");
                imageResIds.add(R.mipmap.category_shoushen);
                names.add("舞蹈");
                imageResIds.add(R.mipmap.category_wudao);
                names.add("瑜伽");
                imageResIds.add(R.mipmap.category_yujia);
                break;
            // Nine entries; the list ends with "其他".
            case "商务找人":
                names.add("律师咨询");
                imageResIds.add(R.mipmap.category_lvshizixun);
                names.add("工商代办");
                imageResIds.add(R.mipmap.category_gongshangdaiban);
                names.add("税务代办");
                imageResIds.add(R.mipmap.category_shuiwudaiban);
                names.add("软著代办");
                imageResIds.add(R.mipmap.category_ruanzhudaiban);
                names.add("商标代办");
                imageResIds.add(R.mipmap.category_shangbiaodaiban);
                names.add("专利代办");
                imageResIds.add(R.mipmap.category_zhuanlidaiban);
                names.add("ICP代办");
                imageResIds.add(R.mipmap.category_icpdaiban);
                names.add("贷款办理");
                imageResIds.add(R.mipmap.category_daikuanbanli);
                names.add("其他");
                imageResIds.add(R.mipmap.category_gongshangdaiban);
                break;
            // Twenty entries, each a named outside platform with its own image id, in the fixed
            // order the screen shows them.
            case "引流找人":
                names.add("腾讯新闻");
                imageResIds.add(R.mipmap.category_tengxunxinwen);
                names.add("网易新闻");
                imageResIds.add(R.mipmap.category_wangyixinwen);
                names.add("新浪新闻");
                imageResIds.add(R.mipmap.category_xinlangxinwen);
                names.add("百度");
                imageResIds.add(R.mipmap.category_baidu);
                names.add("知道");
                imageResIds.add(R.mipmap.category_zhidao);
                names.add("贴吧");
                imageResIds.add(R.mipmap.category_tieba);
                names.add("知乎");
                imageResIds.add(R.mipmap.category_zhihu);
                names.add("小红书");
                imageResIds.add(R.mipmap.category_xiaohongshu);
                names.add("豆瓣");
                imageResIds.add(R.mipmap.category_douban);
                names.add("头条");
                imageResIds.add(R.mipmap.category_toutiao);
                names.add("抖音");
                imageResIds.add(R.mipmap.category_douyin);
                names.add("西瓜视频");
                imageResIds.add(R.mipmap.category_xiguashipin);
                names.add("快手");
                imageResIds.add(R.mipmap.category_kuaishou);
                names.add("B站/哔哩哔哩");
                imageResIds.add(R.mipmap.category_bilibili);
                names.add("微信");
                imageResIds.add(R.mipmap.category_weixin);
                names.add("QQ");
                imageResIds.add(R.mipmap.category_qq);
                names.add("UC");
                imageResIds.add(R.mipmap.category_uc);
                names.add("陌陌");
                imageResIds.add(R.mipmap.category_momo);
                names.add("探探");
                imageResIds.add(R.mipmap.category_tantan);
                names.add("微视");
                imageResIds.add(R.mipmap.category_weishi);
                break;
            // Twenty-four entries. getSmallSubCategoryList splits them by position: the first
            // nine, "APP开发" through "其他开发", form "软件开发", and the remaining fifteen, "动漫制作" through
            // "房屋设计", form "美工设计", in the same order.
            case "IT找人":
                names.add("APP开发");
                imageResIds.add(R.mipmap.category_app);
                names.add("H5开发");
                imageResIds.add(R.mipmap.category_h5);
                names.add("二次开发");
                imageResIds.add(R.mipmap.category_ercikaifa);
                names.add("微信开发");
                imageResIds.add(R.mipmap.category_weixinkaifa);
                names.add("小程序开发");
                imageResIds.add(R.mipmap.category_xiaochengxu);
                names.add("公众号开发");
                imageResIds.add(R.mipmap.category_gongzhonghaokaifa);
                names.add("网站建设");
                imageResIds.add(R.mipmap.category_wangzhanjianshe);
                names.add("APP上架");
                imageResIds.add(R.mipmap.category_appshangjia);
                names.add("其他开发");
                imageResIds.add(R.mipmap.category_itzhaoren);
                names.add("动漫制作");
                imageResIds.add(R.mipmap.category_dongmanzhizuo);
                names.add("UI交互");
                imageResIds.add(R.mipmap.category_uijiaohu);
                names.add("logo设计");
                imageResIds.add(R.mipmap.category_logo);
                names.add("平面美工");
                imageResIds.add(R.mipmap.category_pingmian);
                names.add("UI设计");
                imageResIds.add(R.mipmap.category_uisheji);
                names.add("VI设计");
                imageResIds.add(R.mipmap.category_visheji);
                names.add("广告设计");
                imageResIds.add(R.mipmap.category_guanggaosheji);
                names.add("包装设计");
                imageResIds.add(R.mipmap.category_baozhuangsheji);
                names.add("网店设计");
                imageResIds.add(R.mipmap.category_wangdiansheji);
                names.add("PPT设计");
                imageResIds.add(R.mipmap.category_ppt);
                names.add("抠照精修");
                imageResIds.add(R.mipmap.category_koutujingxiu);
                names.add("插画包装");
                imageResIds.add(R.mipmap.category_chahuabaozhuang);
                names.add("三维动画");
                imageResIds.add(R.mipmap.category_sanweidonghua);
                names.add("装修设计");
                imageResIds.add(R.mipmap.category_zhuangxiusheji);
                names.add("房屋设计");
                imageResIds.add(R.mipmap.category_fangwusheji);
                break;
            // Eighteen entries, from "观影" to "踢足球".
            case "兴趣找人":
                names.add("观影");
                imageResIds.add(R.mipmap.category_guanying);
                names.add("唱歌");
                imageResIds.add(R.mipmap.category_changge);
                names.add("旅游");
                imageResIds.add(R.mipmap.category_lvyou);
                names.add("酒吧");
                imageResIds.add(R.mipmap.category_jiubax);
                names.add("健身");
                imageResIds.add(R.mipmap.category_jianshen);
                names.add("散步");
                imageResIds.add(R.mipmap.category_sanbu);
                names.add("爬山");
                imageResIds.add(R.mipmap.category_pashan);
                names.add("美食");
                imageResIds.add(R.mipmap.category_meishi);
                names.add("拍照");
                imageResIds.add(R.mipmap.category_paizhao);
                names.add("游泳");
                imageResIds.add(R.mipmap.category_youyong);
                names.add("本地导游");
                imageResIds.add(R.mipmap.category_bendidaoyou);
                names.add("剧本杀");
                imageResIds.add(R.mipmap.category_jubensha);
                names.add("密室逃脱");
                imageResIds.add(R.mipmap.category_mishitaotuo);
                names.add("乒乓球");
                imageResIds.add(R.mipmap.category_pingpangqiu);
                names.add("台球");
                imageResIds.add(R.mipmap.category_taiqiu);
                names.add("篮球");
                imageResIds.add(R.mipmap.category_lanqiu);
                names.add("羽毛球");
                imageResIds.add(R.mipmap.category_yumaoqiu);
                names.add("踢足球");
                imageResIds.add(R.mipmap.category_tizuqiu);
                break;
            // Eight entries, from "相亲交友" to "抑郁咨询".
            case "情感找人":
                names.add("相亲交友");
                imageResIds.add(R.mipmap.category_xiangqinjiaoyou);
                names.add("失恋辅导");
                imageResIds.add(R.mipmap.category_shilianfudao);
                names.add("情感咨询");
                imageResIds.add(R.mipmap.category_qingganzixun);
                names.add("挽救婚姻");
                imageResIds.add(R.mipmap.category_wanjiuhunyin);
                names.add("情感测试");
                imageResIds.add(R.mipmap.category_qingganceshi);
                names.add("离婚咨询");
                imageResIds.add(R.mipmap.category_lihunzixun);
                names.add("心理咨询");
                imageResIds.add(R.mipmap.category_xinlizixun);
                names.add("抑郁咨询");
                imageResIds.add(R.mipmap.category_yiyuzixun);
                break;
            // Thirty-seven entries under a label that getHomeList does not return and
            // getPublishAnli maps to 0L. getSmallSubCategoryList holds the same names in two
            // parts: the first twenty, "发展和改革" through "环境系统", under "热门人脉", and the last
            // seventeen, "科学系统" through "人民防空", under "一般人脉", keeping this order and these image
            // ids.
            case "部门找人":
                names.add("发展和改革");
                imageResIds.add(R.mipmap.category_fazhanhegaige);
                names.add("教育系统");
                imageResIds.add(R.mipmap.category_jiaoyuxitong);
                names.add("公安系统");
                imageResIds.add(R.mipmap.category_gonganxitong);
                names.add("交警系统");
                imageResIds.add(R.mipmap.category_jiaojingxitong);
                names.add("车管系统");
                imageResIds.add(R.mipmap.category_cheguanxitong);
                names.add("税务系统");
                imageResIds.add(R.mipmap.category_shuiwuxitong);
                names.add("城管系统");
                imageResIds.add(R.mipmap.category_cheguanxitong);
                names.add("交通系统");
                imageResIds.add(R.mipmap.category_jiaojingxitong);
                names.add("司法系统");
                imageResIds.add(R.mipmap.category_sifaxitong);
                names.add("人事系统");
                imageResIds.add(R.mipmap.category_renshixitong);
                names.add("法制系统");
                imageResIds.add(R.mipmap.category_fazhixitong);
                names.add("住房和城建");
                imageResIds.add(R.mipmap.category_zhufanghechengjian);
                names.add("监察纪委");
                imageResIds.add(R.mipmap.category_jianchajiwei);
                names.add("财政系统");
                imageResIds.add(R.mipmap.category_caizhengxitong);
                names.add("劳动和社保");
                imageResIds.add(R.mipmap.category_laodongheshebao);
                names.add("国土资源");
                imageResIds.add(R.mipmap.category_guotuziyuan);
                names.add("城市规划");
                imageResIds.add(R.mipmap.category_chengshiguihua);
                names.add("卫生系统");
                imageResIds.add(R.mipmap.category_weishengxintong);
                names.add("民政系统");
                imageResIds.add(R.mipmap.category_minzhengxitong);
                names.add("环境系统");
                imageResIds.add(R.mipmap.category_huanjingxitong);
                names.add("科学系统");
                imageResIds.add(R.mipmap.category_kexuexitong);
                names.add("国资委");
                imageResIds.add(R.mipmap.category_guoziwei);
                names.add("水利系统");
                imageResIds.add(R.mipmap.category_shuilixitong);
                names.add("林业系统");
                imageResIds.add(R.mipmap.category_linyexitong);
                names.add("商务系统");
                imageResIds.add(R.mipmap.category_shangwuxitong);
                names.add("文化系统");
                imageResIds.add(R.mipmap.category_wenhuaxitong);
                names.add("人口和计划");
                imageResIds.add(R.mipmap.category_renkouhejihua);
                names.add("审计");
                imageResIds.add(R.mipmap.category_shenji);
                names.add("物价");
                imageResIds.add(R.mipmap.category_wujia);
                names.add("民族与宗教");
                imageResIds.add(R.mipmap.category_minzuhezongjiao);
                names.add("文化新闻");
                imageResIds.add(R.mipmap.category_wenhuaxinwen);
                names.add("体育");
                imageResIds.add(R.mipmap.category_tiyu);
                names.add("统计");
                imageResIds.add(R.mipmap.category_tongji);
                names.add("粮食");
                imageResIds.add(R.mipmap.category_liangshi);
                names.add("安全生产");
                imageResIds.add(R.mipmap.category_anquanshengchan);
                names.add("广播电视");
                imageResIds.add(R.mipmap.category_guangbodianshi);
                names.add("人民防空");
                imageResIds.add(R.mipmap.category_renminhangkong);
                // After the last case control drops out of the switch; for any label without a
                // case, both lists are still empty at this point.
                break;
        }
        // Same index zip as in getHomeList, bounded by names.size(); if a case ever added more
        // names than images, get(i) would throw. For an empty case, such as "单位找人", the loop body
        // never runs.
        for (int i = 0; i < names.size(); i++) {
            categoryList.add(Category.builder().name(names.get(i)).imageResId(imageResIds.get(i)).build());
        }
        // Returns the built list, which is never null; its size is zero for an unmatched label or
        // "单位找人", and for example 9 for "消费找人" or 37 for "部门找人".
        return categoryList;
    }

    /**
     * Returns finer groupings of the second-level entries, keyed by group labels instead of home
     * labels, again by zipping parallel name and image lists. Only "生活找人" is shared with
     * getSubCategoryList as a key, and here it gives just the first fourteen of that method's
     * thirty-six entries. Any other label, including a home label such as "消费找人", falls to the
     * default and returns an empty list.
     */
    public static List<Category> getSmallSubCategoryList(String publishType) {
        List<Category> categoryList = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Integer> imageResIds = new ArrayList<>();
        // Exact, case-sensitive matching on the group label; null throws NullPointerException
        // here, as in the other two switches.
        switch (publishType) {
            // Twenty entries, identical in name, order and image to the first twenty entries of
            // the "部门找人" list in getSubCategoryList.
            case "热门人脉":
                names.add("发展和改革");
                imageResIds.add(R.mipmap.category_fazhanhegaige);
                names.add("教育系统");
                imageResIds.add(R.mipmap.category_jiaoyuxitong);
                names.add("公安系统");
                imageResIds.add(R.mipmap.category_gonganxitong);
                names.add("交警系统");
                imageResIds.add(R.mipmap.category_jiaojingxitong);
                names.add("车管系统");
                imageResIds.add(R.mipmap.category_cheguanxitong);
                names.add("税务系统");
                imageResIds.add(R.mipmap.category_shuiwuxitong);
                names.add("城管系统");
                imageResIds.add(R.mipmap.category_cheguanxitong);
                names.add("交通系统");
                imageResIds.add(R.mipmap.category_jiaojingxitong);
                names.add("司法系统");
                imageResIds.add(R.mipmap.category_sifaxitong);
                names.add("人事系统");
                imageResIds.add(R.mipmap.category_renshixitong);
                names.add("法制系统");
                imageResIds.add(R.mipmap.category_fazhixitong);
                names.add("住房和城建");
                imageResIds.add(R.mipmap.category_zhufanghechengjian);
                names.add("监察纪委");
                imageResIds.add(R.mipmap.category_jianchajiwei);
                names.add("财政系统");
                imageResIds.add(R.mipmap.category_caizhengxitong);
                names.add("劳动和社保");
                imageResIds.add(R.mipmap.category_laodongheshebao);
                names.add("国土资源");
                imageResIds.add(R.mipmap.category_guotuziyuan);
                names.add("城市规划");
                imageResIds.add(R.mipmap.category_chengshiguihua);
                names.add("卫生系统");
                imageResIds.add(R.mipmap.category_weishengxintong);
                names.add("民政系统");
                imageResIds.add(R.mipmap.category_minzhengxitong);
                names.add("环境系统");
                imageResIds.add(R.mipmap.category_huanjingxitong);
                break;
            // Seventeen entries, identical to the last seventeen of the "部门找人" list in
            // getSubCategoryList; "热门人脉" and "一般人脉" together cover all thirty-seven.
            case "一般人脉":
                names.add("科学系统");
                imageResIds.add(R.mipmap.category_kexuexitong);
                names.add("国资委");
                imageResIds.add(R.mipmap.category_guoziwei);
                names.add("水利系统");
                imageResIds.add(R.mipmap.category_shuilixitong);
                names.add("林业系统");
                imageResIds.add(R.mipmap.category_linyexitong);
                names.add("商务系统");
                imageResIds.add(R.mipmap.category_shangwuxitong);
                names.add("文化系统");
                imageResIds.add(R.mipmap.category_wenhuaxitong);
                names.add("人口和计划");
                imageResIds.add(R.mipmap.category_renkouhejihua);
                names.add("审计");
                imageResIds.add(R.mipmap.category_shenji);
                names.add("物价");
                imageResIds.add(R.mipmap.category_wujia);
                names.add("民族与宗教");
                imageResIds.add(R.mipmap.category_minzuhezongjiao);
                names.add("文化新闻");
                imageResIds.add(R.mipmap.category_wenhuaxinwen);
                names.add("体育");
                imageResIds.add(R.mipmap.category_tiyu);
                names.add("统计");
                imageResIds.add(R.mipmap.category_tongji);
                names.add("粮食");
                imageResIds.add(R.mipmap.category_liangshi);
                names.add("安全生产");
                imageResIds.add(R.mipmap.category_anquanshengchan);
                names.add("广播电视");
                imageResIds.add(R.mipmap.category_guangbodianshi);
                names.add("人民防空");
                imageResIds.add(R.mipmap.category_renminhangkong);
                break;
            // Fourteen entries, "装饰装修" through "跑腿", the first fourteen names of the "生活找人" list
            // in getSubCategoryList. Because this key is the same string as the home label, a
            // caller passing a home item's name here gets this shorter list, not the full
            // thirty-six.
            case "生活找人":
                names.add("装饰装修");
                imageResIds.add(R.mipmap.category_zhuangxiuzhuangshi);
                names.add("水电安装");
                imageResIds.add(R.mipmap.category_shuidiananzhuang);
                names.add("防盗门窗");
                imageResIds.add(R.mipmap.category_fangdaomenchuang);
                names.add("房屋维修");
                imageResIds.add(R.mipmap.category_fangwuweixiu);
                names.add("管道疏通");
                imageResIds.add(R.mipmap.category_guandaoshutong);
                names.add("防水补漏");
                imageResIds.add(R.mipmap.category_fangshuibulou);
                names.add("马桶维修");
                imageResIds.add(R.mipmap.category_matongweixiu);
                names.add("空调维修");
                imageResIds.add(R.mipmap.category_kongtiaoweixiu);
                names.add("洗衣机推荐");
                imageResIds.add(R.mipmap.category_xijiyituijian);
                names.add("油烟机维修");
                imageResIds.add(R.mipmap.category_youyanjiweixiu);
                names.add("电脑维修");
                imageResIds.add(R.mipmap.category_diannaoweixiu);
                names.add("手机维修");
                imageResIds.add(R.mipmap.category_shoujiweixiu);
                names.add("开锁换锁");
                imageResIds.add(R.mipmap.category_kaisuohuansuo);
                names.add("跑腿");
                imageResIds.add(R.mipmap.category_fangshuibulou);
                break;
            // Eight entries, "保洁" through "月嫂", the same names in the same order as positions
            // fifteen to twenty-two of the "生活找人" list in getSubCategoryList.
            case "保洁搬家":
                names.add("保洁");
                imageResIds.add(R.mipmap.category_baojie);
                names.add("清洗");
                imageResIds.add(R.mipmap.category_qingxi);
                names.add("育儿");
                imageResIds.add(R.mipmap.category_yuer);
                names.add("家教");
                imageResIds.add(R.mipmap.category_jiaojiao);
                names.add("搬家公司");
                imageResIds.add(R.mipmap.category_banjiagongsi);
                names.add("二手回收");
                imageResIds.add(R.mipmap.category_ershouhuishou);
                names.add("保姆");
                imageResIds.add(R.mipmap.category_baomu);
                names.add("月嫂");
                imageResIds.add(R.mipmap.category_yuesao);
                break;
            // Four entries; the first three follow "月嫂" in the second-level "生活找人" list, while
            // "合租房源" is taken from further down that list and placed here last.
            case "租房卖铺":
                names.add("房屋出售");
                imageResIds.add(R.mipmap.category_fangwushangpuchushou);
                names.add("商铺出租");
                imageResIds.add(R.mipmap.category_shangpuchuzu);
                names.add("整租房源");
                imageResIds.add(R.mipmap.category_zhengzufangyuan);
                names.add("合租房源");
                imageResIds.add(R.mipmap.category_hezufangyuan);
                break;
            // Ten entries, the same names as the beauty and fitness part of the second-level
            // "生活找人" list, but starting with "祛斑祛痘" and "美发生发" before "保健养体", and with "美甲" and
            // "纹身" ahead of "美容". Anything that relies on position within this group must use this
            // order.
            case "丽人养颜":
                names.add("祛斑祛痘");
                imageResIds.add(R.mipmap.category_quban);
                names.add("美发生发");
                imageResIds.add(R.mipmap.category_meifa);
                names.add("保健养体");
                imageResIds.add(R.mipmap.filter_shoushen);
                names.add("纹眉纹绣");
                imageResIds.add(R.mipmap.category_wenmeiwenxiu);
                names.add("美甲");
                imageResIds.add(R.mipmap.category_meijia);
                names.add("纹身");
                imageResIds.add(R.mipmap.category_wenshen);
                names.add("美容");
                imageResIds.add(R.mipmap.category_meirong);
                names.add("瘦身");
                imageResIds.add(R.mipmap.category_shoushen);
                names.add("舞蹈");
                imageResIds.add(R.mipmap.category_wudao);
                names.add("瑜伽");
                imageResIds.add(R.mipmap.category_yujia);
                break;
            // Nine entries, the first nine of the "IT找人" list in getSubCategoryList, in the same
            // order.
            case "软件开发":
                names.add("APP开发");
                imageResIds.add(R.mipmap.category_app);
                names.add("H5开发");
                imageResIds.add(R.mipmap.category_h5);
                names.add("二次开发");
                imageResIds.add(R.mipmap.category_ercikaifa);
                names.add("微信开发");
                imageResIds.add(R.mipmap.category_weixinkaifa);
                names.add("小程序开发");
                imageResIds.add(R.mipmap.category_xiaochengxu);
                names.add("公众号开发");
                imageResIds.add(R.mipmap.category_gongzhonghaokaifa);
                names.add("网站建设");
                imageResIds.add(R.mipmap.category_wangzhanjianshe);
                names.add("APP上架");
                imageResIds.add(R.mipmap.category_appshangjia);
                names.add("其他开发");
                imageResIds.add(R.mipmap.category_itzhaoren);
                break;
            // Fifteen entries, the remaining fifteen of the "IT找人" list in getSubCategoryList,
            // "动漫制作" through "房屋设计".
            case "美工设计":
                names.add("动漫制作");
                imageResIds.add(R.mipmap.category_dongmanzhizuo);
                names.add("UI交互");
                imageResIds.add(R.mipmap.category_uijiaohu);
                names.add("logo设计");
                imageResIds.add(R.mipmap.category_logo);
                names.add("平面美工");
                imageResIds.add(R.mipmap.category_pingmian);
                names.add("UI设计");
                imageResIds.add(R.mipmap.category_uisheji);
                names.add("VI设计");
                imageResIds.add(R.mipmap.category_visheji);
                names.add("广告设计");
                imageResIds.add(R.mipmap.category_guanggaosheji);
                names.add("包装设计");
                imageResIds.add(R.mipmap.category_baozhuangsheji);
                names.add("网店设计");
                imageResIds.add(R.mipmap.category_wangdiansheji);
                names.add("PPT设计");
                imageResIds.add(R.mipmap.category_ppt);
                names.add("抠照精修");
                imageResIds.add(R.mipmap.category_koutujingxiu);
                names.add("插画包装");
                imageResIds.add(R.mipmap.category_chahuabaozhuang);
                names.add("三维动画");
                imageResIds.add(R.mipmap.category_sanweidonghua);
                names.add("装修设计");
                imageResIds.add(R.mipmap.category_zhuangxiusheji);
                names.add("房屋设计");
                imageResIds.add(R.mipmap.category_fangwusheji);
                break;
            // Any label without a case, the empty string included, leaves both lists empty, so the
            // method returns an empty list instead of throwing.
            default:
                break;
        }
        // Same name-driven index zip as the other two methods; every case above adds names and
        // images in equal numbers, so the two lists stay the same length.
        for (int i = 0; i < names.size(); i++) {
            categoryList.add(Category.builder().name(names.get(i)).imageResId(imageResIds.get(i)).build());
        }
        // Returns a new, never-null list each call; its size is zero for an unmatched label and,
        // for example, 4 for "租房卖铺" or 20 for "热门人脉".
        return categoryList;
    }
}
