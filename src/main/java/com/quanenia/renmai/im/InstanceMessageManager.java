/*
 * Singleton that connects IM events to app-side updates once init runs. IM conversation changes
 * and new conversations trigger a recount of the contact-us unread number. NoticeEvent,
 * SystemAlertEvent and IncomeTipsEvent from RxBus are forwarded on the main thread to
 * CustomConversationUpdateUtil. Nothing is registered until init is called.
 */
package com.quanenia.renmai.im;

import com.quanenia.renmai.common.event.IncomeTipsEvent;
import com.quanenia.renmai.common.event.NoticeEvent;
import com.quanenia.renmai.common.event.SystemAlertEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.im.util.CustomConversationUpdateUtil;
import com.quanenia.renmai.im.util.UnreadContactUsMessageUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

/**
 * IM 登录成功后的消息处理：
 * 会话新增或变化（含收到新消息）时重新统计客服未读数（RxBus 1412）；
 * 活动通知、系统提醒、收益提醒事件写入会话列表的自定义会话项。
 */
public class InstanceMessageManager {

    /**
     * volatile, so the double-checked lock in getInstance never publishes a half-built instance to
     * another thread.
     */
    private static volatile InstanceMessageManager instance;

    /**
     * One listener instance is held for the manager's lifetime, so each addConversationListener
     * call in init passes the same object.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            // The changed list is not inspected; any new conversation simply triggers a full
            // recount.
            UnreadContactUsMessageUtil.freshUnreadCount(0);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // Likewise, any change, including an incoming message, recounts rather than adjusting
            // the number.
            UnreadContactUsMessageUtil.freshUnreadCount(0);
        }
    };

    /**
     * Double-checked locking: the outer check skips locking once the instance exists. The inner
     * check stops two threads that both saw null from each creating one.
     */
    public static InstanceMessageManager getInstance() {
        if (instance == null) {
            synchronized (InstanceMessageManager.class) {
                if (instance == null) {
                    instance = new InstanceMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 每次 IM 登录成功后调用；重复注册会被忽略
     */
    public void init() {
        // Registration order: listen for conversation changes, subscribe to RxBus, then recount at
        // once. The unread number is therefore current without waiting for the first change.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        RxBus.get().register(this);
        UnreadContactUsMessageUtil.freshUnreadCount(0);
    }

    /**
     * Runs on the main thread because the conversation list it updates is UI state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeEvent(NoticeEvent event) {
        CustomConversationUpdateUtil.onNoticeUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemAlertEvent(SystemAlertEvent event) {
        CustomConversationUpdateUtil.onSystemAlertUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeTipsEvent(IncomeTipsEvent event) {
        CustomConversationUpdateUtil.onIncomeAlertUpdate(event);
    }
}
