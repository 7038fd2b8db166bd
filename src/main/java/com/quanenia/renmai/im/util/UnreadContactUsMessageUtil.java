/*
 * Looks through the IM conversation list, 50 at a time, for a customer-service conversation with
 * unread messages. The first such unread count is posted on RxBus under
 * CONTACT_US_UNREAD_MESSAGE_COUNT, and the search stops. Each page is scanned on the network IO
 * executor. The code waits 100 ms and then requests the next page from getNextSeq until the result
 * is finished. If no match is found, nothing is posted.
 */
package com.quanenia.renmai.im.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AppExecutorsUtil;

/**
 * 向会话列表页发送客服未读消息数量
 **/
public class UnreadContactUsMessageUtil {
    public static void freshUnreadCount(long nextSeq) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(final V2TIMConversationResult v2TIMConversationResult) {
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMConversation c : v2TIMConversationResult.getConversationList()) {
                            // A conversation counts only if its user id appears in the
                            // customer-service account list from the runtime system config.
                            if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceAccounts().contains(c.getUserID())) {
                                if (c.getUnreadCount() != 0) {
                                    RxBus.get().send(Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, c.getUnreadCount());
                                    // Returning here ends the whole search, so later pages are
                                    // never fetched once a non-zero count is posted.
                                    return;
                                }
                            }
                        }
                        try {
                            // The pause blocks the executor thread before the next page request;
                            // an interrupt is printed and the loop continues.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (!v2TIMConversationResult.isFinished()) {
                            // Calls this method again asynchronously with the next sequence; each
                            // page starts a fresh request rather than deepening the call stack.
                            freshUnreadCount(v2TIMConversationResult.getNextSeq());
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
