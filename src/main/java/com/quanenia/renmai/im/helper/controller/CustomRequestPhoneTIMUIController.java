/*
 * Draws the chat bubble for a request to exchange a phone number or WeChat contact, modelled as a
 * Redbag whose type picks the icon. The sender sees a "sent" panel; the receiver sees the request
 * panel with accept and refuse buttons. synRedbagStatus paints from the message's Redbag and,
 * while the status is still waiting, refreshes it from the server and stores it in the message's
 * local custom data. The accept and refuse buttons call the server and, on success, pass the
 * returned Redbag back into synRedbagStatus. If accepting fails because WeChat info must first be
 * completed, a dialog can post a bus event to open that page.
 */
package com.quanenia.renmai.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.RedbagStatusEnum;
import com.quanenia.renmai.common.enums.RedbagTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.R;
import com.quanenia.renmai.im.model.HttpModel;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.im.util.MessageConvertUtil;

public class CustomRequestPhoneTIMUIController {

    private static final String TAG = CustomRequestPhoneTIMUIController.class.getSimpleName();


    public static void onDraw(ICustomMessageViewGroup parent, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        View customView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_request_phone, null, false);
        // The view is attached to the holder before the first paint, which uses the Redbag from
        // the message.
        parent.addMessageContentView(customView);
        synRedbagStatus(customView, data, messageInfo, chatLayout);
    }

    /**
     * Sets up the panels for the sender or receiver first and then applies the status switch. The
     * order matters: the receiver branch makes the buttons visible, and the final-state cases
     * below hide them again. Swapping the two blocks would leave the buttons showing on answered
     * requests.
     */
    private static void fillData(View view, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        RelativeLayout rl_send = view.findViewById(R.id.rl_send);
        LinearLayout linearLayout = view.findViewById(R.id.ll_background);
        TextView tv_send_msg = view.findViewById(R.id.tv_send_msg);
        TextView btn_refuse = view.findViewById(R.id.btn_refuse);
        TextView btn_accept = view.findViewById(R.id.btn_accept);
        TextView content = view.findViewById(R.id.content);
        ImageView pic = view.findViewById(R.id.pic);
        if (messageInfo.getTimMessage().isSelf()) {
            linearLayout.setVisibility(View.GONE);
            rl_send.setVisibility(View.VISIBLE);
            // A type that is neither contact nor WeChat leaves the content, icon and sent text as
            // the layout or an earlier paint left them.
            if (RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.CONTACT_REDBAG) {
                content.setText(data.getContent());
                pic.setImageResource(R.drawable.icon_chat_phone);
                tv_send_msg.setText("请求交换手机号已发送");
            } else  if (RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.WX_REDBAG) {
                content.setText(data.getContent());
                pic.setImageResource(R.drawable.icon_chat_vx);
                tv_send_msg.setText("请求交换微信已发送");
            }
            btn_accept.setVisibility(View.GONE);
            btn_refuse.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the room taken by rl_send in the layout, while the sender's branch
            // removes linearLayout fully with GONE.
            rl_send.setVisibility(View.INVISIBLE);
            if (RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.CONTACT_REDBAG) {
                content.setText(data.getContent());
                pic.setImageResource(R.drawable.icon_chat_phone);
            } else if (RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.WX_REDBAG) {
                content.setText(data.getContent());
                pic.setImageResource(R.drawable.icon_chat_vx);
            }
            btn_accept.setVisibility(View.VISIBLE);
            btn_refuse.setVisibility(View.VISIBLE);
        }
        TextView status = view.findViewById(R.id.status);
        // A null status (unknown code) skips the switch, so a receiver keeps the accept and refuse
        // buttons shown by the side block. A WAITINT_PAY status matches no case either, so the
        // status line keeps its prior text and visibility.
        RedbagStatusEnum redbagStatusEnum = RedbagStatusEnum.getByCode(data.getStatus());
        if (redbagStatusEnum != null) {
            switch (redbagStatusEnum) {
                // The sender gets a visible waiting note. The receiver's note text is set but
                // hidden, and the buttons stay available.
                case WAITINT_ACCEPT: {
                    if (messageInfo.isSelf()) {
                        status.setText("待对方同意");
                        status.setVisibility(View.VISIBLE);
                    } else {
                        status.setVisibility(View.GONE);
                        status.setText("待您同意");
                        btn_accept.setVisibility(View.VISIBLE);
                        btn_refuse.setVisibility(View.VISIBLE);
                    }


                }
                break;
                // Accepted, refused and expired are final, so every one of these cases hides both
                // buttons. Only the wording depends on the side.
                case ACCEPTED: {
                    if (messageInfo.isSelf()) {
                        status.setText("对方已同意");
                    } else {
                        status.setText("您已同意");
                    }
                    status.setVisibility(View.VISIBLE);

                    btn_accept.setVisibility(View.GONE);
                    btn_refuse.setVisibility(View.GONE);
                }
                break;
                case REFUSE: {
                    if (messageInfo.isSelf()) {
                        status.setText("对方已拒绝");
                    } else {
                        status.setText("您已拒绝");
                    }
                    status.setVisibility(View.VISIBLE);

                    btn_accept.setVisibility(View.GONE);
                    btn_refuse.setVisibility(View.GONE);
                }
                break;
                case EXPEIRED: {
                    status.setText(IMManager.context.getResources().getText(R.string.redbag_status_expired));
                    status.setVisibility(View.VISIBLE);

                    btn_accept.setVisibility(View.GONE);
                    btn_refuse.setVisibility(View.GONE);
                }
                break;

            }
        }

        // Accept sends the request's id. On success, the server's Redbag goes through
        // synRedbagStatus. For example, a returned ACCEPTED status repaints as accepted and makes
        // no further request.
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpModel.getInstance().acceptRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                    @Override
                    public void onSuccess(Redbag redbag) {
                        synRedbagStatus(view, redbag, messageInfo, chatLayout);
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        // The complete-WeChat-info code opens a two-button dialog showing the
                        // server message. Confirm posts TO_EDIT_PERSON_WX_PAGE on RxBus, and
                        // cancel does nothing. Any other code only shows a toast, and both paths
                        // then defer to the base class.
                        if (code == ResponseExceptionEnum.TO_COMPLETE_WX_INFO.getCode()) {
                            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", message,
                                    "暂不", "立即完善", new CommonDialogUtil.OnTwoBtnListener() {
                                        @Override
                                        public void onConfirmBtnClick() {
                                            // bus event asking to complete the WeChat info
                                            RxBus.get().send(Constants.TO_EDIT_PERSON_WX_PAGE);
                                        }

                                        @Override
                                        public void onCancleBtnClick() {
                                        }
                                    });
                        } else {
                            ToastUtil.toastShortMessage(message);
                        }
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        // Retry repeats the accept for the same id with this same callback.
                        HttpModel.getInstance().acceptRedbag(data.getId(), this);
                    }
                });
            }
        });
        // Refuse works like accept, but any failure only shows the server message as a toast.
        btn_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpModel.getInstance().refuseRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                    @Override
                    public void onSuccess(Redbag redbag) {
                        synRedbagStatus(view, redbag, messageInfo, chatLayout);
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        ToastUtil.toastShortMessage(message);
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        HttpModel.getInstance().refuseRedbag(data.getId(), this);
                    }
                });
            }
        });
    }


    /**
     * Same flow as in the red-packet controller: paint now, then, for the two waiting states only,
     * fetch the server's current Redbag. The buttons call this with the server's reply, so a final
     * status ends the chain here.
     */
    private static void synRedbagStatus(View customView, Redbag data, MessageInfo messageInfo, ChatLayout chatLayout) {
        fillData(customView, data, messageInfo, chatLayout);
        if (data.getStatus() == RedbagStatusEnum.WAITINT_ACCEPT.getCode() ||
                data.getStatus() == RedbagStatusEnum.WAITINT_PAY.getCode()) {
            HttpModel.getInstance().getRedbagInfo(data.getId(), new ResponseCallBack<Redbag>() {
                @Override
                public void onSuccess(Redbag redbag) {
                    // The refreshed Redbag is written into the message's custom bean as its local
                    // custom data, so the newer status stays with the message.
                    CustomMessageBean customMessageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                    customMessageBean.setMessageContent(JsonUtil.toJson(redbag));
                    messageInfo.getTimMessage().setLocalCustomData(JsonUtil.toJson(customMessageBean));
                    fillData(customView, redbag, messageInfo, chatLayout);
                }

                @Override
                public boolean onFailed(int code, String message) {
                    // On a failed refresh, the bubble is repainted from the original data, which
                    // keeps the buttons as they were.
                    fillData(customView, data, messageInfo, chatLayout);
                    return super.onFailed(code, message);
                }

                @Override
                public void retry() {
                    // Retry repeats the lookup with this same callback.
                    HttpModel.getInstance().getRedbagInfo(data.getId(), this);
                }
            });
        }
    }


}
