/*
 * Chooses the thread by comparing the calling looper with the main one. On the main thread the
 * toast is shown at once; elsewhere it is posted through AppExecutorsUtil's main-thread executor.
 */
package com.quanenia.renmai.common.util;

import android.os.Looper;
import android.widget.Toast;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;

/**
 * Toast：用应用 Context，可在任何线程调用（非主线程时转到主线程显示）。
 */
public class ToastUtil {

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 列表没有更多数据了
     */
    public static void noMoreData() {
        toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.no_more_data));
    }

    private static void show(final String message, final int duration) {
        // A worker thread with no looper has myLooper() null, which also differs from the main
        // looper and takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(RuntimeData.getInstance().getContext(), message, duration).show();
        } else {
            // The toast appears after the current main-thread work finishes, not during this call.
            AppExecutorsUtil.getInstance().mainThread().execute(() -> Toast.makeText(RuntimeData.getInstance().getContext(), message, duration).show());
        }
    }
}
