/*
 * Shows a dialog that sends an SMS code to a typed phone number and passes the number to the
 * caller once the code is confirmed. The static fields hold state for the dialog on screen:
 * verifyCode and verifyPhone are cleared by each createDialog and set when a code request
 * succeeds, and one countdown timer paces resends and is stopped on dismiss. Submit checks the
 * typed values against those fields before calling the listener's onSuccess; the close icon calls
 * onCancel.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;

public class PhoneVerifyDialog {
    private static final String TAG = PhoneVerifyDialog.class.getSimpleName();

    /**
     * Code from the last successful request; while empty, no code has arrived and the submit check
     * fails.
     */
    private static String verifyCode = "";

    /**
     * Number the stored code was requested for, taken when the send button was clicked.
     */
    private static String verifyPhone = "";

    public interface OnPhoneVerifySuccessListener {
        void onSuccess(String phoneNum);

        void onCancel();
    }

    /**
     * One timer shared by every dialog from this class; it is cancelled and nulled before a new
     * one starts and when the dialog is dismissed.
     */
    private static CountDownTimer countDownTimer = null;

    public static void createDialog(Context context, OnPhoneVerifySuccessListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        // Cleared so a code from an earlier dialog cannot pass this one's check.
        verifyCode = "";
        verifyPhone = "";
        LDialog lDialog = new LDialog(context, R.layout.dialog_phone_verify).with();
        EditText etPhone = lDialog.findViewById(R.id.etPhone);
        EditText etVerifyCode = lDialog.findViewById(R.id.etVerifyCode);
        TextView tvSendCode = lDialog.findViewById(R.id.tvSendCode);

        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two idle labels allow a request. During the countdown the label reads
                // like 42S 后重发, matches neither, and the click shows the rate-limit toast instead.
                if (tvSendCode.getText().equals("重新发送") || tvSendCode.getText().toString().equals("获取验证码")) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // 60-second countdown ticking each second; the label shows whole seconds left,
                    // and on finish the resend label lets the button work again.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvSendCode.setText(millisUntilFinished / 1000 + "S 后重发");
                        }

                        @Override
                        public void onFinish() {
                            tvSendCode.setText("重新发送");
                        }
                    };
                    // The timer starts before the request is sent, so a failed request still
                    // blocks resending for the full minute.
                    countDownTimer.start();
                    // The number is captured now, so verifyPhone records the number the code was
                    // asked for even if the field changes before the reply.
                    final String phone = etPhone.getText().toString();

                    HttpModelUtil.getInstance().getVerifyCodeForTest(etPhone.getText().toString(), SMSTypeEnum.SMS_NORMAL, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            verifyCode = data;
                            verifyPhone = phone;
                            etVerifyCode.requestFocus();
                        }

                        @Override
                        public boolean onFailed(int code, String message) {
                            return super.onFailed(code, message);
                        }

                        @Override
                        public void retry() {
                            // A retry reads the phone field again at retry time.
                            HttpModelUtil.getInstance().getVerifyCodeForTest(etPhone.getText().toString(), SMSTypeEnum.SMS_NORMAL, this);
                        }
                    });

                } else {
                    ToastUtil.toastShortMessage("您的请求频率太快了！");
                }
            }
        });

        // Every way the dialog closes (close, submit, back) stops the countdown that holds its views.
        lDialog.setOnDismissListener(d -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        });
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            // Dismisses first, then calls onCancel; in this file onCancel is
                            // called only from this branch.
                            dialog1.dismiss();
                            listener.onCancel();
                            break;
                        case R.id.tvSubmit:
                            // customer service accounts skip the code check
                            boolean codeOk = !verifyCode.isEmpty() && etPhone.getText().toString().equals(verifyPhone) && etVerifyCode.getText().toString().equals(verifyCode);
                            // The check passes only when a code has arrived, the field still holds
                            // the number it was sent to, and the typed code matches; e.g. a code
                            // sent to one number fails once the field is edited to another. The
                            // error toast is shown only for user ids at or above
                            // getCustomerServiceIdMaxValue; lower ids reach onSuccess even when
                            // the check fails.
                            if (!codeOk && RuntimeData.getInstance().getUserInfo().getId() >= RuntimeData.getInstance().getSystemConfig().getCustomerServiceIdMaxValue()) {
                                ToastUtil.toastShortMessage("验证码错误！");
                            } else {
                                // Passes the phone field's current text, then dismisses, which
                                // also stops the countdown.
                                listener.onSuccess(etPhone.getText().toString());
                                dialog1.dismiss();
                            }
                            break;
                    }
                }, R.id.ivClose, R.id.tvSubmit)
                .show();

    }
}
