/*
 * Starts activities without a caller Context. Each overload builds an Intent from the Context held
 * by RuntimeData, adds at most one extra, and passes it to AppManager, which performs the start.
 * showKeyboard focuses a view and asks the input method to show the soft keyboard for it.
 */
package com.quanenia.renmai.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.manager.AppManager;

/**
 * 页面跳转：不需要 Context，从栈顶页面启动；没有页面时用应用 Context 加 NEW_TASK 启动。
 */
public class MeetUtils {

    public static void startActivity(Class<?> cls) {
        // The Context here only fixes the package of the target component; which Context actually
        // launches the Intent is up to AppManager.
        startActivity(new Intent(RuntimeData.getInstance().getContext(), cls));
    }

    public static void startActivity(Class<?> cls, String key, long value) {
        startActivity(new Intent(RuntimeData.getInstance().getContext(), cls).putExtra(key, value));
    }

    public static void startActivity(Class<?> cls, String key, int value) {
        startActivity(new Intent(RuntimeData.getInstance().getContext(), cls).putExtra(key, value));
    }

    public static void startActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(RuntimeData.getInstance().getContext(), cls).putExtra(key, value));
    }

    public static void startActivity(Intent intent) {
        AppManager.getInstance().startActivity(intent);
    }

    public static void showKeyboard(Activity activity, View view) {
        // Requests focus first so the keyboard is shown for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case nothing happens.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
