// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.component.TitleBarLayout), with the app's
// customised avatar (setAvatorUrl/getUserIconView) and reward button (getWithdrawCount): a title bar
// built in code: back icon, avatar, title, reward button, right text, right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final ImageView userIcon;
    private final TextView middleTitle;
    private final TextView withdrawCount;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only LinearLayout's own attributes reach this view, through super, because no attributes of
     * its own are read from attrs; TUIKit's TitleBarLayout reads its own styled attributes, such
     * as the middle title.
     */
    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(dp(48));

        leftIcon = icon();
        userIcon = icon();
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.parseColor("#D8D8D8"));
        userIcon.setBackground(round);
        userIcon.setVisibility(GONE);
        middleTitle = text(17, Color.parseColor("#333333"));
        withdrawCount = text(14, Color.parseColor("#FF5A5F"));
        withdrawCount.setText("打赏");
        withdrawCount.setVisibility(GONE);
        rightTitle = text(14, Color.parseColor("#2A64F6"));
        rightIcon = icon();

        addView(leftIcon, new LayoutParams(dp(32), dp(32)));
        LayoutParams avatar = new LayoutParams(dp(32), dp(32));
        avatar.leftMargin = pad;
        addView(userIcon, avatar);
        LayoutParams title = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        title.leftMargin = pad;
        addView(middleTitle, title);
        addView(withdrawCount);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.leftMargin = pad;
        addView(rightTitle, right);
        addView(rightIcon, new LayoutParams(dp(32), dp(32)));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private ImageView icon() {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        return view;
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    /** The peer's avatar next to the title; shown once setAvatorUrl is called. */
    public View getUserIconView() {
        return userIcon;
    }

    /** The reward button, hidden until the app shows it. */
    public TextView getWithdrawCount() {
        return withdrawCount;
    }

    public void setAvatorUrl(String url) {
        userIcon.setVisibility(VISIBLE);
        if (url != null && !url.isEmpty()) {
            Glide.with(getContext().getApplicationContext()).load(url).into(userIcon);
        }
    }
}
