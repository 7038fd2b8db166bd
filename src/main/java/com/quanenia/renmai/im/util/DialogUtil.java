/*
 * Shows the red-packet accept dialog for a chat message. The dialog fills in the content, amount,
 * sender name and avatar from the Redbag and the message's sender. Tapping open calls
 * HttpModel.acceptRedbag. On success, the dialog shows the amount and the bill link and then tells
 * the caller's listener. Tapping close dismisses the dialog.
 */
package com.quanenia.renmai.im.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.R;
import com.quanenia.renmai.im.model.HttpModel;
import com.quanenia.renmai.im.model.ResponseCallBack;

/**
 * 接收红包弹框
 **/
public class DialogUtil {

    /**
     * Requires non-null data and messageInfo with a TIM message, because their fields are read
     * before any check. The listener fires only after the server accepts the red packet.
     */
    public static void createRedbagAcceptDialog(Context context,
                                                Redbag data,
                                                MessageInfo messageInfo,
                                                AcceptRedbagListener acceptRedbagListener) {
        if (context == null) {
            // no context to read the string from, fall back to the application context
            ToastUtil.toastShortMessage(TUIKit.getAppContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_redbag_accept).with();
        // This copy is what the network callback captures; inside onClick the parameter named
        // dialog hides the outer variable.
        LDialog dialogFinal = dialog;
        ((TextView) dialog.getView(R.id.content)).setText(data.getContent());
        ((TextView) dialog.getView(R.id.amount)).setText("¥ " + data.getAmount());
        ((TextView) dialog.getView(R.id.title)).setText(messageInfo.getTimMessage().getNickName() + "的红包");
        ((AsyncImageView) dialog.getView(R.id.avatar)).setUrl(messageInfo.getTimMessage().getFaceUrl()).load();
        // Clicks are delivered only for the two ids listed after the listener, btn_open and
        // btn_close.
        dialog.setMaskValue(0.5f)
                .setWidth(275)
                .setHeight(460)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog dialog) {
                        // Every tap on open sends a new accept request, since the button stays
                        // visible until a request succeeds.
                        if (v.getId() == R.id.btn_open) {
                            HttpModel.getInstance().acceptRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                                @Override
                                public void onSuccess(Redbag bean) {
                                    // On success, the open button is swapped for the amount and
                                    // the bill link, and the dialog stays on screen rather than
                                    // closing.
                                    dialogFinal.getView(R.id.btn_open).setVisibility(View.GONE);
                                    dialogFinal.getView(R.id.amount).setVisibility(View.VISIBLE);
                                    dialogFinal.getView(R.id.look_up_bill).setVisibility(View.VISIBLE);
                                    acceptRedbagListener.onSuccess();
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    // Shows the server's message as a long toast, then hands the
                                    // failure to the base handling and returns its result
                                    // unchanged.
                                    ToastUtil.toastLongMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // A retry resends the same red packet id with this same
                                    // callback, so success and failure are handled exactly as on
                                    // the first attempt.
                                    HttpModel.getInstance().acceptRedbag(data.getId(), this);
                                }
                            });
                        } else if (v.getId() == R.id.btn_close) {
                            // Dismisses through the click handler's own dialog parameter.
                            dialog.dismiss();
                        }
                    }
                }, R.id.btn_open, R.id.btn_close)
                .show();
    }

    /**
     * Implemented by the caller to react once a red packet has been accepted by the server.
     */
    public interface AcceptRedbagListener {
        void onSuccess();

    }
}
