/*
 * Turns profile data into display pieces: an age-plus-details label, JSON tag arrays, and VIP
 * grade codes. The label comes as one string or as a list, and tags become joined strings or
 * lists. Grade codes become icon resources or names. Gender decides what follows the age: car and
 * yearly income for BOY, weight and height for GIRL, and nothing for any other gender.
 */
package com.quanenia.renmai.util;

import com.google.gson.reflect.TypeToken;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.VipGradeEnum;
import com.quanenia.renmai.common.util.DateUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConvertUtil {
    public static String converInfoLabel(UserInfoOpen userInfo) {

        String base = "";
        // Age and separator always come first, so for a gender other than BOY or GIRL the result
        // ends with a trailing " / ". Example: a 25-year-old GIRL of 50 kg and 165 cm gives "25岁 /
        // 50kg / 165cm".
        base = DateUtil.getAge(userInfo.getBirthday()) + "岁" + " / ";
        switch (GenderEnum.getByValue(userInfo.getGender())) {
            case BOY:
                base = base + userInfo.getCar() + " / " + userInfo.getIncomeYear();
                break;
            case GIRL:
                base = base + userInfo.getWeight() + "kg / " + userInfo.getHeight() + "cm";
                break;
        }
        return base;
    }

    public static List<String> converInfoLabelToList(UserInfoOpen userInfo) {

        // Same gender rule as the string version, but each piece is its own element and income
        // carries the 收入 prefix. BOY and GIRL give three elements; any other gender gives only the
        // age.
        List<String> result = new ArrayList<>();
        result.add(DateUtil.getAge(userInfo.getBirthday()) + "岁");

        switch (GenderEnum.getByValue(userInfo.getGender())) {
            case BOY:
                result.add(userInfo.getCar());
                result.add("收入" + userInfo.getIncomeYear());
                break;
            case GIRL:
                result.add(userInfo.getWeight() + "kg");
                result.add(userInfo.getHeight() + "cm");

                break;
        }
        return result;
    }

    public static String convertCharacterLabel(String characterTags, String p) {
        // characterTags is read as a JSON array of strings. A null parse result leaves the builder
        // empty, so the method returns "".
        List<String> labels = JsonUtil.fromJson(characterTags, new TypeToken<List<String>>() {
        }.getType());
        StringBuilder labelTmp = new StringBuilder();
        if (labels != null)
            for (int i = 0; i < labels.size(); i++) {
                // Every tag except the last is followed by p, so there is no trailing separator.
                // Example: ["a","b","c"] with ", " gives "a, b, c".
                if (i != labels.size() - 1) {
                    labelTmp.append(labels.get(i));
                    labelTmp.append(p);
                } else {
                    labelTmp.append(labels.get(i));
                }
            }
        return labelTmp.toString();

    }

    public static List<String> convertCharacterLabelToList(String characterTags, String p) {
        // Empty input returns a fresh empty list. Otherwise the parsed list is returned as is,
        // without the null-to-empty replacement the UserInfo overload applies.
        if (StringUtil.empty(characterTags))
            return new ArrayList<>();
        List<String> labels = JsonUtil.fromJson(characterTags, new TypeToken<List<String>>() {
        }.getType());
        return labels;
    }

    public static List<String> convertCharacterLabel(UserInfo userInfo) {
        List<String> labels = JsonUtil.fromJson(userInfo.getCharacterLabel(), new TypeToken<List<String>>() {
        }.getType());
        // This overload never returns null, because a null parse result becomes a new empty list.
        if(labels==null)
            return new ArrayList<>();
        else
            return labels;

    }

    public static String converInfoLabel(PublishContent publishContent) {

        return "";
    }

    public static int getVipgradeResSmall(int vipgrage) {
        // NOT_VIP, and any constant other than VIP1 to VIP6, gets trans_bg. A null from getByCode
        // would make the switch throw.
        VipGradeEnum enums = VipGradeEnum.getByCode(vipgrage);
        switch (enums) {
            case NOT_VIP:
                return R.mipmap.trans_bg;
            case VIP1:
                return R.mipmap.icon_vip_qingtong_small;
            case VIP2:
                return R.mipmap.icon_vip_baiyin_small;
            case VIP3:
                return R.mipmap.icon_vip_huangjin_small;
            case VIP4:
                return R.mipmap.icon_vip_bojin_small;
            case VIP5:
                return R.mipmap.icon_vip_zuanshi_small;
            case VIP6:
                return R.mipmap.icon_vip_heijin_small;
        }
        return R.mipmap.trans_bg;
    }

    public static int getVipgradeResBig(int vipgrage) {
        // Same grade mapping as getVipgradeResSmall but to the large icons; keep the two switches
        // in step when grades change.
        VipGradeEnum enums = VipGradeEnum.getByCode(vipgrage);
        switch (enums) {
            case NOT_VIP:
                return R.mipmap.trans_bg;
            case VIP1:
                return R.mipmap.icon_vip_qingtong;
            case VIP2:
                return R.mipmap.icon_vip_baiyin;
            case VIP3:
                return R.mipmap.icon_vip_huangjin;
            case VIP4:
                return R.mipmap.icon_vip_bojin;
            case VIP5:
                return R.mipmap.icon_vip_zuanshi;
            case VIP6:
                return R.mipmap.icon_vip_heijin;
        }
        return R.mipmap.trans_bg;
    }

    public static String getVipgradeName(int vipgrage) {
        // A null result from getByCode would throw here on getDesc.
        VipGradeEnum enums = VipGradeEnum.getByCode(vipgrage);
        return enums.getDesc();
    }

}
