/*
 * Shows a dialog that can only be closed by its buttons, with a title, two HTML-formatted lines
 * and a horizontally scrolling list. It reports the button choice to an optional listener. The
 * shown dialog is stored in dialogNotCharge, which each close path clears, so isShowing can tell
 * other code whether it is still open.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.adapter.SplashAdapter;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.SizeLabel;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.ScollLinearLayoutManager;

public class NotRechargeDialog {

    private static final String TAG = NotRechargeDialog.class.getSimpleName();
    /**
     * Assigned after show and set back to null by each of the three buttons.
     */
    public static LDialog dialogNotCharge = null;

    public interface OnNotRechargeClickListener {
        /**
         * 取消充值
         */
        void cancle();
        /**
         * 继续充值
         */
        void confirm();
    }

    /**
     * 创建弹出框
     */
    public static void createDialog(final Context mContext, String title,String first_line, String second_line, String btnLeft, String btnRight,OnNotRechargeClickListener listener) {
        // Without a context nothing is shown and dialogNotCharge is left unchanged.
        if (mContext == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        final LDialog dialog = new LDialog(mContext, R.layout.dialog_not_recharge).with();
        ((TextView)dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView)dialog.findViewById(R.id.tvCancel)).setText(btnLeft);
        ((TextView)dialog.findViewById(R.id.tvContinue)).setText(btnRight);
        TextView tvFirstLine = dialog.findViewById(R.id.tvFirstLine);
        TextView tvSecondLine = dialog.findViewById(R.id.tvSecondLine);
        // The first line is parsed with SizeLabel(25) as the tag handler. The second uses the
        // default HTML parsing.
        tvFirstLine.setText(Html.fromHtml(first_line,null,new SizeLabel(25)));
        tvSecondLine.setText(Html.fromHtml(second_line));

        RecyclerView recyclerView=dialog.findViewById(R.id.mRecyclerView);
        SplashAdapter adapter=new SplashAdapter(mContext);
        recyclerView.setAdapter(adapter);
        final ScollLinearLayoutManager linearLayoutManager = new ScollLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts a smooth scroll toward position Integer.MAX_VALUE/2, which is 1073741823.
        recyclerView.smoothScrollToPosition(Integer.MAX_VALUE/2);
        // Made non-cancelable, so closing goes through the buttons registered below.
        dialog.setCancelable(false);
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1.0f)
                .setWidthRatio(1.0f)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()){
                        case R.id.tvCancel:
                            dialog1.dismiss();
                            dialogNotCharge = null;
                            if(listener != null)
                                listener.cancle();
                            break;
                        case R.id.tvContinue:
                            dialog1.dismiss();
                            dialogNotCharge = null;
                            if(listener != null)
                                listener.confirm();
                            break;
                        // The close icon clears the field but calls neither listener method.
                        case R.id.ivClose:
                            dialog1.dismiss();
                            dialogNotCharge = null;
                            break;
                    }
                }, R.id.tvCancel, R.id.tvContinue, R.id.ivClose)
                .show();
        // Assigned only after show, so isShowing sees the new dialog once this method returns.
        dialogNotCharge = dialog;
    }
    /**
     * True only while a dialog from createDialog is stored and still on screen.
     */
    public static boolean isShowing(){
        return dialogNotCharge != null && dialogNotCharge.isShowing();
    }
}
