/*
 * Callbacks a presenter can invoke on its screen. Each has a default, so a view overrides only
 * what it needs. launchActivity starts activities through MeetUtils.
 */
package com.quanenia.renmai.common.mvp;

import android.content.Intent;

import com.quanenia.renmai.common.util.MeetUtils;

/**
 * @Description 描述: v层的交互
 */
public interface IView {

    /**
     * 显示加载---默认空实现
     */
    default void showLoading() {

    }

    /**
     * 隐藏加载---默认空实现
     */
    default void hideLoading() {

    }

    /**
     * 显示信息---默认空实现
     */
    default void showMessage(String message) {

    }

    /**
     * Kill My Self---默认空实现
     */
    default void killMySelf() {

    }


    default void launchActivity(Intent intent) {
        MeetUtils.startActivity(intent);
    }

}
