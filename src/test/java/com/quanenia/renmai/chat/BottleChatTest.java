/*
 * Runs two drift-bottle chat cases against the in-process server. Each test logs me and the peer
 * in on the server. The peer's session, being the last login, posts one message to me through the
 * Retrofit API. The chat is then opened as the app would open it, from a bare host activity. The
 * text case checks that the message stays hidden until tapped and that a typed reply is stored on
 * the server. The picture case checks that the preview's result removes the seen picture from the
 * list.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.PrivateMessage;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.ui.activity.MessengeerBottleChatActivity;
import com.quanenia.renmai.ui.activity.MessengerBottleImagePreviewActivity;
import com.quanenia.renmai.util.ToChatActivityUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * C5: the drift-bottle chat opened as ToChatActivityUtil opens it: the peer's message shows only
 * while it is being read (tap, 10 s); a reply reaches the server; the peer's picture is seen once.
 */
@RunWith(RobolectricTestRunner.class)
public class BottleChatTest {

    /**
     * ChatSupport is built with this rule instance, so both work against the same server.
     */
    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    /** Me logged in again on the server and in the app, the bottle chat with peer opened as the app opens it, its one message laid out. */
    private MessengeerBottleChatActivity openWith(UserInfo me, UserInfo peer) throws Exception {
        // The peer logged in after me and so holds the server session; logging me in again makes
        // it mine, and the app login then matches it.
        chat.serverLogin(me.getMobile());
        chat.appLogin(me);
        // The host only captures the intent ToChatActivityUtil starts, because Robolectric records
        // started activities instead of launching them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToChatActivityUtil.goPrivateChatWithInfo(host, peer.getId().toString());
        MessengeerBottleChatActivity activity = Robolectric.buildActivity(MessengeerBottleChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Exactly one row means the message sent before opening is shown; the tests then read row
        // 0.
        server.await(() -> ChatSupport.laidOut(activity.findViewById(R.id.rl_recycler)).getChildCount() == 1);
        return activity;
    }

    @Test
    public void thePeersMessageShowsWhileReadAndTheReplyReachesTheServer() throws Exception {
        UserInfo me = chat.serverLogin("13900000061");
        UserInfo peer = chat.serverLogin("13900000062");
        // The peer logged in last, so this message goes from the peer to me.
        RetrofitManager.getInstance().getServer().sendPrivateMessageText(me.getId(), "瓶子里的信").blockingFirst();
        MessengeerBottleChatActivity activity = openWith(me, peer);
        RecyclerView list = activity.findViewById(R.id.rl_recycler);
        QMUIQQFaceView text = list.getChildAt(0).findViewById(R.id.text_content_peer);
        // Before any tap, the peer's row must not contain the text.
        assertEquals(false, String.valueOf(text.getText()).contains("瓶子里的信"));
        text.performClick();
        // Advances the main looper's clock by 500 ms, well inside the read time, so the text must
        // now show in full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("瓶子里的信", String.valueOf(text.getText()));

        ((EditText) activity.findViewById(R.id.et_input)).setText("收到");
        activity.findViewById(R.id.btn_send).performClick();
        // A second row holding my text in the myself view means the reply was added after the
        // peer's message.
        server.await(() -> ChatSupport.laidOut(list).getChildCount() == 2
                && "收到".equals(String.valueOf(((QMUIQQFaceView) list.getChildAt(1).findViewById(R.id.text_content_myself)).getText())));
        // The session is looked up by the peer's id; the first entry of page 1 must be the reply.
        String session = RetrofitManager.getInstance().getServer().privateChatSessionInfo(peer.getId()).blockingFirst().getData().getSessionId();
        List<PrivateMessage> messages = RetrofitManager.getInstance().getServer().myPrivateMessageList(session, 1).blockingFirst().getData().getMessageList();
        assertEquals("收到", messages.get(0).getContent());
    }

    @Test
    public void thePeersPictureIsSeenOnceInThePreview() throws Exception {
        UserInfo me = chat.serverLogin("13900000063");
        UserInfo peer = chat.serverLogin("13900000064");
        // The picture's URL is built on the running server's base URL.
        RetrofitManager.getInstance().getServer().sendPrivateMessagePic(me.getId(), server.server.baseUrl() + "files/a.png").blockingFirst();
        MessengeerBottleChatActivity activity = openWith(me, peer);
        RecyclerView list = activity.findViewById(R.id.rl_recycler);
        // Tapping the image only records the preview's intent, so the preview is built from that
        // intent by hand.
        list.getChildAt(0).findViewById(R.id.layout_image).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        MessengerBottleImagePreviewActivity preview = Robolectric.buildActivity(MessengerBottleImagePreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.image).performClick();
        // Hands the preview's result code and intent back to the chat as its activity result; the
        // chat must then drop the seen picture, leaving no rows.
        shadowOf(activity).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(0, ChatSupport.laidOut(list).getChildCount());
    }
}
