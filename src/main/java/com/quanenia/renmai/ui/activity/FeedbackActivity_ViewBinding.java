/*
 * Binds FeedbackActivity's title TextView and wires a debounced click listener on iv_back to
 * onViewClick. unbind, callable once, clears the field and detaches that listener so the view no
 * longer references the activity.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view7f0902fa;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if tv_top_title is missing or is not a TextView.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The back view gets only a listener, so view7f0902fa holds it purely for unbind to remove
        // that listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
