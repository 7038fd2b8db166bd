/*
 * A FrameLayout that switches its children between four states: loading spinner, content, empty
 * message, and error message. The three state views are added in the constructor. Every other
 * child is treated as content. Each show method routes to one private show, which sets visibility
 * on every child at once.
 */
package com.quanenia.renmai.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanenia.renmai.R;

/**
 * 包住内容的容器，在 加载中 / 内容 / 空数据 / 出错 四种状态间切换。
 * 布局里写在它里面的子 View 是内容；初始显示内容。出错页点击时回调 setOnRetryClickListener 的监听。
 */
public class LoadingLayout extends FrameLayout {

    private final View mLoadingView;
    private final TextView mEmptyView;
    private final TextView mErrorView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        mEmptyView = stateText(context, R.string.widget_loading_empty);
        mErrorView = stateText(context, R.string.widget_loading_error);
        // The spinner is centred at its natural size, while the two text views fill the layout.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added without parameters, so the MATCH_PARENT layout params set in stateText are used.
        addView(mEmptyView);
        addView(mErrorView);
        // Runs before any XML children are inflated, so it only hides the state views. Content
        // children added later start visible.
        showContent();
    }

    private static TextView stateText(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ContextCompat.getColor(context, R.color.widget_state_text));
        // Full size lets the whole area take a tap, which matters for the retry click on the error
        // view.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Only the error view gets the listener, so taps in the empty state do nothing.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /** @param stateView 要显示的状态 View，null 表示显示内容 */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are identified by reference, so any view that is not one of the three
            // counts as content, including views added later in code.
            boolean isState = child == mLoadingView || child == mEmptyView || child == mErrorView;
            // Example: for showEmpty only mEmptyView stays visible; for showContent every
            // non-state child is visible and all three state views are gone.
            boolean visible = isState ? child == stateView : stateView == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
