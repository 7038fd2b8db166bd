/*
 * Answers yes/no questions about a UserInfo's completeness and standing, and gates the paid-chat
 * switch. The profile checks only read fields of the object passed in. checkIsCanOpenFeeChat
 * instead reads the current user from RuntimeData. When a logged-in user lacks certification or
 * membership, it shows a two-button dialog about the missing steps.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CertTypeEnum;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.VipGradeEnum;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;
import com.quanenia.renmai.ui.activity.mine.MineCertificateActivity;

public class UserInfoCheckUtil {

    public static boolean IsCompleteBaseInfo(UserInfo userInfo) {
        // Requires a non-empty nickname and a gender that does not map to UNKNWON. A null userInfo
        // is not guarded and throws on the first getter.
        if (StringUtil.empty(userInfo.getNickname()) || GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON) {
            return false;
        }
        return true;
    }

    public static boolean IsBindPhoneNumber(UserInfo userInfo) {
        if (StringUtil.empty(userInfo.getMobile())) {
            return false;
        }
        return true;
    }

    public static boolean isVipOrHasCert(UserInfo userInfo) {
        // Returns true as soon as either condition holds, so a certified non-VIP and an
        // uncertified VIP both pass.
        if (CertTypeEnum.getByCode(userInfo.getHasCertificate()) != CertTypeEnum.NOT)
            return true;
        if (VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP)
            return true;
        return false;
    }

    public static boolean isCompleteSecondPageInfo(UserInfo userInfo) {

        return true;
    }

    public static boolean isCompleteFirstPageInfo(UserInfo userInfo) {

        // Null is reported as incomplete rather than dereferenced.
        if (userInfo == null)
            return false;
        if (StringUtil.empty(userInfo.getNickname()))
            return false;
        if (StringUtil.empty(userInfo.getPhotos()))
            return false;
        return true;
    }

    public static boolean isCompleteAllNeedInfo(UserInfo userInfo) {
        // Evaluation short-circuits left to right. Because the first check rejects null,
        // IsBindPhoneNumber, which has no null guard, only ever sees a non-null userInfo.
        return isCompleteFirstPageInfo(userInfo) && isCompleteSecondPageInfo(userInfo) && IsBindPhoneNumber(userInfo);
    }

    public static boolean checkIsCanOpenFeeChat(){
        // Users who are not logged in skip the rule entirely and get true.
        if (InterceptUtil.LoginIntercept(false)) {

            // Unlike isVipOrHasCert, this uses the raw codes and requires both conditions: the
            // certificate code must equal 1 and vipGrade must be above 0. Example: certificate 1
            // with vipGrade 0 gives false and shows the dialog.
            boolean hasCert = RuntimeData.getInstance().getUserInfo().getHasCertificate() == 1 ? true : false;
            boolean isVip = RuntimeData.getInstance().getUserInfo().getVipGrade() > 0 ? true : false;
            if (hasCert && isVip) {
                return true;
            }
            // Each label switches to a done wording when its condition is met. The two booleans
            // that follow are !hasCert and !isVip, tying each button's flag to whether that step
            // is still missing.
            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                    "提示",
                    "&nbsp &nbsp &nbsp &nbsp <font color='#333333'>开启收费开关后，TA人将付费给您求助，请用您的专业知识认真帮TA人解惑，提供真正有用的帮助，开启知识收费具备两个条件</font><br>1，您进行了身份认证<br>2，您是信用会员",
                    hasCert ? "已认证" : "去认证",
                    isVip ? "已是会员" : "成为会员",
                    !hasCert,
                    !isVip,
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {
                            MeetUtils.startActivity(MineCertificateActivity.class);
                        }
                    });
            // False is returned as soon as the dialog is shown; whatever the user then taps does
            // not change this result.
            return false;
        }
        return true;
    }
}
