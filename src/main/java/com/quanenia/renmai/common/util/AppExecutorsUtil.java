/*
 * Provides one shared set of executors, created with the class: a single background thread for
 * disk work, three pooled threads for network work, and a main-thread executor.
 */
package com.quanenia.renmai.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池：磁盘（单线程）、网络（3 个线程）和主线程。
 */
public class AppExecutorsUtil {

    private static final AppExecutorsUtil instance = new AppExecutorsUtil();

    /**
     * One thread runs tasks one at a time, in submission order.
     */
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the task on the main looper, so it runs later even when execute is
            // called on the main thread.
            handler.post(command);
        }
    };

    public static AppExecutorsUtil getInstance() {
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
