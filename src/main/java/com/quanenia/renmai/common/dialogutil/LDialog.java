/*
 * A Dialog built from a layout resource. Most setters only record a value and return this; show
 * applies them all to the window right before displaying. Width and height are each sized by a
 * fixed dp value first, then a screen ratio, otherwise by content. Clicks are wired per view id,
 * and the listener receives the dialog so it can dismiss it.
 */
package com.quanenia.renmai.common.dialogutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.quanenia.renmai.common.util.DensityUtils;

/**
 * 以布局为内容的对话框，链式设置位置、大小、遮罩、背景和点击，show 时应用到窗口。
 * 默认居中、宽为屏幕的 0.8、高随内容、遮罩 0.5、白色背景。
 */
public class LDialog extends android.app.Dialog {

    private int gravity = Gravity.CENTER;
    private int animationsStyle;
    private float maskValue = 0.5f;
    private double widthRatio = 0.8;
    /**
     * 0 means no ratio; with heightDp also 0 the height wraps content.
     */
    private double heightRatio;
    /**
     * Fixed sizes in dp; a positive value wins over the ratio in size().
     */
    private int widthDp;
    private int heightDp;
    private int bgColor = Color.WHITE;

    public LDialog(Context context, @LayoutRes int layoutId) {
        super(context);
        // Must run before setContentView, since Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root view's own layout width and height are dropped;
        // the window size comes from show().
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
    }

    /**
     * 链式设置的起点
     */
    public LDialog with() {
        return this;
    }

    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }

    public LDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public LDialog setAnimationsStyle(@StyleRes int animationsStyle) {
        this.animationsStyle = animationsStyle;
        return this;
    }

    /**
     * 遮罩透明度，0 为不遮，1 为全黑
     */
    public LDialog setMaskValue(float maskValue) {
        this.maskValue = maskValue;
        return this;
    }

    /**
     * 宽占屏幕宽的比例
     */
    public LDialog setWidthRatio(double widthRatio) {
        this.widthRatio = widthRatio;
        // Clears the dp width so the ratio takes effect; setWidth leaves the ratio alone because
        // size() already prefers dp.
        this.widthDp = 0;
        return this;
    }

    /**
     * 高占屏幕高的比例
     */
    public LDialog setHeightRatio(double heightRatio) {
        this.heightRatio = heightRatio;
        this.heightDp = 0;
        return this;
    }

    public LDialog setWidth(int dp) {
        this.widthDp = dp;
        return this;
    }

    public LDialog setHeight(int dp) {
        this.heightDp = dp;
        return this;
    }

    public LDialog setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /**
     * 只有列出的 id 会回调；是否关闭由监听决定
     */
    public LDialog setOnClickListener(DialogOnClickListener listener, @IdRes int... viewIds) {
        // Views are looked up once, now, and ids absent from the layout are skipped without error.
        for (int id : viewIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // 0 keeps the window's default animation.
            if (animationsStyle != 0) {
                window.setWindowAnimations(animationsStyle);
            }
            window.setBackgroundDrawable(new ColorDrawable(bgColor));
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: on a 1080 px wide screen with ratio 0.8 and no dp width, the width is 864
            // px.
            params.width = size(widthDp, widthRatio, metrics.widthPixels);
            params.height = size(heightDp, heightRatio, metrics.heightPixels);
            params.dimAmount = maskValue;
            // dimAmount only takes effect with FLAG_DIM_BEHIND set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
        // Window settings are applied before super.show, so the first frame already uses them;
        // setters called afterwards wait until show runs again.
        super.show();
    }

    private int size(int dp, double ratio, int screen) {
        // dp wins over ratio; a dp and a ratio that are both zero or negative give WRAP_CONTENT.
        if (dp > 0) {
            return DensityUtils.dp2px(getContext(), dp);
        }
        if (ratio > 0) {
            return (int) (screen * ratio);
        }
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Gets the clicked view and the dialog, so it can read other views or dismiss.
     */
    public interface DialogOnClickListener {
        void onClick(View view, LDialog dialog);
    }
}
