/*
 * Draws the chat bubble for a red-packet custom message and keeps it in step with the server.
 * onDraw inflates the layout, attaches it to the message holder and hands off to synRedbagStatus.
 * synRedbagStatus paints the bubble from the local Redbag through fillData. While the status is
 * still waiting for acceptance or payment, it also asks the server for the current Redbag, stores
 * it in the message's local custom data and repaints. fillData chooses background, text colour and
 * status line from the status and from which side sent the message. It also installs a click
 * handler that lets only the receiver open the accept dialog for a waiting packet; a successful
 * accept runs the sync again on the same view.
 */
package com.quanenia.renmai.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.RedbagStatusEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.R;
import com.quanenia.renmai.im.model.HttpModel;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.im.util.DialogUtil;
import com.quanenia.renmai.im.util.MessageConvertUtil;

public class CustomRedbagTIMUIController {

    private static final String TAG = CustomRedbagTIMUIController.class.getSimpleName();


    public static void onDraw(ICustomMessageViewGroup parent, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        // The view is inflated without a parent and then handed to addMessageContentView, which is
        // what places it in the message row.
        View customView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_redbag, null, false);
        parent.addMessageContentView(customView);
        // The first paint uses the Redbag carried by the message, so the bubble shows at once,
        // before any network reply.
        synRedbagStatus(customView, data, messageInfo, chatLayout);
    }

    /**
     * Can run several times on one view: first paint, after a refresh, after a failed refresh,
     * after an accept. Each status branch therefore sets background, colours and status visibility
     * itself. An unknown status code (getByCode gives null) skips all styling but still sets the
     * content text and the click handler.
     */
    private static void fillData(View view, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        TextView content = view.findViewById(R.id.content);
        content.setText(data.getContent());
        TextView status = view.findViewById(R.id.status);
        LinearLayout linearLayout = view.findViewById(R.id.ll_background);
        RedbagStatusEnum redbagStatusEnum = RedbagStatusEnum.getByCode(data.getStatus());
        if (redbagStatusEnum != null) {
            int backgroundImg = R.drawable.chat_message_redbag_background_me;
            switch (redbagStatusEnum) {
                // Waiting to be accepted: a full-colour background on the sender's or receiver's
                // side, white text, and no status line.
                case WAITINT_ACCEPT: {
                    int buttonTextRes;
                    if (messageInfo.isSelf()) {
                        buttonTextRes = R.drawable.chat_message_redbag_background_me;
                    } else {
                        buttonTextRes = R.drawable.chat_message_redbag_background_peer;
                    }
                    linearLayout.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), buttonTextRes, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white, null));
                    status.setVisibility(View.GONE);
                }
                break;
                // Accepted: the sender sees the _peer string and the receiver sees the plain one,
                // on the light background with translucent text.
                case ACCEPTED: {
                    int buttonTextRes;
                    if (messageInfo.isSelf()) {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_me;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_accepted_peer));
                    } else {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_peer;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_accepted));
                    }
                    linearLayout.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), buttonTextRes, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                }
                break;
                case REFUSE: {
                    int buttonTextRes;
                    if (messageInfo.isSelf()) {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_me;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_refused_peer));
                    } else {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_peer;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_refused));
                    }
                    linearLayout.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), buttonTextRes, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                }
                break;
                // Expired shows the same status string to both sides; only the background depends
                // on the side.
                case EXPEIRED: {
                    int buttonTextRes;
                    if (messageInfo.isSelf()) {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_me;
                    } else {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_peer;
                    }
                    status.setText(IMManager.context.getResources().getText(R.string.redbag_status_expired));
                    linearLayout.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), buttonTextRes, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                }
                break;
                // Waiting for payment uses a literal status text rather than a string resource,
                // with the light background.
                case WAITINT_PAY: {
                    int buttonTextRes;
                    if (messageInfo.isSelf()) {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_me;
                    } else {
                        buttonTextRes = R.drawable.chat_message_redbag_background_light_peer;
                    }
                    status.setText("待支付");
                    linearLayout.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), buttonTextRes, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                }
                break;

            }
        }

        // The handler captures the status painted in this call, and each fillData call replaces
        // it. A click therefore acts on the latest paint: after a refresh returns ACCEPTED, the
        // receiver gets the toast instead of the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender's own bubble ignores clicks.
                if (messageInfo.isSelf()) {
                    return;
                }
                // A null status (unknown code) also fails this check, so it shows the toast too.
                if (redbagStatusEnum != RedbagStatusEnum.WAITINT_ACCEPT) {
                    ToastUtil.toastShortMessage(IMManager.context.getString(R.string.redbag_not_can_accept));
                    return;
                }
                // The dialog opens on the current top activity. On success, the sync gets the same
                // data object: it repaints from it and, if its status still reads as waiting, asks
                // the server for the current state.
                DialogUtil.createRedbagAcceptDialog(RuntimeData.getInstance().getTopActivity(), data, messageInfo, new DialogUtil.AcceptRedbagListener() {
                    @Override
                    public void onSuccess() {
                        synRedbagStatus(view, data, messageInfo, chatLayout);
                    }
                });
            }
        });

    }


    /**
     * Only the two waiting states can still change on the server, so only they trigger
     * getRedbagInfo. Any other status (accepted, refused, expired) is painted once with no
     * request.
     */
    private static void synRedbagStatus(View customView, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        fillData(customView, data, messageInfo, chatLayout);
        if (data.getStatus() == RedbagStatusEnum.WAITINT_ACCEPT.getCode() ||
                data.getStatus() == RedbagStatusEnum.WAITINT_PAY.getCode()) {
            HttpModel.getInstance().getRedbagInfo(data.getId(), new ResponseCallBack<Redbag>() {
                @Override
                public void onSuccess(Redbag redbag) {
                    // The message's custom bean is rebuilt and its content replaced with the fresh
                    // Redbag JSON. That bean is then written back as the message's local custom
                    // data, so the newer status travels with the message.
                    CustomMessageBean customMessageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                    customMessageBean.setMessageContent(JsonUtil.toJson(redbag));
                    messageInfo.getTimMessage().setLocalCustomData(JsonUtil.toJson(customMessageBean));
                    fillData(customView, redbag, messageInfo, chatLayout);
                }

                @Override
                public boolean onFailed(int code, String message) {
                    // On failure, the bubble is repainted from the original data before the base
                    // class handles the error.
                    fillData(customView, data, messageInfo, chatLayout);
                    return super.onFailed(code, message);
                }

                @Override
                public void retry() {
                    // Retry sends the same request again and reuses this callback object, so its
                    // success and failure handling still apply.
                    HttpModel.getInstance().getRedbagInfo(data.getId(), this);
                }
            });
        }
    }

}
