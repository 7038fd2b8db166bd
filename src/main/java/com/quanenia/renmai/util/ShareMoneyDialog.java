/*
 * Shows a full-screen promotional dialog that describes referral rewards. It has a close control
 * and a share control that opens InvitationActivity. The content is an HTML string rendered into
 * tvContent. Both controls are handled by one click callback, registered with LDialog for their
 * two ids.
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
import com.quanenia.renmai.ui.activity.InvitationActivity;

/**
 * 分享赚钱弹窗
 */

public class ShareMoneyDialog {
    private static final String TAG = ShareMoneyDialog.class.getSimpleName();

    public static void createDialog(Context context){
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        LDialog ldlHint = new LDialog(context, R.layout.dialog_share_money).with();

        //内容
        TextView textView  = ldlHint.findViewById(R.id.tvContent);
        // Html.fromHtml turns each font tag into a red span and each br into a line break, so the
        // five numbered rules appear on separate lines with the amounts highlighted.
        String text = "1. 分享到朋友圈、微信，用户点击链接成功注册得<font color='red'>5元</font>" +
                "<br/>2. 您分享的用户成为商家消费按每笔<font color='red'>10%</font>提成" +
                "<br/>3. 如果TA成为代理您获得<font color='red'>500元</font>可及时提现" +
                "<br/>4. 福利来了,全国诚招合伙人,赶紧报名认领，包你赢, <font color='red'>我的>合伙人</font>" +
                "<br/>5. 成为股东与平台同步成长获利,<font color='red'>我的>荣誉股东</font>";
        textView.setText(Html.fromHtml(text));

        ldlHint.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view,clickDialog)->{
                    // Only the ids passed after the lambda reach this switch. The share branch
                    // starts the invitation screen through MeetUtils before dismissing, so the new
                    // screen does not depend on this dialog's context.
                    switch (view.getId()){
                        case R.id.ivClose:
                            clickDialog.dismiss();
                            break;
                        case R.id.tvShare:
                            MeetUtils.startActivity(InvitationActivity.class);
                            clickDialog.dismiss();
                            break;
                    }
                },R.id.ivClose,R.id.tvShare)
                .show();
    }

}
