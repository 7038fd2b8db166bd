/*
 * Shows a full-screen, centred account-deletion dialog from the dialog_account_destory layout and
 * reports the reason the user taps through a callback. createSettingDialog checks the context,
 * configures the dialog, registers clicks for four view ids and shows it.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.ToastUtil;

/**
 * Description：删除账号
 **/
public class AccountDestoryDialog {

     private static final String TAG = AccountDestoryDialog.class.getSimpleName();

     /**
      * Receives the reason chosen in the dialog, passed as one of the literal strings written in
      * the click handler.
      */
     public interface OnSelectDestoryReason {
          void onSelect(String value);
     }

     public AccountDestoryDialog() {

     }

     /**
      * 创建Alert
      *
      * @param context
      */
     public static void createSettingDialog(Context context, OnSelectDestoryReason reason) {
          // A null context makes the dialog impossible to build, so a toast takes its text from
          // RuntimeData's stored context and the method returns.
          if (context == null) {
               ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
               return;
          }
          LDialog dialog = new LDialog(context, R.layout.dialog_account_destory);
          dialog.with()
                  .setMaskValue(0.5f)// 弹框数值
                  .setHeightRatio(1)// 屏幕比列
                  .setWidthRatio(1)
                  .setGravity(Gravity.CENTER)// 显示位置
                  .setAnimationsStyle(R.style.dialog_translate) // 动画
                  .setBgColor(Color.TRANSPARENT)// 背景

                  .setOnClickListener((v, dialog1) -> {
                       // The two reason views pass their fixed text to the callback and then
                       // dismiss. Close and submit dismiss without calling it.
                       switch (v.getId()) {
                            case R.id.ivClose:
                                 dialog1.dismiss();
                                 break;
                            case R.id.tvNoPlay:
                                 reason.onSelect("不好玩");
                                 dialog1.dismiss();
                                 break;
                            case R.id.tvNoValue:
                                 reason.onSelect("无价值");
                                 dialog1.dismiss();
                                 break;
                            case R.id.tvSubmit:
                                 dialog1.dismiss();
                                 break;
                       }
                  }, R.id.ivClose, R.id.tvNoValue, R.id.tvNoPlay, R.id.tvSubmit)
                  .show();
     }

}
