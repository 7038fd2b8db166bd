/*
 * Gates actions on login, paid membership, diamond-grade membership and a bound phone number,
 * reading user state from RuntimeData. The login, payment and diamond checks run in that order,
 * each calling the one before it. They return true when the user may go on, and on failure can
 * show a prompt. That prompt's dialog is kept in a static field so that a newer prompt first
 * dismisses the held one. The phone check works the other way round: it returns true when it has
 * sent the user elsewhere.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.DialogEnum;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.VipGradeEnum;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.ui.activity.LoginActivity;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;

/**
 *拦截事件工具类
 */
public class InterceptUtil {
    private static final String TAG = InterceptUtil.class.getSimpleName();
    /**
     * Dialog from the last login prompt, cleared when either of its buttons is clicked and
     * dismissed before a new login prompt is built.
     */
    private static LDialog loginDialog = null;
    /**
     * Dialog from the last payment prompt, dismissed before a new one is created.
     */
    public static LDialog paymentDialog = null;
    public static LDialog diamondVipNeedDialog = null;

    /**
     * 登录拦截事件
     */
    public static boolean LoginIntercept(boolean isShow){
        // Either a live session or stored local user info counts as logged in, so no prompt is
        // shown in both cases.
        if(RuntimeData.getInstance().isLogin()){
            return true;
        }
        if (SpConfig.getInstance().synUserInfoFromLocal() != null) {
            return true;
        }

        LogUtil.d(TAG, "isLogin = false");
        if (isShow) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }
            // Built on the activity currently on top. The confirm button opens LoginActivity, and
            // both buttons drop the stored reference.
            loginDialog = CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "登录提醒", "您尚未登录，是否马上去登录？", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    MeetUtils.startActivity(LoginActivity.class);
                    loginDialog = null;
                }

                @Override
                public void onCancleBtnClick() {
                    loginDialog = null;
                }
            });
        }
        return false;
    }
    /**
     * Works like the one-argument form, but the prompt is built on the given context instead of
     * the top activity.
     */
    public static boolean LoginIntercept(boolean isShow,Context mContext){
        if(RuntimeData.getInstance().isLogin()){
            return true;
        }
        if (SpConfig.getInstance().synUserInfoFromLocal() != null) {
            return true;
        }

        LogUtil.d(TAG, "isLogin = false");
        if (isShow) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }
            loginDialog = CommonDialogUtil.createTwoBtnConfirmDialog(mContext, "登录提醒", "您尚未登录，是否马上去登录？", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    MeetUtils.startActivity(LoginActivity.class);
                    loginDialog = null;
                }

                @Override
                public void onCancleBtnClick() {
                    loginDialog = null;
                }
            });
        }
        return false;
    }


    /**
     *付费用户 且已登录
     */
    public static boolean PayMentUserIntercept(boolean isShow){
        // A user who is not logged in gets false here and, if isShow is set, sees the login prompt
        // rather than the payment one.
        if(!LoginIntercept(isShow)){
            return false;
        }
        if(RuntimeData.getInstance().isPayUser()){
            return true;
        }
        if(isShow) {
            if(paymentDialog != null){
                paymentDialog.dismiss();
                paymentDialog = null;
            }
            // GIRL passes from here. BOY gets the VIP dialog and false. Any other value falls
            // through to false with no dialog. With isShow false this switch is skipped, so a
            // non-paying user gets false.
            switch (RuntimeData.getInstance().getGender()) {
                case BOY:
                    paymentDialog = DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.VIP);
                    break;
                case GIRL:
                    return true;

            }
        }
        return false;
    }

    /**
     * 钻石用户 高级及以上会员 且已登录
     */
    public static boolean DiamondUserIntercept(boolean isShow){
        // Passes true, so the login and payment prompts from that check appear whatever isShow is.
        if(!PayMentUserIntercept(true)){
            return false;
        }
        if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
            return true;
        }
        // Grades are compared by their codes, so any grade whose code is below VIP4's fails. The
        // held dialog is dismissed even when isShow is false.
        if(VipGradeEnum.getByCode(RuntimeData.getInstance().getUserInfo().getVipGrade()).getCode() < VipGradeEnum.VIP4.getCode()){
            if(diamondVipNeedDialog != null){
                diamondVipNeedDialog.dismiss();
                diamondVipNeedDialog = null;
            }
            if(!isShow){
                return false;
            }
            diamondVipNeedDialog = CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "该功能仅有钻石会员才能使用,升级一下吧！", "再看看", "马上升级", new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    MeetUtils.startActivity(VIPRechargeActivity.class);
                }

                @Override
                public void onCancleBtnClick() {
                }
            });
            return false;
        }
        return true;
    }

    /**
     * A logged-in user without a bound phone is sent to LoginActivity on its complete-info page
     * with pageType bindPhone. False means nothing was done, which includes the not-logged-in
     * case.
     */
    public static boolean BindPhoneNumberIntercept(){
        if(RuntimeData.getInstance().isLogin() && !UserInfoCheckUtil.IsBindPhoneNumber(RuntimeData.getInstance().getUserInfo())){
            Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), LoginActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("loginSwitchPage", LoginActivity.FRAGMENT_COMPLETEINFO);
            bundle.putString("pageType","bindPhone");
            intent.putExtras(bundle);
            MeetUtils.startActivity(intent);
            return true;
        }
        return false;
    }

}
