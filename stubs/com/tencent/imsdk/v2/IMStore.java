// Part of the stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): the one in-memory store behind
// V2TIMManager and its message, conversation and push managers. It holds every user's C2C
// conversations in this process; one user is logged in at a time. A message sent to a user id lands
// in that user's conversation with the sender; the receiver's listeners hear of it at once when the
// receiver is the logged-in user, else when the receiver logs in. Results and listener calls are
// posted to the main thread, as the SDK does. The app's backend (the stand-in server, run in the same
// process) gives users their nicknames and faces and sends messages on a user's behalf through the
// public members, as a backend does through the IM server's REST API.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStore {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final IMStore INSTANCE = new IMStore();

    public static IMStore get() {
        return INSTANCE;
    }

    private static final class Conv {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        long order;

        Conv(String peer, long order) {
            this.peer = peer;
            this.order = order;
        }
    }

    private final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> undelivered = new HashMap<>();
    /** user id -> {nickname, face url} */
    private final Map<String, String[]> profiles = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private long seq;
    private Handler main;

    private void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    private void success(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    private void error(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    private <T> void success(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    private <T> void error(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    private Map<String, Conv> convsOf(String user) {
        Map<String, Conv> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private V2TIMConversation snapshot(Conv c) {
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        String[] peer = profile(c.peer);
        return new V2TIMConversation(c.peer, peer[0], peer[1], c.unread, last);
    }

    private void fireChanged(List<V2TIMConversation> changed, boolean isNew) {
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) {
                    l.onNewConversation(changed);
                } else {
                    l.onConversationChanged(changed);
                }
            }
        });
    }

    private List<V2TIMConversation> allOf(String user) {
        List<Conv> list = new ArrayList<>(convsOf(user).values());
        Collections.sort(list, (a, b) -> Long.compare(b.order, a.order));
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) {
            out.add(snapshot(c));
        }
        return out;
    }

    // ---- account ----

    synchronized void login(String userID, V2TIMCallback cb) {
        if (userID == null || userID.isEmpty()) {
            error(cb, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        loginUser = userID;
        success(cb);
        hand(userID);
    }

    /** Tells the logged-in user's listeners of the messages waiting for them and of their conversations. */
    private void hand(String userID) {
        List<V2TIMMessage> waiting = undelivered.remove(userID);
        if (waiting != null) {
            post(() -> {
                for (V2TIMMessage m : waiting) {
                    for (V2TIMAdvancedMsgListener l : msgListeners) {
                        l.onRecvNewMessage(m);
                    }
                }
            });
        }
        fireChanged(allOf(userID), false);
    }

    synchronized void logout(V2TIMCallback cb) {
        loginUser = null;
        success(cb);
        fireChanged(new ArrayList<>(), false);
    }

    synchronized String getLoginUser() {
        return loginUser;
    }

    /** For the app's backend (REST portrait_set): a user's nickname and face, shown with their conversations and messages. */
    public synchronized void setProfile(String userID, String nickName, String faceUrl) {
        profiles.put(userID, new String[]{nickName == null ? "" : nickName, faceUrl == null ? "" : faceUrl});
    }

    private String[] profile(String userID) {
        return profiles.getOrDefault(userID, new String[]{"", ""});
    }

    synchronized void setPushConfig(V2TIMOfflinePushConfig config, V2TIMCallback cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        success(cb);
    }

    // ---- messages ----

    synchronized void send(V2TIMMessage msg, String receiver, V2TIMValueCallback<V2TIMMessage> cb) {
        if (loginUser == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (receiver == null || receiver.isEmpty() || msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            msg.status = msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? msg.status : V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            error(cb, ERR_INVALID_PARAMETERS, "no receiver, or the message was sent already");
            return;
        }
        stamp(msg, loginUser, receiver);
        Map<String, Conv> mine = convsOf(loginUser);
        boolean isNew = !mine.containsKey(receiver);
        Conv out = isNew ? new Conv(receiver, seq) : mine.get(receiver);
        mine.put(receiver, out);
        out.messages.add(msg);
        out.order = seq;
        success(cb, msg);
        fireChanged(Collections.singletonList(snapshot(out)), isNew);

        if (receiver.equals(loginUser)) {
            return;
        }
        receive(msg.copyFor(receiver));
    }

    /**
     * For the app's backend (REST sendmsg, not synced to the sender): a custom message from sender to
     * receiver, whoever is logged in.
     */
    public void sendCustom(String sender, String receiver, byte[] data) {
        sendAs(sender, receiver, new V2TIMMessage(null, new V2TIMCustomElem(data)));
    }

    /** For the app's backend (REST sendmsg, not synced to the sender): a text from sender to receiver, whoever is logged in. */
    public void sendText(String sender, String receiver, String text) {
        sendAs(sender, receiver, new V2TIMMessage(new V2TIMTextElem(text), null));
    }

    private synchronized void sendAs(String sender, String receiver, V2TIMMessage msg) {
        stamp(msg, sender, receiver);
        receive(msg.copyFor(receiver));
    }

    private void stamp(V2TIMMessage msg, String sender, String receiver) {
        msg.msgID = sender + "-" + (++seq);
        msg.seq = seq;
        msg.owner = sender;
        msg.sender = sender;
        msg.userID = receiver;
        String[] profile = profile(sender);
        msg.nickName = profile[0];
        msg.faceUrl = profile[1];
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
    }

    /** The receiver's copy lands in their conversation with the sender, heard at once if they are logged in. */
    private void receive(V2TIMMessage copy) {
        Map<String, Conv> theirs = convsOf(copy.owner);
        Conv in = theirs.containsKey(copy.sender) ? theirs.get(copy.sender) : new Conv(copy.sender, copy.seq);
        theirs.put(copy.sender, in);
        in.messages.add(copy);
        in.unread++;
        in.order = copy.seq;
        List<V2TIMMessage> queue = undelivered.get(copy.owner);
        if (queue == null) {
            queue = new ArrayList<>();
            undelivered.put(copy.owner, queue);
        }
        queue.add(copy);
        if (copy.owner.equals(loginUser)) {
            hand(loginUser);
        }
    }

    synchronized void history(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        Conv c = convsOf(loginUser).get(userID);
        if (c != null) {
            for (int i = c.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                V2TIMMessage m = c.messages.get(i);
                if (lastMsg == null || m.seq < lastMsg.seq) {
                    page.add(m);
                }
            }
        }
        success(cb, page);
    }

    synchronized void deleteMessage(V2TIMMessage msg, V2TIMCallback cb) {
        Conv c = msg == null || msg.owner == null ? null : convsOf(msg.owner).get(msg.userID);
        if (c == null || !c.messages.remove(msg)) {
            error(cb, ERR_INVALID_PARAMETERS, "message not found");
            return;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        success(cb);
        if (msg.owner.equals(loginUser)) {
            fireChanged(Collections.singletonList(snapshot(c)), false);
        }
    }

    synchronized void markRead(String userID, V2TIMCallback cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Conv c = convsOf(loginUser).get(userID);
        success(cb);
        if (c != null && c.unread != 0) {
            c.unread = 0;
            fireChanged(Collections.singletonList(snapshot(c)), false);
        }
    }

    // ---- conversations ----

    synchronized void conversationPage(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = allOf(loginUser);
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        success(cb, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    synchronized void deleteConversation(String conversationID, V2TIMCallback cb) {
        if (loginUser == null) {
            error(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String peer = conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        if (convsOf(loginUser).remove(peer) == null) {
            error(cb, ERR_INVALID_PARAMETERS, "conversation not found");
            return;
        }
        success(cb);
    }
}
