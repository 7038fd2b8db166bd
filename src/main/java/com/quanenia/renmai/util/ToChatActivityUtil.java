/*
 * Starts chat screens: a single chat described by a ChatInfo, a private message screen keyed by
 * user id, and a customer service screen keyed by sender and receiver ids. The four-argument
 * goWithInfo refuses a chat with oneself when the id is numeric, then delegates to the
 * six-argument form, which packs the chat data into Intent extras for ChatActivity. Every method
 * adds FLAG_ACTIVITY_NEW_TASK and starts from the given Activity.
 */
package com.quanenia.renmai.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.CustomerServiceChatActivity;
import com.quanenia.renmai.ui.activity.MessengeerBottleChatActivity;

public class ToChatActivityUtil {
    /**
     * 跳转到聊天界面
     */
    public static void goWithInfo(Activity activity, String number, String chatName, String avatorUrl) {
        try {
            // The self-check applies only to numeric ids. For example, "1001" becomes 1001L and is
            // compared with the logged-in user's id. A non-numeric id throws
            // NumberFormatException, which is swallowed, so the chat still opens.
            Long numberL = Long.valueOf(number);
            if(numberL.equals(RuntimeData.getInstance().getUserInfo().getId())){
                ToastUtil.toastLongMessage("不能和自己聊天！");
                return;
            }
        } catch (NumberFormatException e) {

        }
       // Plain chats never carry the gold-service flag or a UserInfoOpen.
       goWithInfo(activity,number,chatName,avatorUrl,false,null);
    }

    public static void goWithInfo(Activity activity, String number, String chatName, String avatorUrl,boolean isGoldServiceChat,UserInfoOpen userInfoOpen){
        ChatInfo chatInfo = new ChatInfo();
        // 单聊类型
        chatInfo.setType(1);
        chatInfo.setId(number);
        chatInfo.setChatName(chatName);

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("avatorUrl",avatorUrl);
        intent.putExtra("isGoldServiceChat",isGoldServiceChat);
        // The boolean extra is always present to tell ChatActivity which case applies. The
        // "userInfoOpen" bundle is added only for gold-service chats, so it is absent otherwise.
        if(isGoldServiceChat){
            Bundle bundle = new Bundle();
            bundle.putParcelable("userInfoOpen",userInfoOpen);
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 跳转到私信聊天界面
     */
    public static void goPrivateChatWithInfo(Activity activity, String userId) {
        Intent intent = new Intent(activity, MessengeerBottleChatActivity.class);
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 跳转到客服消息界面
     */
    public static void goCustomerSerivceChat(Activity activity, Long senderId,Long receiverId){
        Intent intent = new Intent(activity, CustomerServiceChatActivity.class);
        intent.putExtra("senderId", senderId);
        intent.putExtra("receiverId", receiverId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
