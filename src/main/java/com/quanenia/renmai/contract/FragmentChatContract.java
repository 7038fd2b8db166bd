/*
 * Marker view contract for the conversation-list fragment; it declares nothing beyond IView.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.mvp.IView;

/**
 * 消息-会话列表
 */
public interface FragmentChatContract {

    interface View extends IView {
    }
}
