/*
 * Drives the chat tab inside MainActivity: a peer with a set nickname sends one IM text to a
 * cleared user, who then logs in to the app. The test finds rows in the conversation layout by
 * their visible text and checks the unread badge and the nickname. It then opens the chat and
 * awaits the unread total falling to zero, and opens the notice row. Last, it logs out and checks
 * that the tab badge and both rows are gone.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.NoticeActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B12/C1: the chat tab as the main screen hosts it: a message from another user shows in the
 * conversation list with its unread count; tapping it opens that chat, which marks it read and
 * clears the count. The server's notices show as the "系统通知" row, which opens the notice list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    /**
     * Goes two parents up from a matched text to the view treated as its row, which is what gets
     * clicked and searched for the badge.
     */
    private static View row(TextView text) {
        return (View) text.getParent().getParent();
    }

    @Test
    public void anIncomingMessageShowsUnreadAndOpeningItsChatReadsIt() throws Exception {
        UserInfo peer = chat.serverLogin("13900000011");
        // Runs while the peer owns the server session, so the nickname lands on the peer; the row
        // and the chat title then show it.
        server.<UserInfo>ok(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", "小蓝", cb));
        UserInfo me = chat.serverLogin("13900000012");
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.imLogin(peer.getTimIdentity());
        V2TIMManager.getInstance().sendC2CTextMessage("晚上好", me.getTimIdentity(), null);
        chat.appLogin(me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_chat).performClick();
        server.await(() -> main.findViewById(R.id.conversation_layout) != null);
        View list = main.findViewById(R.id.conversation_layout);
        // The message row alone is not enough: the notice-row click further down needs 系统通知
        // present as well.
        server.await(() -> ChatSupport.find(list, "晚上好") != null && ChatSupport.find(list, "系统通知") != null);
        View messageRow = row(ChatSupport.find(list, "晚上好"));
        // find matches the whole text, so this asserts a visible TextView reading exactly 1 inside
        // the message row.
        assertNotNull(ChatSupport.find(messageRow, "1"));
        assertNotNull(ChatSupport.find(messageRow, "小蓝"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_tab_chat_unread).getVisibility());

        messageRow.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(peer.getTimIdentity(), ((ChatInfo) intent.getSerializableExtra("chatInfo")).getId());
        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("小蓝", ((ChatLayout) opened.findViewById(R.id.chat_layout)).getTitleBar().getMiddleTitle().getText().toString());
        // Polls the IM unread total for me, and looks the row up again on every check rather than
        // reusing messageRow.
        server.await(() -> chat.conversationsUnread() == 0 && ChatSupport.find(row(ChatSupport.find(list, "晚上好")), "1") == null);

        row(ChatSupport.find(list, "系统通知")).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging out must hide the tab badge. The tab is then clicked again and its layout
        // fetched anew before checking that neither row remains for a guest.
        UserInfoHandleUtil.logout();
        server.await(() -> main.findViewById(R.id.tv_tab_chat_unread).getVisibility() == View.GONE);
        main.findViewById(R.id.tv_tab_chat).performClick();
        View guestList = main.findViewById(R.id.conversation_layout);
        server.await(() -> ChatSupport.find(guestList, "系统通知") == null && ChatSupport.find(guestList, "晚上好") == null);
    }
}
