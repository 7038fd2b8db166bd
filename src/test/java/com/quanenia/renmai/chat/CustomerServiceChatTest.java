/*
 * Sets up a customer-service session on the server: a user writes to a staff account and pays for
 * a VIP order and a balance charge. The staff account is then bound to customer service and logged
 * in to the app. The test opens the second page of the chat tab and checks the single session row,
 * then opens CustomerServiceChatActivity from that row's intent. There it reads the user-info
 * dialog and sends a reply through the keyboard's send action. Last, it reads the session back
 * from the server.
 */
package com.quanenia.renmai.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanenia.renmai.MainActivity;
import com.quanenia.renmai.R;
import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.CustomerServiceMessageSessionList;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.stub.server.PaymentNotice;
import com.quanenia.renmai.ui.activity.CustomerServiceChatActivity;
import com.quanenia.renmai.ui.fragment.chat.FragmentChatCustomerServiceMessageSession;
import com.quanenia.renmai.ui.fragment.root.FragmentChat;
import com.quanenia.renmai.util.HttpModelUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * B12/C2/C4: a user bound to customer service gets the "聚合消息" tab; it lists the session a user
 * opened by writing to them, with its unread count; the session opens the customer-service chat,
 * which shows the user's message and 用户信息 (online, credit, VIP grade, recharges, no place reported), marks it read and sends the reply to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Rule
    public ChatSupport chat = new ChatSupport(server);

    @Test
    public void theSessionOfAUserOpensTheCustomerServiceChatWhereTheReplyIsSent() throws Exception {
        UserInfo user = chat.serverLogin("13900000031");
        UserInfo staff = chat.serverLogin("13900000032");
        // serverLogin on an already registered number switches the server session back to the
        // user, so the message and payments below are made as the user.
        chat.serverLogin("13900000031");
        // Calls the server API directly and blocks on blockingFirst, so the message exists before
        // the staff logs in.
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageText(user.getId(), staff.getId(), "我想咨询会员").blockingFirst();
        RetrofitManager.getInstance().getServer().alipay(88d, 0d, PayForEnum.VIP_DIAMOND.getCode(), "").blockingFirst();
        RetrofitManager.getInstance().getServer().alipay(30d, 0d, PayForEnum.CHARGE_BALANCE.getCode(), "").blockingFirst();
        // Both orders are marked paid; the expected 总充值 of 30.0 below counts only the 30 balance
        // charge, not the 88 VIP order.
        PaymentNotice.markOrdersPaid(server.server, user.getId());
        chat.serverLogin("13900000032");
        // The returned user carries the new binding flag and replaces staff, so appLogin stores
        // the bound account.
        staff = server.ok(cb -> HttpModelUtil.getInstance().editUserInfo("isBindToCustomerService", "1", cb));
        chat.appLogin(staff);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_chat).performClick();
        server.await(() -> main.findViewById(R.id.conversation_layout) != null);
        // The first FragmentChat among MainActivity's fragments; get() throws if none is there.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentChat).findFirst().get();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tablayout).getVisibility());
        ((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Looked up only after page 1 is selected, and from the tab's child fragment manager.
        Fragment page = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentChatCustomerServiceMessageSession).findFirst().get();
        RecyclerView sessions = page.getView().findViewById(R.id.rl_recycler);
        // laidOut measures and lays out the list on every check, so rows bound since the last
        // check become children.
        server.await(() -> ChatSupport.laidOut(sessions).getChildCount() == 1);
        assertEquals("我想咨询会员\n", ChatSupport.texts(sessions.getChildAt(0).findViewById(R.id.last_message)));
        assertEquals("1\n", ChatSupport.texts(sessions.getChildAt(0).findViewById(R.id.unread_count)));

        sessions.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CustomerServiceChatActivity activity = Robolectric.buildActivity(CustomerServiceChatActivity.class, intent).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rl_recycler);
        server.await(() -> ChatSupport.texts(ChatSupport.laidOut(messages)).contains("我想咨询会员"));
        activity.findViewById(R.id.user_info).performClick();
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        // Passing info as the message puts the whole dialog text into a failure; startsWith allows
        // more lines after the empty 用户位置.
        assertTrue(info, info.startsWith("用户是否在线：在线\n信用：100\nVIP等级：2\n总充值：30.0\n用户位置：\n"));
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("您好，请讲");
        // Sends through the editor action, as the keyboard's send key would, rather than through a
        // button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        server.await(() -> ChatSupport.texts(ChatSupport.laidOut(messages)).contains("您好，请讲"));

        // Read straight from the server with the staff id: the latest content must be the reply,
        // and the unread count 0 once the chat was opened.
        CustomerServiceMessageSessionList session = RetrofitManager.getInstance().getServer()
                .myCustomerServiceMessageSessionList(staff.getId().toString(), null, 1).blockingFirst().getData().getSessionList().get(0);
        assertEquals("您好，请讲", session.getLatestMessageContent());
        assertEquals(0, session.getUnReadCount());
    }
}
