// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit), with the
// app's customised onCustomMessageStatusUpdate: the data side of one ChatLayout. It reads the C2C
// history of the user logged in when the chat was opened, marks it read, sends through the IM SDK
// stand-in, keeps messages that failed to send (shown with "!", to be resent), and reloads when a
// message from the peer arrives.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.im.util.MessageConvertUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    private static final int PAGE = 100;

    private final MessageLayout messageLayout;
    private ChatInfo chatInfo;
    /** the IM user whose side of the conversation is shown */
    private String owner;
    private List<MessageInfo> loaded = new ArrayList<>();
    /** messages being sent or that failed to send */
    private final List<MessageInfo> pending = new ArrayList<>();

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getUserID())) {
                loadChatMessages();
            }
        }
    };

    public ChatManagerKit(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
        messageLayout.setChatManager(this);
    }

    public ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        boolean same = chatInfo != null && info != null && chatInfo.getId() != null && chatInfo.getId().equals(info.getId());
        if (!same) {
            owner = null;
            loaded = new ArrayList<>();
            pending.clear();
        }
        chatInfo = info;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadChatMessages();
    }

    /** Reads the whole conversation with the peer, shows it and marks it read. */
    public void loadChatMessages() {
        ChatInfo info = chatInfo;
        if (info == null || info.getId() == null) {
            return;
        }
        String me = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            owner = me;
        }
        if (me == null || !me.equals(owner)) {
            show();
            return;
        }
        loadPage(info, me, null, new ArrayList<>());
    }

    private void loadPage(ChatInfo info, String me, V2TIMMessage last, List<V2TIMMessage> all) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), PAGE, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> page) {
                if (info != chatInfo || !me.equals(V2TIMManager.getInstance().getLoginUser())) {
                    return;
                }
                all.addAll(page);
                if (page.size() == PAGE) {
                    loadPage(info, me, page.get(page.size() - 1), all);
                    return;
                }
                List<MessageInfo> list = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0; i--) {
                    MessageInfo m = MessageInfoUtil.TIMMessage2MessageInfo(all.get(i));
                    if (m != null) {
                        list.add(m);
                    }
                }
                loaded = list;
                for (Iterator<MessageInfo> it = pending.iterator(); it.hasNext(); ) {
                    if (it.next().getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
                        it.remove();
                    }
                }
                show();
                V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), null);
            }

            @Override
            public void onError(int code, String desc) {
                show();
            }
        });
    }

    private void show() {
        List<MessageInfo> list = new ArrayList<>(loaded);
        for (MessageInfo p : pending) {
            if (indexOf(list, p.getTimMessage()) < 0) {
                list.add(p);
            }
        }
        messageLayout.setData(list);
    }

    private static int indexOf(List<MessageInfo> list, V2TIMMessage msg) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTimMessage() == msg) {
                return i;
            }
        }
        return -1;
    }

    /** Sends to the open chat's peer; retry may be true or false (a message already listed is not listed twice). */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (chatInfo == null || message == null) {
            if (callBack != null) {
                callBack.onError(MODULE, 6017, "no chat is open");
            }
            return;
        }
        if (indexOf(pending, message.getTimMessage()) < 0) {
            pending.add(message);
        }
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                loadChatMessages();
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                show();
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
        show();
    }

    public void deleteMessage(int position, MessageInfo messageInfo) {
        int index = indexOf(pending, messageInfo.getTimMessage());
        if (index >= 0 && messageInfo.getStatus() != MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            pending.remove(index);
            show();
            return;
        }
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadChatMessages();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Draws the custom message of that type and id again, so its drawer shows its new status. */
    public void onCustomMessageStatusUpdate(CustomMessageType type, String messageId) {
        for (MessageInfo m : loaded) {
            if (messageId != null && messageId.equals(m.getId()) && customType(m) == type.getCode()) {
                messageLayout.refreshItem(m);
            }
        }
    }

    /** The "messageType" of the app's custom message JSON, -1 for other messages. */
    private static int customType(MessageInfo m) {
        CustomMessageBean bean = m.getTimMessage().getCustomElem() == null ? null : MessageConvertUtil.convertCustomMessageBean(m);
        return bean == null ? -1 : bean.getMessageType();
    }

    /** Stops listening for new messages (the chat's view is gone). */
    public void destroyChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
}
