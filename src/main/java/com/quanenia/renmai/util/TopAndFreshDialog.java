/*
 * Shows a full-screen LDialog that prompts the user to refresh or pin their listings. The content
 * is set as HTML so the two action words render bold and red. The close icon only dismisses, while
 * the go button opens PublishProviderManagerActivity and then dismisses. With a null context a
 * toast is shown instead and no dialog is built.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.ui.activity.mine.PublishProviderManagerActivity;

public class TopAndFreshDialog {

    private static final String TAG = TopAndFreshDialog.class.getSimpleName();

    public static void createDialog(Context mContext) {
        if (mContext == null) {
            // The toast's string is loaded through RuntimeData's context because the context
            // passed in is the null one.
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(mContext, R.layout.dialog_top_and_fresh).with();
        ((TextView) (lDialog.findViewById(R.id.tvContent)))
                .setText(Html.fromHtml("如果想提升您的发布排名或靠前，可去<strong><font color='red'>刷新</font></strong>或<strong><font color='red'>置顶</font></strong>，" +
                        "让用户更快联系您成单或赚钱，还可以在我的-获取信用，让您的信息永远更先一步让用户看到。"));
        // Only ivClose and tvGO are registered below, so any other id falls through this switch
        // without effect.
        LDialog.DialogOnClickListener listener = (view, dialog) -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    dialog.dismiss();
                    break;
                case R.id.tvGO:
                    // Navigation is requested before the dialog is dismissed.
                    MeetUtils.startActivity(PublishProviderManagerActivity.class);
                    dialog.dismiss();
                    break;
            }
        };
        // Width and height ratios of 1.0 make the dialog span the whole screen, and the
        // transparent background leaves only the layout's own drawing visible.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(listener, R.id.ivClose, R.id.tvGO)
                .show();
    }
}
