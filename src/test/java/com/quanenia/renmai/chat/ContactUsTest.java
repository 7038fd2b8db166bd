/*
 * Checks the contact-us page end to end. A customer-service account, read from the server's system
 * config, sends one IM text to a fresh user, who is then logged in to the app. The page must show
 * the config's phone text and an unread count of 1, and its online-service row must start
 * ChatActivity for that account.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.mine.MineContactUsActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C8: contact us shows the server's contact config and the unread count of the customer-service
 * conversation; 在线客服 opens the chat with the customer-service IM account.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Declared before chat, so it is already assigned when the next initializer passes it to
     * ChatSupport.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    @Test
    public void showsTheConfigAndUnreadAndOpensTheCustomerServiceChat() throws Exception {
        UserInfo me = chat.serverLogin("13900000051");
        String service = server.<SystemConfigClient>ok(cb -> HttpModelUtil.getInstance().getSystemConfig(cb)).getCustomerServiceAccounts().get(0);
        // Deleting both users' conversations first makes the single text below the only unread
        // message, so the badge reads exactly 1.
        chat.clearIm(me.getTimIdentity(), service);
        chat.imLogin(service);
        V2TIMManager.getInstance().sendC2CTextMessage("您好，这里是客服", me.getTimIdentity(), null);
        // Comes after the IM send because appLogin waits for the IM login to move from the service
        // account to me.
        chat.appLogin(me);

        MineContactUsActivity activity = Robolectric.buildActivity(MineContactUsActivity.class).setup().get();
        server.await(() -> ChatSupport.texts(activity.findViewById(R.id.tv_phone)).contains("400-000-0000")
                && activity.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);
        assertEquals("1\n", ChatSupport.texts(activity.findViewById(R.id.tv_unread)));

        activity.findViewById(R.id.ll_online_service).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(service, ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
    }
}
