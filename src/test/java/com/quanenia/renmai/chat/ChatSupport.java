package com.quanenia.renmai.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.StandInServerRule;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.ImListeners;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.rules.ExternalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared steps of the chat tests: accounts on the stand-in server, IM log-ins, reading what a view shows.
 * As a rule it logs the app out after the test (user info, IM, open chats' listeners).
 */
public class ChatSupport extends ExternalResource {
    private final StandInServerRule server;

    ChatSupport(StandInServerRule server) {
        this.server = server;
    }

    @Override
    protected void after() {
        RuntimeData.getInstance().setUserInfo(null);
        V2TIMManager.getInstance().logout(null);
        ImListeners.forgetChats();
    }

    /** Logs the app's session in to the server as the owner of mobile (registering it the first time). */
    UserInfo serverLogin(String mobile) throws InterruptedException {
        return server.register(mobile, "secret1");
    }

    /** Hears the login-status change that follows a login (after the token refresh). */
    public static class LoginWatcher {
        volatile boolean heard;

        @Subscribe
        public void onLoginStatus(UserLoginStatusChangeEvent event) {
            heard = true;
        }
    }

    /** Logs the user in to the app as login does (user info kept, IM logged in, token refreshed and the change told). */
    void appLogin(UserInfo user) throws InterruptedException {
        RuntimeData.getInstance().setUserInfo(null);
        LoginWatcher watcher = new LoginWatcher();
        RxBus.get().register(watcher);
        UserInfoHandleUtil.OnUserInfoFresh(user);
        server.await(() -> watcher.heard && user.getTimIdentity().equals(V2TIMManager.getInstance().getLoginUser()));
        RxBus.get().unRegister(watcher);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switches the IM stand-in's logged-in user (as another device would be). */
    void imLogin(String user) throws InterruptedException {
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        V2TIMManager.getInstance().login(user, "sig", callback(done));
        server.await(done::get);
    }

    /** The IM conversations of the logged-in user. */
    List<V2TIMConversation> conversations() throws InterruptedException {
        AtomicReference<List<V2TIMConversation>> list = new AtomicReference<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                list.set(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                list.set(new ArrayList<>());
            }
        });
        server.await(() -> list.get() != null);
        return list.get();
    }

    /** The unread count of all IM conversations of the logged-in user. */
    int conversationsUnread() {
        int sum = 0;
        try {
            for (V2TIMConversation c : conversations()) {
                sum += c.getUnreadCount();
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return sum;
    }

    /** Forgets the IM conversations of these users (the IM stand-in lives as long as the test JVM). */
    void clearIm(String... users) throws InterruptedException {
        ImListeners.forgetChats();
        for (String user : users) {
            imLogin(user);
            for (V2TIMConversation c : conversations()) {
                AtomicReference<Boolean> done = new AtomicReference<>(false);
                V2TIMManager.getConversationManager().deleteConversation(c.getConversationID(), callback(done));
                server.await(done::get);
            }
        }
        V2TIMManager.getInstance().logout(null);
    }

    private static V2TIMCallback callback(AtomicReference<Boolean> done) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onError(int code, String desc) {
                done.set(true);
            }
        };
    }

    /** A list measured and laid out, so that its rows are there. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The texts of all shown TextViews under view, one per line. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The first shown TextView under view whose text is text. */
    static TextView find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
