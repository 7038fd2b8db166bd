/*
 * Opens three dialogs directly on a bare Activity and drives them through their views: one-key
 * hello with its greeting menu, the interest filter with its content picker, and the chat topic
 * chooser. Each test signs in a fresh account with OnUserInfoFresh and, where the dialog needs it,
 * loads the system config first, as the app does at its start. Results are then checked against
 * the server through HttpModelUtil and, for greetings, against the IM conversation list. layout
 * and byText exist because the greeting menu and the user grid have no child views to find or
 * click until they are measured and laid out.
 */
package com.quanenia.renmai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.bean.OneKeyHelloData;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.util.ChatSkillDialog;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterestChooseDialog;
import com.quanenia.renmai.util.OneKeyHelloDialog;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Dialogs of H (orphans: no screen opens them, so the test calls them as their API says):
 * H6 chat topics, H7 interest filter with its content picker, H8 one-key hello.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest extends LoginTestBase {

    /**
     * Measures and lays out root at a fixed 480 by 800 pixels, so a menu or RecyclerView that was
     * never drawn creates its child views for getChildAt or a text search.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The clickable view showing this text (or holding the view that shows it). */
    static View byText(View root, String text) {
        // On a match the search climbs to the nearest clickable view, the TextView itself when it
        // is clickable, so a label inside a clickable row returns the row.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            return v;
        }
        // Children are searched depth first in order and the first match wins; null comes back
        // when no view in the tree shows exactly this text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** H8: one-key hello greets the users left selected (an IM text to each) with the greeting chosen from the server's list. */
    @Test
    public void oneKeyHelloGreetsTheSelectedUsersAndChangesTheGreeting() throws Exception {
        List<Long> others = new ArrayList<>();
        // Three other users, each named 用户 plus the last two digits of the mobile: substring(9) of
        // 13900000031 is 31.
        for (String mobile : new String[]{"13900000031", "13900000032", "13900000033"}) {
            server.register(mobile, "password1");
            others.add(this.<UserInfo>call(cb -> HttpModelUtil.getInstance().editUserInfo("nickname", "用户" + mobile.substring(9), cb)).getId());
        }
        UserInfo me = server.register("13900000034", "password1");
        // The test waits for IM to be logged in as this account, since the greetings go out as IM
        // messages from that login.
        UserInfoHandleUtil.OnUserInfoFresh(me);
        server.await(() -> me.getTimIdentity().equals(V2TIMManager.getInstance().getLoginUser()));
        // The system config is loaded as the app does at its start, before the hello request and
        // the dialog.
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        // The hello request with the user's auto-hello text returns the users to greet, which must
        // be the three made above.
        OneKeyHelloData hello = call(cb -> HttpModelUtil.getInstance().requestOneKeyHello(null, null, "[]", me.getAutoHelloContent(), 1, cb));
        List<UserInfoOpen> users = hello.getToHelloUsers();
        assertEquals(3, users.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new OneKeyHelloDialog().createDialog(activity, users);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("招呼内容：你好，很高兴认识你", ((TextView) dialog.findViewById(R.id.auto_hello_content)).getText().toString());

        // change_hello_content opens a second dialog listing the server's greetings; it is laid
        // out before byText so its rows exist to be clicked.
        dialog.findViewById(R.id.change_hello_content).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        layout(menu.getWindow().getDecorView());
        byText(menu.getWindow().getDecorView(), "在吗？想和你交个朋友").performClick();
        // The dialog's label changes to the chosen greeting after the change is answered, so it is
        // awaited.
        server.await(() -> ((TextView) dialog.findViewById(R.id.auto_hello_content)).getText().toString().equals("招呼内容：在吗？想和你交个朋友"));

        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        // The grid is laid out so its first child exists; clicking it takes user 0 out of the
        // selection, which is why only users 1 and 2 are expected.
        layout(grid);
        grid.getChildAt(0).performClick();
        dialog.findViewById(R.id.btn_send_hello).performClick();
        // Keys are user id, a colon and the text; sets make the comparison independent of the
        // order the conversations come in.
        TreeSet<String> expected = new TreeSet<>();
        for (UserInfoOpen user : users.subList(1, 3)) {
            expected.add(user.getId() + ":在吗？想和你交个朋友");
        }
        TreeSet<String> greeted = new TreeSet<>();
        // The greetings go out after the server's answer: read the conversations again until both are there
        // (the IM store is one per process: conversations of earlier tests' users may be listed too).
        server.await(() -> {
            // greeted is cleared on each poll so every read starts afresh; conversations whose
            // last message has no text element are skipped.
            greeted.clear();
            V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult result) {
                    for (V2TIMConversation c : result.getConversationList()) {
                        if (c.getLastMessage().getTextElem() != null) {
                            greeted.add(c.getUserID() + ":" + c.getLastMessage().getTextElem().getText());
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            // Idling the main looper lets the conversation callback fill greeted before
            // containsAll is checked.
            shadowOf(Looper.getMainLooper()).idle();
            return greeted.containsAll(expected);
        });
        // User 0, taken out of the selection, got no greeting.
        assertFalse(greeted.contains(users.get(0).getId() + ":在吗？想和你交个朋友"));
    }

    /** H7: the filter's content picker adds a custom content on the server (empty input refused) and the filter reports it with the chosen options. */
    @Test
    public void interestFilterReportsAContentAddedInItsPicker() throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(server.register("13900000035", "password1"));
        // One custom content is added under type 5 before the dialog opens, so the picker's custom
        // list starts with one row.
        RetrofitManager.getInstance().getServer().addCustomizePublishContent("旅行", 5).blockingFirst();
        this.<SystemConfigClient>call(cb -> HttpModelUtil.getInstance().getSystemConfig(cb));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only slots 0, 2 and 3 are written, with contentId, meetGift and vipGrade from the
        // filter's callback.
        int[] result = new int[4];
        InterestChooseDialog.createChooseDialog(activity, 0, 0, 0, 0, 0, false, (contentId, distance, auth, meetGift, vipGrade) -> {
            result[0] = contentId;
            result[2] = meetGift;
            result[3] = vipGrade;
        });
        Dialog filter = ShadowDialog.getLatestDialog();
        // Tapping gold VIP and meet gift sets the two options that the callback later reports as
        // 1.
        filter.findViewById(R.id.tv_gold_vip).performClick();
        filter.findViewById(R.id.iv_meet_gift).performClick();

        // rl_choose opens the picker; tv_custom switches it to custom contents, and the one added
        // above is awaited.
        filter.findViewById(R.id.rl_choose).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_custom).performClick();
        RecyclerView custom = picker.findViewById(R.id.rv_custom);
        server.await(() -> custom.getAdapter().getItemCount() == 1);
        // With the input empty, adding is refused with a toast.
        picker.findViewById(R.id.tv_add_content).performClick();
        assertEquals("请输入要添加的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) picker.findViewById(R.id.et_input_content)).setText("摄影");
        picker.findViewById(R.id.tv_add_content).performClick();
        server.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing the picker writes the new content's text into the filter's tv_choose_content.
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("摄影", ((TextView) filter.findViewById(R.id.tv_choose_content)).getText().toString());

        filter.findViewById(R.id.tv_finish).performClick();
        // The server lists the new content first under type 5; its id must equal the contentId the
        // filter handed to the callback.
        List<CustomizePublishContent> mine = call(cb -> HttpModelUtil.getInstance().getMyCustomizePublishContent(5, cb));
        assertEquals("摄影", mine.get(0).getContent());
        assertEquals(mine.get(0).getId().intValue(), result[0]);
        assertEquals(1, result[2]);
        assertEquals(1, result[3]);
    }

    /** H6: chat topics open on the user's own list (empty input refused); the presets keep the given topic chosen and finish hands on its id. */
    @Test
    public void chatTopicsHandOnTheChosenPreset() throws Exception {
        UserInfoHandleUtil.OnUserInfoFresh(server.register("13900000036", "password1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Long> chosen = new ArrayList<>();
        // The dialog is given one topic already chosen by its text; at finish the callback adds
        // the chosen ids to chosen.
        ChatSkillDialog.createChooseDialog(activity, Collections.singletonList("推荐一本好书"), chosen::addAll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mode = dialog.findViewById(R.id.change_select_mode);
        // The mode button names the other mode: it reads 系统预设 while the user's own list is shown,
        // and the test waits for that load.
        server.await(() -> "系统预设".equals(mode.getText().toString()));
        dialog.findViewById(R.id.tv_add_content).performClick();
        assertEquals("请输入要添加的内容", ShadowToast.getTextOfLatestToast());

        // Switching to the presets and finishing hands on exactly one id, the given topic's.
        mode.performClick();
        server.await(() -> "自定义".equals(mode.getText().toString()));
        dialog.findViewById(R.id.tv_finish).performClick();
        // The chosen id is matched back to its text through the common list of type 6.
        List<CustomizePublishContent> presets = call(cb -> HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, cb));
        assertEquals(1, chosen.size());
        assertEquals("推荐一本好书", presets.stream().filter(p -> p.getId().equals(chosen.get(0))).findFirst().get().getContent());
    }
}
