/*
 * Returns the commission label for a gender. For GIRL and BOY it uses the label from the client
 * system config when that config exists and the label is not empty. Otherwise it falls back to a
 * fixed text for that gender. Any other gender gets an empty string.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.util.StringUtil;

public class CommissionLabelUtil {

    /**
     * Converts the int with GenderEnum.getByValue; a value matching neither GIRL nor BOY ends in
     * the empty-string branch.
     */
    public static String getCommissionLabel(int genderEnumValue){
        return getCommissionLabel(GenderEnum.getByValue(genderEnumValue));
    }

    public static String getCommissionLabel(GenderEnum genderEnum){
        if(genderEnum == GenderEnum.GIRL){
            // The config is read fresh on each call, so a label that arrives later is picked up
            // without caching.
            if(RuntimeData.getInstance().getSystemConfigClient() != null && !StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel())){
                return RuntimeData.getInstance().getSystemConfigClient().getGirlCommissionLabel();
            }else{
                return "期望";
            }
        }else if(genderEnum == GenderEnum.BOY){
            if(RuntimeData.getInstance().getSystemConfigClient() != null && !StringUtil.empty(RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel())){
                return RuntimeData.getInstance().getSystemConfigClient().getBoyCommissionLabel();
            }else{
                return "酬劳";
            }
        }else{
            return "";
        }
    }

}
