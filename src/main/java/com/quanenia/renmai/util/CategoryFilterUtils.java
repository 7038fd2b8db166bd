/*
 * Maps a parent category label to a fixed, ordered list of child categories, each with a display
 * name and a drawable mipmap resource id. The only method first fills two parallel lists, one of
 * names and one of image ids, in the branch of a string switch that matches the label. It then
 * zips the two lists by index into Category objects built with the builder. Nothing is cached or
 * shared between calls, so each call returns a fresh list built from the hard-coded tables below.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder for one static lookup; it has no fields, and every table lives inside the
 * switch rather than in a map.
 */
public class CategoryFilterUtils {

   /**
    * Returns the children for parentName in the order their names are added. Worked case: "租房卖铺"
    * adds four name/id pairs, so the loop runs for i = 0..3 and returns four Category objects. A
    * label with no matching case falls through the switch untouched and yields an empty list, not
    * null. A null label throws NullPointerException, because a Java string switch calls hashCode
    * on its argument.
    */
   public static List<Category> getSubCategoryList(String parentName) {

      // Result list; it is built fresh on each call, so callers may change it without affecting
      // later calls.
      List<Category> subCtegoryList = new ArrayList<>();
      // names and imageIds are parallel lists: the entry at index i in one belongs with index i in
      // the other. Every name added below must be followed by exactly one image id, or the pairing
      // shifts for all later entries.
      List<String> names = new ArrayList<>();
      List<Integer> imageIds = new ArrayList<>();

      // Case labels must match exactly, including the full-width Chinese characters and any
      // whitespace. There is no default branch, so a label spelled slightly differently silently
      // produces no children.
      switch (parentName) {
         // Seven entries, all reused from other parents: the first three also head "消费找人", and the
         // last four also appear in "软件开发" with the same icons.
         case "热门人脉":
            names.add("购房买车");
            imageIds.add(R.mipmap.filter_goufangmaiche);
            names.add("KTV");
            imageIds.add(R.mipmap.filter_ktv);
            names.add("酒吧");
            imageIds.add(R.mipmap.filter_jiuba);
            names.add("APP开发");
            imageIds.add(R.mipmap.filter_app);
            names.add("H5开发");
            imageIds.add(R.mipmap.filter_h5);
            names.add("二次开发");
            imageIds.add(R.mipmap.filter_ercikaifa);
            names.add("APP上架");
            imageIds.add(R.mipmap.filter_appshangjia);
            break;

         // These eight entries are identical, with the same ids in the same order, to the first
         // eight of "生活找人", so an edit to one list is not mirrored in the other.
         case "一般人脉":
            names.add("装饰装修");
            imageIds.add(R.mipmap.filter_zhuangshizhuangxiu);
            names.add("水电安装");
            imageIds.add(R.mipmap.filter_shuidiananzhuang);
            names.add("防盗门窗");
            imageIds.add(R.mipmap.filter_fangdaomenchuang);
            names.add("房屋维修");
            imageIds.add(R.mipmap.filter_fangwuweixiu);
            names.add("管道疏通");
            imageIds.add(R.mipmap.filter_guandaoshutong);
            names.add("防水补漏");
            imageIds.add(R.mipmap.filter_fangshuibulou);
            names.add("马桶维修");
            imageIds.add(R.mipmap.filter_matongweixiu);
            names.add("空调维修");
            imageIds.add(R.mipmap.filter_kongtiaoweixiu);
            break;

         // Nine entries; the first three duplicate the start of "热门人脉".
         case "消费找人":
            names.add("购房买车");
            imageIds.add(R.mipmap.filter_goufangmaiche);
            names.add("KTV");
            imageIds.add(R.mipmap.filter_ktv);
            names.add("酒吧");
            imageIds.add(R.mipmap.filter_jiuba);
            names.add("会所");
            imageIds.add(R.mipmap.filter_huisuo);
            names.add("景点");
            imageIds.add(R.mipmap.filter_jingdian);
            names.add("门票");
            imageIds.add(R.mipmap.filter_menpiao);
            names.add("实景剧场");
            imageIds.add(R.mipmap.filter_shijingjuchang);
            names.add("农家乐");
            imageIds.add(R.mipmap.filter_nongjiare);
            // The id here is filter_huisuo, the same one used by "会所" above, so an image id does
            // not identify a single child within a parent.
            names.add("其他");
            imageIds.add(R.mipmap.filter_huisuo);
            break;

         case "租房卖铺":
            names.add("房屋出售");
            imageIds.add(R.mipmap.filter_fangwushangpuchushou);
            names.add("商铺出租");
            imageIds.add(R.mipmap.filter_shangpuchuzu);
            names.add("整租房源");
            imageIds.add(R.mipmap.filter_zhengzufangyuan);
            names.add("合租房源");
            imageIds.add(R.mipmap.filter_hezufangyuan);
            break;

         case "部门找人":
            names.add("教育系统");
            imageIds.add(R.mipmap.filter_jiaoyu);
            names.add("公安系统");
            imageIds.add(R.mipmap.filter_gongan);
            names.add("交警系统");
            imageIds.add(R.mipmap.filter_jiaojing);
            names.add("车管系统");
            imageIds.add(R.mipmap.filter_cheguan);
            names.add("税务系统");
            imageIds.add(R.mipmap.filter_shuiwu);
            names.add("交通系统");
            imageIds.add(R.mipmap.filter_jiaotong);
            names.add("财政系统");
            imageIds.add(R.mipmap.filter_caizheng);
            names.add("国土资源");
            imageIds.add(R.mipmap.filter_guotuziyuan);
            break;

         // Eighteen entries, the longest list after "引流找人".
         case "兴趣找人":
            names.add("观影");
            imageIds.add(R.mipmap.filter_guanying);
            names.add("唱歌");
            imageIds.add(R.mipmap.filter_changge);
            names.add("旅游");
            imageIds.add(R.mipmap.filter_lvyou);
            // The same name "酒吧" maps to filter_jiubax here but to filter_jiuba under the other
            // parents, so a child name alone does not determine its icon.
            names.add("酒吧");
            imageIds.add(R.mipmap.filter_jiubax);
            names.add("健身");
            imageIds.add(R.mipmap.filter_jianshen);
            names.add("散步");
            imageIds.add(R.mipmap.filter_sanbu);
            names.add("爬山");
            imageIds.add(R.mipmap.filter_pashan);
            names.add("美食");
            imageIds.add(R.mipmap.filter_meishi);
            names.add("拍照");
            imageIds.add(R.mipmap.filter_paizhao);
            names.add("游泳");
            imageIds.add(R.mipmap.filter_youyong);
            names.add("本地导游");
            imageIds.add(R.mipmap.filter_bendidaoyou);
            names.add("剧本杀");
            imageIds.add(R.mipmap.filter_jubensha);
            names.add("密室逃脱");
            imageIds.add(R.mipmap.filter_mishitaotuo);
            names.add("乒乓球");
            imageIds.add(R.mipmap.filter_pingpangqiu);
            names.add("台球");
            imageIds.add(R.mipmap.filter_taiqiu);
            names.add("篮球");
            imageIds.add(R.mipmap.filter_lanqiu);
            names.add("羽毛球");
            imageIds.add(R.mipmap.filter_yumaoqiu);
            names.add("踢足球");
            imageIds.add(R.mipmap.filter_tizuqiu);
            break;

         // Fourteen entries: the eight shared with "一般人脉" followed by six more.
         case "生活找人":
            names.add("装饰装修");
            imageIds.add(R.mipmap.filter_zhuangshizhuangxiu);
            names.add("水电安装");
            imageIds.add(R.mipmap.filter_shuidiananzhuang);
            names.add("防盗门窗");
            imageIds.add(R.mipmap.filter_fangdaomenchuang);
            names.add("房屋维修");
            imageIds.add(R.mipmap.filter_fangwuweixiu);
            names.add("管道疏通");
            imageIds.add(R.mipmap.filter_guandaoshutong);
            names.add("防水补漏");
            imageIds.add(R.mipmap.filter_fangshuibulou);
            names.add("马桶维修");
            imageIds.add(R.mipmap.filter_matongweixiu);
            names.add("空调维修");
            imageIds.add(R.mipmap.filter_kongtiaoweixiu);
            names.add("洗衣机推荐");
            imageIds.add(R.mipmap.filter_xiyijiweixiu);
            names.add("油烟机维修");
            imageIds.add(R.mipmap.filter_youyanjiweixiu);
            names.add("电脑维修");
            imageIds.add(R.mipmap.filter_diannaoweixiu);
            names.add("手机维修");
            imageIds.add(R.mipmap.filter_shoujiweixiu);
            names.add("开锁换锁");
            imageIds.add(R.mipmap.filter_kaisuohuansuo);
            names.add("跑腿");
            // This entry reuses filter_fangshuibulou, the icon already paired with "防水补漏" in this
            // same list.
            imageIds.add(R.mipmap.filter_fangshuibulou);
            break;

         // Nine entries, ending with a generic "其他" item like "消费找人".
         case "商务找人":
            names.add("律师咨询");
            imageIds.add(R.mipmap.filter_lvshizixun);
            names.add("工商代办");
            imageIds.add(R.mipmap.filter_gongshangdaiban);
            names.add("税务代办");
            imageIds.add(R.mipmap.filter_shuiwudaiban);
            names.add("软著代办");
            imageIds.add(R.mipmap.filter_ruanzhudaiban);
            names.add("商标代办");
            imageIds.add(R.mipmap.filter_shangbiaodaiban);
            names.add("专利代办");
            imageIds.add(R.mipmap.filter_zhuanlidaiban);
            names.add("ICP代办");
            imageIds.add(R.mipmap.filter_icp);
            names.add("贷款办理");
            imageIds.add(R.mipmap.filter_daikuanbanli);
            names.add("其他");
            // This entry reuses filter_gongshangdaiban from "工商代办", just as the "其他" entry in
            // "消费找人" borrows an existing icon.
            imageIds.add(R.mipmap.filter_gongshangdaiban);
            break;

         case "情感找人":
            names.add("相亲交友");
            imageIds.add(R.mipmap.filter_xiangqinjiaoyou);
            names.add("失恋辅导");
            imageIds.add(R.mipmap.filter_shilianfudao);
            names.add("情感咨询");
            imageIds.add(R.mipmap.filter_qingganzixun);
            names.add("挽救婚姻");
            imageIds.add(R.mipmap.filter_wanjiuhunyin);
            names.add("情感测试");
            imageIds.add(R.mipmap.filter_qingganceshi);
            names.add("离婚咨询");
            imageIds.add(R.mipmap.filter_lihunzixun);
            names.add("心理咨询");
            imageIds.add(R.mipmap.filter_xinlizixun);
            names.add("抑郁咨询");
            imageIds.add(R.mipmap.filter_yiyuzixun);
            break;

         // Nine entries. "APP开发", "H5开发", "二次开发" and "APP上架" carry the same ids as in "热门人脉".
         case "软件开发":
            names.add("APP开发");
            imageIds.add(R.mipmap.filter_app);
            names.add("H5开发");
            imageIds.add(R.mipmap.filter_h5);
            names.add("二次开发");
            imageIds.add(R.mipmap.filter_ercikaifa);
            names.add("微信开发");
            imageIds.add(R.mipmap.filter_weixinkaifa);
            names.add("小程序开发");
            imageIds.add(R.mipmap.filter_xiaochengxukaifa);
            names.add("公众号开发");
            imageIds.add(R.mipmap.filter_gongzhonghaokaifa);
            names.add("网站建设");
            imageIds.add(R.mipmap.filter_wangzhanjianshe);
            names.add("APP上架");
            imageIds.add(R.mipmap.filter_appshangjia);
            names.add("其他开发");
            imageIds.add(R.mipmap.filter_qitakaifa);
            break;

         // Fifteen entries. The names "UI交互" and "UI设计" are distinct entries with separate icons.
         case "美工设计":
            names.add("动漫制作");
            imageIds.add(R.mipmap.filter_dongmanzhizuo);
            names.add("UI交互");
            imageIds.add(R.mipmap.filter_uijiaohu);
            names.add("logo设计");
            imageIds.add(R.mipmap.filter_logo);
            names.add("平面美工");
            imageIds.add(R.mipmap.filter_pingmian);
            names.add("UI设计");
            imageIds.add(R.mipmap.filter_uisheji);
            names.add("VI设计");
            imageIds.add(R.mipmap.filter_visheji);
            names.add("广告设计");
            imageIds.add(R.mipmap.filter_guangaosheji);
            names.add("包装设计");
            imageIds.add(R.mipmap.filter_baozhuangsheji);
            names.add("网店设计");
            imageIds.add(R.mipmap.filter_wangdiansheji);
            names.add("PPT设计");
            imageIds.add(R.mipmap.filter_ppt);
            names.add("抠照精修");
            imageIds.add(R.mipmap.filter_koutujingxiu);
            names.add("插画包装");
            imageIds.add(R.mipmap.filter_chahuabaozhuang);
            names.add("三维动画");
            imageIds.add(R.mipmap.filter_sanweidonghua);
            names.add("装修设计");
            imageIds.add(R.mipmap.filter_zhuangxiusheji);
            names.add("房屋设计");
            imageIds.add(R.mipmap.filter_fangwusheji);
            break;

         // Ten entries. "保健养体" and "瘦身" both map to filter_shoushen.
         case "丽人养颜":
            names.add("祛斑祛痘");
            imageIds.add(R.mipmap.filter_quban);
            names.add("美发生发");
            imageIds.add(R.mipmap.filter_meifa);
            names.add("纹眉纹绣");
            imageIds.add(R.mipmap.filter_wenmeiwenxiu);
            names.add("保健养体");
            imageIds.add(R.mipmap.filter_shoushen);
            names.add("美容");
            imageIds.add(R.mipmap.filter_meirong);
            names.add("美甲");
            imageIds.add(R.mipmap.filter_meijia);
            names.add("纹身");
            imageIds.add(R.mipmap.filter_wenshen);
            names.add("瘦身");
            imageIds.add(R.mipmap.filter_shoushen);
            names.add("舞蹈");
            imageIds.add(R.mipmap.filter_wudao);
            names.add("瑜伽");
            imageIds.add(R.mipmap.filter_yujia);
            break;

         case "保洁搬家":
            names.add("保洁");
            imageIds.add(R.mipmap.filter_baojie);
            names.add("清洗");
            imageIds.add(R.mipmap.filter_qingxi);
            names.add("育儿");
            imageIds.add(R.mipmap.filter_yuer);
            names.add("家教");
            imageIds.add(R.mipmap.filter_jiajiao);
            names.add("搬家公司");
            imageIds.add(R.mipmap.filter_banjiagongsi);
            names.add("二手回收");
            imageIds.add(R.mipmap.filter_ershouhuishou);
            names.add("保姆");
            imageIds.add(R.mipmap.filter_baomu);
            names.add("月嫂");
            imageIds.add(R.mipmap.filter_yuesao);
            break;

         // Twenty entries. Unlike every other branch, these ids come from the category_ mipmap
         // prefix rather than filter_, so renaming or removing those resources affects this branch
         // only.
         case "引流找人":
            names.add("腾讯新闻");
            imageIds.add(R.mipmap.category_tengxunxinwen);
            names.add("网易新闻");
            imageIds.add(R.mipmap.category_wangyixinwen);
            names.add("新浪新闻");
            imageIds.add(R.mipmap.category_xinlangxinwen);
            names.add("百度");
            imageIds.add(R.mipmap.category_baidu);
            names.add("知道");
            imageIds.add(R.mipmap.category_zhidao);
            names.add("贴吧");
            imageIds.add(R.mipmap.category_tieba);
            names.add("知乎");
            imageIds.add(R.mipmap.category_zhihu);
            names.add("小红书");
            imageIds.add(R.mipmap.category_xiaohongshu);
            names.add("豆瓣");
            imageIds.add(R.mipmap.category_douban);
            names.add("头条");
            imageIds.add(R.mipmap.category_toutiao);
            names.add("抖音");
            imageIds.add(R.mipmap.category_douyin);
            names.add("西瓜视频");
            imageIds.add(R.mipmap.category_xiguashipin);
            names.add("快手");
            imageIds.add(R.mipmap.category_kuaishou);
            names.add("B站/哔哩哔哩");
            imageIds.add(R.mipmap.category_bilibili);
            names.add("微信");
            imageIds.add(R.mipmap.category_weixin);
            names.add("QQ");
            imageIds.add(R.mipmap.category_qq);
            names.add("UC");
            imageIds.add(R.mipmap.category_uc);
            names.add("陌陌");
            imageIds.add(R.mipmap.category_momo);
            names.add("探探");
            imageIds.add(R.mipmap.category_tantan);
            names.add("微视");
            imageIds.add(R.mipmap.category_weishi);
            break;

      }


      // The loop bound is names.size(), so the name list drives the result. If imageIds were
      // shorter, imageIds.get(i) would throw IndexOutOfBoundsException. If it were longer, the
      // extra ids would be ignored. With matched lists of length n, exactly n Category objects
      // come out, in insertion order.
      for(int i=0; i<names.size(); i++){
         // Only name and imageResId are set on each Category, so any other field keeps whatever
         // default the builder gives it.
         subCtegoryList.add(Category.builder()
                 .name(names.get(i))
                 .imageResId(imageIds.get(i))
                 .build());
      }

      // Never null: either the filled list or an empty one for an unknown label.
      return  subCtegoryList;
   }
}
