/*
 * View callback for the home screen's unread count of content from followed users.
 */
package com.quanenia.renmai.contract;

import com.quanenia.renmai.common.mvp.IView;

/**
 * 首页 MainActivity
 */
public interface ActivityMainContract {

    interface View extends IView {
        /**
         * 关注的人发布的未读内容数
         */
        void attentionUserPublishContentUnreadCount(int count);
    }
}
