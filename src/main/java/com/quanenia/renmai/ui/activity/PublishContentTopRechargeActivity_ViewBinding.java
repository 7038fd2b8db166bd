/*
 * Wires PublishContentTopRechargeActivity's view fields and its onViewClicked handler to the
 * layout. Four views, the back icon and the three plan tiles, both fill a field and take clicks.
 * The three price labels only fill fields, and the recharge button only takes clicks. Every click
 * goes through a debouncing listener to the same onViewClicked, which tells the views apart by id.
 * unbind nulls the fields and detaches listeners through the views saved at bind time.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class PublishContentTopRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind clears it first, so a repeat call is
     * detected.
     */
    private PublishContentTopRechargeActivity target;

    /**
     * Saved references that unbind uses to remove the click listeners; tvRechargeView is the only
     * handle to the recharge button, which has no field on the activity.
     */
    private View ivBackView;
    private View clOneView;
    private View clTwoView;
    private View clThreeView;
    private View tvRechargeView;

    public PublishContentTopRechargeActivity_ViewBinding(PublishContentTopRechargeActivity target) {
        // The search root is the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public PublishContentTopRechargeActivity_ViewBinding(final PublishContentTopRechargeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method; it appears in the exception
        // thrown when the view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the view against ImageView, so a layout that uses a different widget
        // type fails here at bind time rather than later.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_one, "field 'clOne' and method 'onViewClicked'");
        target.clOne = Utils.castView(view, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
        clOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_two, "field 'clTwo' and method 'onViewClicked'");
        target.clTwo = Utils.castView(view, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
        clTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_three, "field 'clThree' and method 'onViewClicked'");
        target.clThree = Utils.castView(view, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
        clThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The price labels take no clicks here; they only receive their selected state from the
        // activity.
        target.tvAmountOne = Utils.findRequiredViewAsType(source, R.id.tvAmountOne, "field 'tvAmountOne'", TextView.class);
        target.tvAmountTwo = Utils.findRequiredViewAsType(source, R.id.tvAmountTwo, "field 'tvAmountTwo'", TextView.class);
        target.tvAmountThree = Utils.findRequiredViewAsType(source, R.id.tvAmountThree, "field 'tvAmountThree'", TextView.class);
        // The recharge button is click-only and is kept just in tvRechargeView.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishContentTopRechargeActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; each saved view then loses its listener and is released.
        target.ivBack = null;
        target.clOne = null;
        target.clTwo = null;
        target.clThree = null;
        target.tvAmountOne = null;
        target.tvAmountTwo = null;
        target.tvAmountThree = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clOneView.setOnClickListener(null);
        clOneView = null;
        clTwoView.setOnClickListener(null);
        clTwoView = null;
        clThreeView.setOnClickListener(null);
        clThreeView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
    }
}
