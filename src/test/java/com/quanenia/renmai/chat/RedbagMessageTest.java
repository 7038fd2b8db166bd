package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.enums.RedbagStatusEnum;
import com.quanenia.renmai.common.enums.RedbagTypeEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.im.model.HttpModel;
import com.quanenia.renmai.ui.activity.ChatActivity;
import com.quanenia.renmai.ui.activity.mine.MineNickActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * C9: a paid red bag sent to me as a REDBAG custom message is drawn in the chat by its controller
 * (registered by ChatLayoutHelper); opening it in the accept dialog takes it on the server and the
 * bubble then shows it taken. A WeChat exchange request is drawn waiting; the peer accepts it (after
 * filling in a WeChat id through 立即完善) and the requester gets the peer's id in a copy bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class RedbagMessageTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    @Test
    public void aRedbagFromThePeerIsDrawnAndAcceptingItTakesItOnTheServer() throws Exception {
        // me is registered first and peer second, so the session belongs to the peer for the
        // nickname, balance and red-bag calls below.
        UserInfo me = chat.serverLogin("13900000022");
        UserInfo peer = chat.serverLogin("13900000021");
        server.<UserInfo>ok(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", "阿紫", cb));
        server.<String>ok(cb -> HttpModelUtil.getInstance().presentBalance(cb));
        Redbag redbag = server.ok(cb -> HttpModelUtil.getInstance().sendRedbag(me.getId(), 5, "恭喜发财", RedbagTypeEnum.CHAT_REDBAG, cb));
        // Pays 5 from the balance for the bag just created, its id passed as a string.
        server.<String>ok(cb -> HttpModelUtil.getInstance().payBalance(5d, PayForEnum.CHAT_REDBAG_SEND, "" + redbag.getId(), cb));
        // Only the local object changes; this status travels in the JSON sent below, not to the
        // server.
        redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.imLogin(peer.getTimIdentity());
        // The bag's JSON is nested as a string inside the message JSON, whose type is the REDBAG
        // code; the bytes are sent in UTF-8.
        String json = JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build());
        V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(StandardCharsets.UTF_8), me.getTimIdentity(), null);
        // Returns the server session to me before the app login, so the bag is taken as me.
        chat.serverLogin("13900000022");
        chat.appLogin(me);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity serves as host so that goWithInfo's started intent can be captured and
        // used to build ChatActivity.
        ToChatActivityUtil.goWithInfo(host, peer.getTimIdentity(), "peer", "");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ChatLayout layout = activity.findViewById(R.id.chat_layout);
        server.await(() -> ChatSupport.find(layout.getMessageLayout(), "恭喜发财") != null);

        ((View) ChatSupport.find(layout.getMessageLayout(), "恭喜发财").getParent().getParent()).performClick();
        // The click on the bubble's grandparent opens the dialog; its title joins the peer's
        // nickname with 的红包.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("阿紫的红包", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.btn_open).performClick();
        // The amount showing marks the open as finished; only then is the server's status checked.
        server.await(() -> dialog.findViewById(R.id.amount).getVisibility() == View.VISIBLE);
        assertEquals(RedbagStatusEnum.ACCEPTED.getCode(), server.<Redbag>ok(cb -> HttpModel.getInstance().getRedbagInfo(redbag.getId(), cb)).getStatus());
        server.await(() -> ChatSupport.texts(layout.getMessageLayout()).contains("已领取"));
    }

    /**
     * Same steps as at the start of the first test, for any IM id.
     */
    private static ChatActivity chatWith(String imId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToChatActivityUtil.goWithInfo(host, imId, "peer", "");
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aWeChatExchangeIsRequestedAndAcceptedAndTheRequesterGetsThePeersId() throws Exception {
        UserInfo peer = chat.serverLogin("13900000023");
        chat.serverLogin("13900000024");
        // The second serverLogin leaves me as the session user, so the WeChat id is set on me and
        // the returned user is me.
        UserInfo me = server.ok(cb -> HttpModelUtil.getInstance().editUserInfo("wxAccount", "wx_me", cb));
        chat.clearIm(peer.getTimIdentity(), me.getTimIdentity());
        chat.appLogin(me);

        ChatActivity activity = chatWith(peer.getTimIdentity());
        ChatLayout layout = activity.findViewById(R.id.chat_layout);
        activity.findViewById(R.id.tv_change_wx).performClick();
        // Clicking tv_change_wx sends the request; my own side must show it as both sent and
        // waiting.
        server.await(() -> ChatSupport.texts(layout.getMessageLayout()).contains("请求交换微信已发送"));
        server.await(() -> ChatSupport.texts(layout.getMessageLayout()).contains("待对方同意"));

        // The peer, with no WeChat id yet, agrees: 立即完善 opens the empty WeChat page, the typed id saves, 同意 then goes through.
        chat.serverLogin("13900000023");
        chat.appLogin(peer);
        Robolectric.buildActivity(MainActivity.class).setup();
        ChatLayout theirs = chatWith(me.getTimIdentity()).findViewById(R.id.chat_layout);
        // The accept button appears once the request message is drawn on the peer's side.
        server.await(() -> theirs.findViewById(R.id.btn_accept) != null);
        theirs.findViewById(R.id.btn_accept).performClick();
        // Accepting without a WeChat id brings up a dialog, whose tv_confirm leads to the WeChat
        // page.
        server.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Idling runs pending main-looper work, so the page start is recorded before the loop
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit;
        do { // MainActivity's start may have opened the profile completion first
            edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!new ComponentName(RuntimeEnvironment.getApplication(), MineNickActivity.class).equals(edit.getComponent()));
        // MineNickActivity serves as the WeChat page here, and its et_nickname field takes the id.
        MineNickActivity wxPage = Robolectric.buildActivity(MineNickActivity.class, edit).setup().get();
        ((EditText) wxPage.findViewById(R.id.et_nickname)).setText("wx_peer");
        wxPage.findViewById(R.id.tv_save).performClick();
        // The save counts as done once the stored user shows the new id; only then does the second
        // accept go through.
        server.await(() -> "wx_peer".equals(RuntimeData.getInstance().getUserInfo().getWxAccount()));
        theirs.findViewById(R.id.btn_accept).performClick();
        server.await(() -> ChatSupport.texts(theirs.getMessageLayout()).contains("您已同意"));

        // The requester gets the peer's WeChat id in a copy bubble.
        chat.serverLogin("13900000024");
        // Back as the requester, whose chat with the peer must draw the peer's id.
        chat.appLogin(me);
        ChatLayout mine = chatWith(peer.getTimIdentity()).findViewById(R.id.chat_layout);
        server.await(() -> ChatSupport.find(mine.getMessageLayout(), "wx_peer") != null);
        ((View) ChatSupport.find(mine.getMessageLayout(), "wx_peer").getParent()).findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // tv_copy next to the id puts it on the clipboard as the first item.
        assertEquals("wx_peer", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
