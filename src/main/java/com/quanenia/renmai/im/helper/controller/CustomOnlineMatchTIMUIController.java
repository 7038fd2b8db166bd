/*
 * Renders a match card for another user, with a status line, an avatar and three action buttons.
 * The status text depends on the user's gender: for BOY it names the VIP grade, and for GIRL it
 * says whether the user is certified. The detail button posts the user id on RxBus, and the
 * greeting button sends a fixed text message through the chat layout. The contact button opens a
 * confirm dialog. On confirm, it asks the server to send an SMS reminder and toasts the reply or
 * the error.
 */
package com.quanenia.renmai.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.VipGradeEnum;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.IMManager;
import com.quanenia.renmai.im.R;
import com.quanenia.renmai.im.model.HttpModel;
import com.quanenia.renmai.im.model.ResponseCallBack;

public class CustomOnlineMatchTIMUIController {
    private static final String TAG = CustomOnlineMatchTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, UserInfo userInfo, MessageInfo msg, ChatLayout chatLayout) {
        // Inflated with the context stored on IMManager rather than the top activity.
        View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_online_match, null, false);
        parent.addMessageContentView(view);
        fillData(view, userInfo, msg, chatLayout);
    }

    private static void fillData(View view, UserInfo data, MessageInfo msg, ChatLayout chatLayout) {
        TextView detail = view.findViewById(R.id.btn_detail);
        TextView hello = view.findViewById(R.id.btn_hello);
        TextView contact = view.findViewById(R.id.btn_contact);
        TextView vipDesc = view.findViewById(R.id.vip_desc);

        TextView vip_grade = view.findViewById(R.id.vip_grade);

        // Gender decides what goes into vipDesc. For a gender that is neither BOY nor GIRL, both
        // the grade label and vipDesc keep their layout defaults. For BOY, the grade code maps
        // through VipGradeEnum to its description, which is shown inside full-width quotes.
        if (GenderEnum.getByValue(data.getGender()) == GenderEnum.BOY) {
            vip_grade.setVisibility(View.VISIBLE);
            vipDesc.setText("他的身份是“" + VipGradeEnum.getByCode(data.getVipGrade()).getDesc() + "”");
        } else if (GenderEnum.getByValue(data.getGender()) == GenderEnum.GIRL) {
            vip_grade.setVisibility(View.GONE);
            // Any value other than 0 counts as certified.
            if (data.getHasCertificate() == 0) {
                vipDesc.setText("她是尚未实名用户，如涉及费用请谨慎！");
            } else {
                vipDesc.setText("她是已实名用户，祝你们沟通愉快！");
            }
        }

        AsyncImageView avatarImageView = view.findViewById(R.id.avatar);
        // The avatar URL comes from the IM message itself, not from the user info payload.
        avatarImageView.setUrl(msg.getTimMessage().getFaceUrl()).load();

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().send(Constants.LOOK_USER_DETAIL, data.getId());
            }
        });
        hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The greeting is a fixed string, sent as an ordinary text message into the
                // current conversation.
                MessageInfo messageInfo = MessageInfoUtil.buildTextMessage("收到了您的见面邀约，可以聊聊吗~");
                chatLayout.sendMessage(messageInfo, false);
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示",
                        "系统会发一条提醒Ta上线的短信！每次消耗2个麦粒。", "暂不", "提醒", new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // Reached only after the user confirms; the cancel handler below
                                // does nothing.
                                HttpModel.getInstance().sendSMSNotifyOnline(data.getId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Here data is the server's reply string, which shadows
                                        // the outer UserInfo; it is shown as-is.
                                        ToastUtil.toastShortMessage(data);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String message) {
                                        ToastUtil.toastShortMessage(message);
                                        // Shows the server message, then leaves the return value
                                        // to the ResponseCallBack base behaviour.
                                        return super.onFailed(code, message);
                                    }

                                    @Override
                                    public void retry() {
                                        // Reissues the request with this same callback, so a
                                        // retried call reports through the same toasts. data here
                                        // is the outer UserInfo, because retry has no parameter
                                        // that shadows it.
                                        HttpModel.getInstance().sendSMSNotifyOnline(data.getId(), this);
                                    }
                                });
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
            }
        });
    }
}
