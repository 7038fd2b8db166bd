/*
 * Drives the one-to-one chat screen against the in-process server and IM layer through
 * ChatSupport. Each test logs users in on the server, and the last login holds the server session.
 * Where IM is checked, it clears the pair's IM history, logs me into the app, and opens the chat
 * from a bare host activity. Checks then switch the IM login to the peer to read what arrived:
 * text, sticker and red-bag messages and their unread counts. The remaining checks cover follow,
 * report and block actions, the balance after a reward, and a chat that closes when the peer has
 * blocked me.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.quanenia.renmai.ui.activity.ReportActivity;

import com.dongtu.store.DongtuStore;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import java.util.List;

/**
 * C3: the one-to-one chat opened as ToChatActivityUtil opens it: a text sent there shows in the chat
 * and lands, unread, in the peer's conversation; the title bar's follow text follows the server.
 * Blocked users can't chat: checkChatLimit's NOT_ALLOW_CHAT closes the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    /**
     * Captures the intent goWithInfo starts and builds ChatActivity from it, since Robolectric
     * records started activities rather than launching them.
     */
    private ChatActivity open(UserInfo peer) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToChatActivityUtil.goWithInfo(host, peer.getId().toString(), "peer", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** A text in the shown popup (the more menu). */
    private static TextView popupText(String text) {
        // Popups sit in windows of their own, outside the activity's view tree, so every window
        // root is searched, starting from the last entry.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = ChatSupport.find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    @Test
    public void aSentTextShowsInTheChatAndUnreadInThePeersConversation() throws Exception {
        UserInfo peer = chat.serverLogin("13900000001");
        UserInfo me = chat.serverLogin("13900000002");
        // Called with both identities before anything is sent, so the counts read at the end come
        // from this test's messages.
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.appLogin(me);

        ChatActivity activity = open(peer);
        ChatLayout layout = activity.findViewById(R.id.chat_layout);
        // The follow label comes from the server, so the test waits for the unfollowed text before
        // tapping and for the followed text after.
        server.await(() -> "关注".contentEquals(layout.getTitleBar().getRightTitle().getText()));
        layout.getTitleBar().getRightTitle().performClick();
        server.await(() -> "已关注".contentEquals(layout.getTitleBar().getRightTitle().getText()));
        // The server must confirm the follow: attentionStatus answers 1 for the peer.
        assertEquals(Integer.valueOf(1), server.<Integer>ok(cb -> HttpModelUtil.getInstance().attentionStatus(peer.getId(),
                com.quanenia.renmai.enums.AttentionTypeEnum.NO, cb)));

        layout.getInputLayout().getInputText().setText("你好，在吗");
        // The send button is found by its text inside the input layout.
        ChatSupport.find(layout.getInputLayout(), "发送").performClick();
        server.await(() -> ChatSupport.texts(layout.getMessageLayout()).contains("你好，在吗"));

        // Opens the more popup; each item's text sits inside a clickable row, so the click goes to
        // the text's parent.
        layout.getTitleBar().getRightIcon().performClick();
        ((View) popupText("举报").getParent()).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen must get the peer's id as the long extra userId; 0, the default for a
        // missing extra, would fail the check.
        assertEquals(peer.getId().longValue(), report.getLongExtra("userId", 0));
        layout.getTitleBar().getRightIcon().performClick();
        ((View) popupText("拉黑").getParent()).performClick();
        // Blocking is confirmed only by the toast shown after the server answers.
        server.await(() -> "已拉黑，可以设置—黑名单中左滑移出！".equals(ShadowToast.getTextOfLatestToast()));

        // Reading the peer's side needs the IM login switched to the peer: there must be one
        // conversation, with me, one unread message, and my text last.
        chat.imLogin(peer.getTimIdentity());
        List<V2TIMConversation> theirs = chat.conversations();
        assertEquals(1, theirs.size());
        assertEquals(me.getTimIdentity(), theirs.get(0).getUserID());
        assertEquals(1, theirs.get(0).getUnreadCount());
        assertEquals("你好，在吗", theirs.get(0).getLastMessage().getTextElem().getText());
    }

    @Test
    public void aChatWithSomeoneWhoBlockedMeCloses() throws Exception {
        UserInfo me = chat.serverLogin("13900000002");
        UserInfo peer = chat.serverLogin("13900000001");
        // The peer logged in last, so the peer blocks me here; me then logs in again so the app's
        // session is mine.
        server.<String>ok(cb -> HttpModelUtil.getInstance().addBlackList(me.getId(), cb));
        chat.serverLogin("13900000002");
        chat.appLogin(me);

        ChatActivity activity = open(peer);
        // The chat-limit answer arrives asynchronously, so the test waits for the activity to
        // finish instead of checking right after setup.
        server.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortcutPhraseAStickerAndARewardReachThePeerAndTheServer() throws Exception {
        UserInfo peer = chat.serverLogin("13900000003");
        UserInfo me = chat.serverLogin("13900000004");
        // Runs in my session, the last login, before any payment; after the reward the balance
        // must read 7.0.
        server.<String>ok(cb -> HttpModelUtil.getInstance().presentBalance(cb));
        server.<SystemConfigClient>ok(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.appLogin(me);
        ChatActivity activity = open(peer);
        ChatLayout layout = activity.findViewById(R.id.chat_layout);

        layout.getInputLayout().getShortCutView().performClick();
        // The shortcut sheet is a dialog whose phrases arrive from the server, so the test waits
        // for the phrase before clicking its row.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.await(() -> ChatSupport.find(sheet, "很高兴认识你") != null);
        ((View) ChatSupport.find(sheet, "很高兴认识你").getParent()).performClick();
        server.await(() -> ChatSupport.texts(layout.getMessageLayout()).contains("很高兴认识你"));

        // The peer's last message must carry this sticker code in its custom data.
        DongtuStore.send("[dt_smile]");
        activity.findViewById(R.id.tv_gift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reward).performClick();
        server.await(() -> "打赏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is read back from the server after the reward; the 0.001 tolerance covers
        // double rounding.
        assertEquals(7.0, server.<UserInfo>ok(cb -> HttpModelUtil.getInstance().getUserInfo(cb)).getBalance(), 0.001);

        chat.imLogin(peer.getTimIdentity());
        V2TIMMessage last = chat.conversations().get(0).getLastMessage();
        // Two unread messages must reach the peer, and the last one carries the sticker code.
        assertEquals(2, chat.conversations().get(0).getUnreadCount());
        assertTrue(new String(last.getCustomElem().getData(), StandardCharsets.UTF_8).contains("[dt_smile]"));
    }

    /** The more panel's red bag: sent to the server, paid from the balance, then delivered to the peer. */
    @Test
    public void aRedbagFromTheMorePanelIsPaidAndReachesThePeer() throws Exception {
        UserInfo peer = chat.serverLogin("13900000005");
        UserInfo me = chat.serverLogin("13900000006");
        server.<String>ok(cb -> HttpModelUtil.getInstance().presentBalance(cb));
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.appLogin(me);
        ChatLayout layout = open(peer).findViewById(R.id.chat_layout);

        // The "+" opens the more panel inside the input layout, where the red-bag entry is found
        // by its text.
        ChatSupport.find(layout.getInputLayout(), "+").performClick();
        ChatSupport.find(layout.getInputLayout(), "红包").performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_redbag_amount)).setText("3");
        // Sending the amount 3 goes to the server first; its answer opens the pay dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_redbag_send).performClick();
        // The pay dialog is recognised as the latest dialog once it has the balance-pay button.
        server.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_balance).performClick();
        // Payment counts as done when that dialog stops showing.
        server.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        chat.imLogin(peer.getTimIdentity());
        String sent = new String(chat.conversations().get(0).getLastMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        // The JSON of the last custom message must carry the red-bag type code.
        assertEquals(CustomMessageType.REDBAG.getCode(), JsonUtil.fromJson(sent, CustomMessageBean.class).getMessageType());
    }
}
