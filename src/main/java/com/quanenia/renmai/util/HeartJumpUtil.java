/*
 * Keeps a periodic online heartbeat running for the app. checkIsRuning() is the entry point: it
 * rebuilds the schedule when no run has been recorded yet or the last run is more than 10%
 * overdue. Each run stores its start time in lastRuningTime, which is written on the timer thread
 * and read by the caller's thread. It then calls HttpModelUtil.onlineHeartJump only if
 * InterceptUtil.LoginIntercept(false) returns true, and logs the outcome.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>心跳管理</p>
 */
public class HeartJumpUtil {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance() never
     * hands out a half-built object.
     */
    private static volatile HeartJumpUtil INSTANCE = null;
    //日志打印类标识
    private String TAG = HeartJumpUtil.class.getSimpleName();
    //定时器
    private Timer timer = new Timer();
    //任务
    private TimerTask timerTask;
    //上次任务执行时间
    private volatile long lastRuningTime = 0L;


    public static HeartJumpUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (HeartJumpUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HeartJumpUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 开启心跳
     */
    private void startHeart() {
        // Cancelling both the task and the timer before rebuilding keeps at most one heartbeat
        // schedule alive; a cancelled Timer cannot accept new tasks, hence the fresh Timer below.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //记录本次任务开始执行时间
                lastRuningTime = System.currentTimeMillis();
                //检测登录
                if (InterceptUtil.LoginIntercept(false)) {
                    HttpModelUtil.getInstance().onlineHeartJump(new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            LogUtil.d("心跳", "成功~");
                        }

                        @Override
                        public boolean onFailed(int errorCode, String message) {
                            LogUtil.d("心跳", "失败~" + message);
                            return super.onFailed(errorCode, message);
                        }

                        @Override
                        public void retry() {
                            // Resends with this same callback object, so a retried request is
                            // logged through the same success and failure handlers.
                            HttpModelUtil.getInstance().onlineHeartJump(this);
                        }
                    });
                }
            }
        };
        // The interval serves as both the first delay and the period, in milliseconds, so the
        // first heartbeat goes out one interval after starting, not at once.
        timer.schedule(timerTask, RuntimeData.getInstance().getSystemConfigClient().getHeartJumpInterval(), RuntimeData.getInstance().getSystemConfigClient().getHeartJumpInterval());
        LogUtil.d("心跳", "开始~");
    }

    public void checkIsRuning() {
        // Restarts when lastRuningTime is still 0, which also holds during the first interval
        // after a start, or when the gap exceeds 1.1 times the interval. With a 30000 ms interval,
        // a last run 33001 ms ago triggers a restart and one 32000 ms ago does not.
        if (lastRuningTime == 0 || (System.currentTimeMillis() - lastRuningTime) > (RuntimeData.getInstance().getSystemConfigClient().getHeartJumpInterval() * 1.1)) {
            startHeart();
        }
    }
}
