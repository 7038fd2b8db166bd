/*
 * Shows an inflated layout in a Dialog pinned to the bottom edge at full screen width. The dialog
 * and view are built once in the constructor. Window placement and outside-touch behaviour are
 * applied on every showBottomView, so the panel can be reshown with a different setting.
 */
package com.quanenia.renmai.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * 从底部弹出的面板：用给定主题的 Dialog 显示 layout，宽度铺满屏幕。
 */
public class BottomView {

    private final Dialog mDialog;
    private final View mView;

    public BottomView(Context context, @StyleRes int theme, @LayoutRes int layout) {
        // The theme decides the dialog's background and any enter animation.
        mDialog = new Dialog(context, theme);
        // Inflated with no parent, so the root's layout_width and layout_height from XML are not
        // applied; the window size set in showBottomView governs instead.
        mView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(mView);
    }

    /**
     * @param cancelableOutside 点击面板外是否关闭
     */
    public void showBottomView(boolean cancelableOutside) {
        // getWindow can be null, hence the check before placing the window.
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, content height, anchored to the bottom by the gravity above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.setCanceledOnTouchOutside(cancelableOutside);
        mDialog.show();
    }

    public View getView() {
        return mView;
    }
}
