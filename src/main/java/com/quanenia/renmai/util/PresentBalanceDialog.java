/*
 * Two full-screen dialogs around a balance grant. The first waits for a tap on its background,
 * asks the server for the grant and, on success, opens the second, which only confirms and closes.
 * Both show a toast and return when context is null.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;

public class PresentBalanceDialog {
    private static final String TAG = PresentBalanceDialog.class.getSimpleName();


    public static void createWaitOpenDialog(Context context) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_present_balance);

        LDialog lDialog = dialog.with();

        // Clicks come only from the close icon and the background image.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog3) -> {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            dialog3.dismiss();
                            break;
                        case R.id.ivBackground:
                            // On success, toasts the server's string, opens the confirmation
                            // dialog on the same context, then dismisses this one. On failure it
                            // shows the server message and leaves this dialog open for another
                            // tap. retry resends with this same callback.
                            HttpModelUtil.getInstance().presentBalance(new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.toastShortMessage(data);
                                    createHasOpenDialog(context);
                                    dialog3.dismiss();
                                }

                                @Override
                                public boolean onFailed(int code, String message) {
                                    ToastUtil.toastShortMessage(message);
                                    return super.onFailed(code, message);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().presentBalance(this);
                                }
                            });
                            break;
                    }
                }, R.id.ivClose, R.id.ivBackground)
                .show();

    }

    /**
     * Built the same way as the first dialog but from the confirmation layout; it needs only a
     * context.
     */
    public static void createHasOpenDialog(Context context) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_present_balance_open);

        LDialog lDialog = dialog.with();

        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog3) -> {
                    // Both bound icons only dismiss the dialog; the chat icon starts nothing in
                    // this code.
                    switch (view.getId()) {
                        case R.id.ivClose:
                            dialog3.dismiss();
                            break;
                        case R.id.ivChat:
                            dialog3.dismiss();
                            break;
                    }
                }, R.id.ivClose, R.id.ivChat)
                .show();
    }
}
