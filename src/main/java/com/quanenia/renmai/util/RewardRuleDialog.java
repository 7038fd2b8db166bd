/*
 * Shows the reward-rules dialog: an LDialog built from dialog_reward_rule, centred, with mask 0.5
 * and width ratio 0.85. The close icon and the go button both only dismiss it.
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
 * 悬赏规则弹窗（设置悬赏页的“悬赏规则”），只有关闭按钮
 */
public class RewardRuleDialog {

    public static void createSettingDialog(Context context) {
        // With no context there is nothing to show a dialog in, so the message is resolved through
        // RuntimeData's stored context and no dialog is built.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // Both ids get the same listener, so either tap only dismisses the dialog.
        new LDialog(context, R.layout.dialog_reward_rule).with()
                .setMaskValue(0.5f)
                .setWidthRatio(0.85)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog) -> dialog.dismiss(), R.id.ivClose, R.id.tvGO)
                .show();
    }
}
