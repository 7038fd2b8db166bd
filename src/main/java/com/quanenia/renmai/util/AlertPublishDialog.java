/*
 * Shows a full-screen, centred publish prompt from the dialog_alert_publish layout whose go button
 * opens PublishDialog's provider-or-help selection. createDialog checks the context, sets mask,
 * size, position, animation and a transparent background, then registers clicks for the close and
 * go views and shows the dialog.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.ToastUtil;

public class AlertPublishDialog {

    private static final String TAG = AlertPublishDialog.class.getSimpleName();


    public AlertPublishDialog() {

    }

    /**
     * 创建Alert
     *
     * @param context
     */
    public static void createDialog(Context context) {
        // With no context the dialog cannot be built, so the error toast takes its text from
        // RuntimeData's stored context instead.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_alert_publish);
        dialog.with()
                .setMaskValue(0.5f)// 弹框数值
                .setHeightRatio(1)// 屏幕比列
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)// 显示位置
                .setAnimationsStyle(R.style.dialog_translate) // 动画
                .setBgColor(Color.TRANSPARENT)// 背景

                .setOnClickListener((v, dialog1) -> {
                    switch (v.getId()) {
                        case R.id.ivClose:
                            dialog1.dismiss();
                            break;
                        // The follow-up dialog opens on RuntimeData's top activity rather than the
                        // context passed here, and this prompt is dismissed afterwards.
                        case R.id.tvGO:
                            PublishDialog.createSelectProviderOrHelp(RuntimeData.getInstance().getTopActivity());
                            dialog1.dismiss();
                            break;
                    }
                }, R.id.ivClose, R.id.tvGO)
                .show();
    }

}
