/*
 * Enumerates three thread choices: the current thread, the main thread or a new thread.
 */
package com.quanenia.renmai.common.rxbus2;

/**
 * 线程类型
 */
public enum ThreadMode {
    // 本线程
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
