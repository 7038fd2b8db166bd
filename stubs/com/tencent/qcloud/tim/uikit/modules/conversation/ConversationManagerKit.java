// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit),
// with the app's customised onRefreshConversation(List<ConversationInfo>) and updateUreadTotal(): the
// conversation list's data. It reads the logged-in user's IM conversations (again whenever the IM SDK
// stand-in reports a change), merges the items the app adds itself (kept until the IM user logs out
// or changes), newest first, shows them in the attached lists and tells the unread watchers the total
// unread count.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private static final int PAGE = 100;

    private List<ConversationInfo> imItems = new ArrayList<>();
    private final Map<String, ConversationInfo> customItems = new LinkedHashMap<>();
    private final List<ConversationListLayout> layouts = new ArrayList<>();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private boolean listening;
    /** The IM user the app's items belong to. */
    private String itemsUser;

    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation(null);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation(null);
        }
    };

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    void attach(ConversationListLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
        loadConversation(null);
    }

    void detach(ConversationListLayout layout) {
        layouts.remove(layout);
    }

    /** Reads the logged-in user's IM conversations and shows them with the app's own items (dropped when the IM user changes). */
    public void loadConversation(IUIKitCallBack callBack) {
        if (!listening) {
            listening = true;
            V2TIMManager.getConversationManager().addConversationListener(listener);
        }
        if (!Objects.equals(itemsUser, V2TIMManager.getInstance().getLoginUser())) {
            itemsUser = V2TIMManager.getInstance().getLoginUser();
            customItems.clear();
        }
        page(0, new ArrayList<>(), callBack);
    }

    private void page(long nextSeq, List<ConversationInfo> all, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    all.add(convert(c));
                }
                if (!result.isFinished()) {
                    page(result.getNextSeq(), all, callBack);
                    return;
                }
                imItems = all;
                refresh();
                if (callBack != null) {
                    callBack.onSuccess(all);
                }
            }

            @Override
            public void onError(int code, String desc) {
                imItems = new ArrayList<>();
                refresh();
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
    }

    private static ConversationInfo convert(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        info.setType(ConversationInfo.TYPE_COMMON);
        info.setId(c.getUserID());
        info.setConversationId(c.getConversationID());
        info.setTitle(c.getShowName().isEmpty() ? c.getUserID() : c.getShowName());
        if (!c.getFaceUrl().isEmpty()) {
            info.getIconUrlList().add(c.getFaceUrl());
        }
        info.setUnRead(c.getUnreadCount());
        if (c.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(c.getLastMessage()));
            info.setLastMessageTime(c.getLastMessage().getTimestamp());
        }
        return info;
    }

    /** Adds or replaces (by id) the app's own items (TYPE_CUSTOM), e.g. notices, and shows them. */
    public void onRefreshConversation(List<ConversationInfo> conversations) {
        List<ConversationInfo> copy = new ArrayList<>(conversations);
        onMain(() -> {
            for (ConversationInfo info : copy) {
                customItems.put(info.getId(), info);
            }
            refresh();
        });
    }

    /** The rows of the list, newest first. */
    public List<ConversationInfo> getConversationList() {
        List<ConversationInfo> all = new ArrayList<>(imItems);
        all.addAll(customItems.values());
        Collections.sort(all, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        return all;
    }

    private void refresh() {
        List<ConversationInfo> all = getConversationList();
        for (ConversationListLayout layout : new ArrayList<>(layouts)) {
            layout.setData(all);
        }
        notifyUnread(all);
    }

    private void notifyUnread(List<ConversationInfo> all) {
        int total = 0;
        for (ConversationInfo info : all) {
            total += info.getUnRead();
        }
        for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
            watcher.updateUnread(total);
        }
    }

    /** Tells the unread watchers the unread total of all rows. */
    public void updateUreadTotal() {
        onMain(() -> notifyUnread(getConversationList()));
    }

    /** Removes an app item, or deletes an IM conversation with its messages. */
    public void deleteConversation(int index, ConversationInfo conversation) {
        if (conversation.getType() == ConversationInfo.TYPE_CUSTOM) {
            customItems.remove(conversation.getId());
            refresh();
            return;
        }
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Adds a watcher of the unread total; it hears the current total as soon as it is read. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        loadConversation(null);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }
}
