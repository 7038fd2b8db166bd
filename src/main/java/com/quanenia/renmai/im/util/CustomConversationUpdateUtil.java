/*
 * Builds extra entries for the TUIKit conversation list from app events: notices, system alerts
 * and income tips. Each handler pushes its entry into ConversationManagerKit's refresh as a
 * one-item list. A handler returns without touching the list when its event carries no payload.
 * Every entry gets a fixed id, so all events of one kind target the same id. For system alerts,
 * the alert type picks one of three notification ids, and unlisted types are dropped.
 */
package com.quanenia.renmai.im.util;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.common.event.IncomeTipsEvent;
import com.quanenia.renmai.common.event.NoticeEvent;
import com.quanenia.renmai.common.event.SystemAlertEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TUIKIT 会话列表中自定义会话项更新
 **/
public class CustomConversationUpdateUtil {

    /**
     * 更新 notice 会话项内容
     */
    public static void onNoticeUpdate(NoticeEvent event) {

        // Without a notice there is no text for the last-message preview, so no entry is built or
        // pushed.
        if (event.getNotice() == null) {
            return;
        }

        List<ConversationInfo> conversationList = new ArrayList<>();
        ConversationInfo conversationListBean = new ConversationInfo();
        conversationListBean.setTitle(event.getTitle());
        // Arrays.asList wraps the single icon URL into a one-element list, which is the form the
        // entry expects.
        conversationListBean.setIconUrlList(Arrays.asList(event.getNoticeIcon()));
        // conversationId and id are set to the same constant, so every notice event refers to the
        // same list entry.
        conversationListBean.setConversationId("notice");
        conversationListBean.setId("notice");
        conversationListBean.setType(2);
        // The notice's title becomes the preview line, wrapped as a text message so the list
        // renders it like an ordinary last message.
        conversationListBean.setLastMessage(MessageInfoUtil.buildTextMessage(event.getNotice().getTitle()));
        conversationListBean.setLastMessageTime(event.getLastMessageTime());
        conversationListBean.setUnRead(event.getUnreadCount());
        conversationList.add(conversationListBean);
        // The refresh receives a list holding only this one entry; other conversations are not
        // passed in.
        ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
    }

    /**
     * 更新 系统消息 会话项内容
     */
    public static void onSystemAlertUpdate(SystemAlertEvent event) {

        // An event without an alert object produces no entry at all.
        if (event.getSystemAlert() == null) {
            return;
        }

        List<ConversationInfo> conversationList = new ArrayList<>();
        ConversationInfo conversationListBean = new ConversationInfo();
        conversationListBean.setTitle(event.getTitle());
        conversationListBean.setIconUrlList(Arrays.asList(event.getNoticeIcon()));

        // The alert type decides the entry id; any type other than these three reaches default and
        // returns before the list is refreshed.
        switch (SystemAlertTypeEnum.getByType(event.getSystemAlert().getType())) {
            case ONLINE_ALERT:
                conversationListBean.setConversationId("notification_online");
                conversationListBean.setId("notification_online");
                break;
            case LOOK_ME:
                conversationListBean.setConversationId("notification_look_me");
                conversationListBean.setId("notification_look_me");
                break;
            case ATTENTION_ME:
                conversationListBean.setConversationId("notification_attention_me");
                conversationListBean.setId("notification_attention_me");
                break;
            default:
                return;
        }
        conversationListBean.setType(2);
        // The server-supplied content is a template; every literal "{count}" is replaced with the
        // unread count, e.g. "{count} new" with unreadCount 3 becomes "3 new".
        String content = event.getSystemAlert().getContent();
        conversationListBean.setLastMessage(MessageInfoUtil.buildTextMessage(content
                .replace("{count}", event.getUnreadCount() + "")));
        conversationListBean.setLastMessageTime(event.getLastMessageTime());
        conversationListBean.setUnRead(event.getUnreadCount());
        conversationList.add(conversationListBean);
        ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
    }

    /**
     * 更新 收益 会话项内容
     */
    public static void onIncomeAlertUpdate(IncomeTipsEvent event) {

        // Without income tips there is no preview text, so nothing is pushed.
        if (event.getIncomeTips() == null) {
            return;
        }

        List<ConversationInfo> conversationList = new ArrayList<>();
        ConversationInfo conversationListBean = new ConversationInfo();
        conversationListBean.setTitle(event.getTitle());
        conversationListBean.setIconUrlList(Arrays.asList(event.getNoticeIcon()));
        conversationListBean.setConversationId("income");
        conversationListBean.setId("income");
        conversationListBean.setType(2);
        conversationListBean.setLastMessageTime(event.getLastMessageTime());
        // The preview is the tips content itself, with no placeholder substitution, unlike the
        // system-alert case.
        conversationListBean.setLastMessage(MessageInfoUtil.buildTextMessage(event.getIncomeTips().getTipsContent()));
        conversationListBean.setUnRead(event.getUnreadCount());
        conversationList.add(conversationListBean);
        ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
    }
}
