/*
 * Connects FilterCategoryDialog's view fields to the views in its layout and later releases them,
 * following Butter Knife's Unbinder contract. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and assigns it to the dialog. Four of those
 * views, the back button and three location views, also get a click listener that forwards to the
 * dialog's onViewClicked. unbind() may run once; after it, the dialog's bound fields are null and
 * those four views hold no listener.
 */
package com.quanenia.renmai.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;

public class FilterCategoryDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind() sets it to null, and that null is how a second unbind() call is
     * detected.
     */
    private FilterCategoryDialog target;

    /**
     * Each of these four fields keeps a view that was given a click listener, so unbind() can
     * remove that listener again; views with nothing attached need no such field.
     */
    private View view2131361878;

    private View view2131363469;

    private View view2131361892;

    private View view2131363432;

    /**
     * Binds against the dialog window's decor view, so the layout must already be set on the
     * dialog when this runs, or the required lookups below throw.
     */
    public FilterCategoryDialog_ViewBinding(FilterCategoryDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final because the anonymous listeners
     * below capture this parameter directly rather than reading the field.
     */
    public FilterCategoryDialog_ViewBinding(final FilterCategoryDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // absent under source; castView then throws if the view found is not an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131361878 = view;
        // Debouncing lets one click through and drops further clicks until the main thread has
        // handled it, so a quick double tap calls onViewClicked once. The clicked view is passed
        // on so the single handler can tell the four views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call and fails the same way when the view is missing or of the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        // Same steps as the back button: look up, cast, remember the view for unbind(), then
        // attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvLocationDesc, "field 'tvLocationDesc' and method 'onViewClicked'");
        target.tvLocationDesc = Utils.castView(view, R.id.tvLocationDesc, "field 'tvLocationDesc'", TextView.class);
        view2131363469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        view2131361892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLocationSelect, "field 'tvLocationSelect' and method 'onViewClicked'");
        target.tvLocationSelect = Utils.castView(view, R.id.tvLocationSelect, "field 'tvLocationSelect'", TextView.class);
        view2131363432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tablayoutTop = Utils.findRequiredViewAsType(source, R.id.tablayoutTop, "field 'tablayoutTop'", CommonTabLayout.class);
        target.tablayoutBottom = Utils.findRequiredViewAsType(source, R.id.tablayoutBottom, "field 'tablayoutBottom'", CommonTabLayout.class);
        target.tablayoutThird = Utils.findRequiredViewAsType(source, R.id.tablayoutThird, "field 'tablayoutThird'", CommonTabLayout.class);
        target.clCategory = Utils.findRequiredViewAsType(source, R.id.clCategory, "field 'clCategory'", ConstraintLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
        target.tflLabelHot = Utils.findRequiredViewAsType(source, R.id.tflLabelHot, "field 'tflLabelHot'", TabFlowLayout.class);
        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tvNormal, "field 'tvNormal'", TextView.class);
        target.tflLabelNormal = Utils.findRequiredViewAsType(source, R.id.tflLabelNormal, "field 'tflLabelNormal'", TabFlowLayout.class);
        target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tvHangye, "field 'tvHangye'", TextView.class);
        target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tvDanwei, "field 'tvDanwei'", TextView.class);
        target.tvDanweiDesc = Utils.findRequiredViewAsType(source, R.id.tvDanweiDesc, "field 'tvDanweiDesc'", TextView.class);
        target.etSearchCompany = Utils.findRequiredViewAsType(source, R.id.etSearchCompany, "field 'etSearchCompany'", EditText.class);
        target.tvXiaofei = Utils.findRequiredViewAsType(source, R.id.tvXiaofei, "field 'tvXiaofei'", TextView.class);
        target.tflLabelXiaofei = Utils.findRequiredViewAsType(source, R.id.tflLabelXiaofei, "field 'tflLabelXiaofei'", TabFlowLayout.class);
        target.tvShenghuo = Utils.findRequiredViewAsType(source, R.id.tvShenghuo, "field 'tvShenghuo'", TextView.class);
        target.tflLabelShenghuo = Utils.findRequiredViewAsType(source, R.id.tflLabelShenghuo, "field 'tflLabelShenghuo'", TabFlowLayout.class);
        target.tvShangwu = Utils.findRequiredViewAsType(source, R.id.tvShangwu, "field 'tvShangwu'", TextView.class);
        target.tvIT = Utils.findRequiredViewAsType(source, R.id.tvIT, "field 'tvIT'", TextView.class);
        target.tvUI = Utils.findRequiredViewAsType(source, R.id.tvUI, "field 'tvUI'", TextView.class);
        target.tflLabelShangwu = Utils.findRequiredViewAsType(source, R.id.tflLabelShangwu, "field 'tflLabelShangwu'", TabFlowLayout.class);
        target.tvYinliu = Utils.findRequiredViewAsType(source, R.id.tvYinliu, "field 'tvYinliu'", TextView.class);
        target.tflLabelYinliu = Utils.findRequiredViewAsType(source, R.id.tflLabelYinliu, "field 'tflLabelYinliu'", TabFlowLayout.class);
        target.tvXingqu = Utils.findRequiredViewAsType(source, R.id.tvXingqu, "field 'tvXingqu'", TextView.class);
        target.tflLabelXingqu = Utils.findRequiredViewAsType(source, R.id.tflLabelXingqu, "field 'tflLabelXingqu'", TabFlowLayout.class);
        target.tvQinggan = Utils.findRequiredViewAsType(source, R.id.tvQinggan, "field 'tvQinggan'", TextView.class);
        target.tflLabelQinggan = Utils.findRequiredViewAsType(source, R.id.tflLabelQinggan, "field 'tflLabelQinggan'", TabFlowLayout.class);
        target.tflLabelBaojie = Utils.findRequiredViewAsType(source, R.id.tflLabelBaojie, "field 'tflLabelBaojie'", TabFlowLayout.class);
        target.tflLabelZufang = Utils.findRequiredViewAsType(source, R.id.tflLabelZufang, "field 'tflLabelZufang'", TabFlowLayout.class);
        target.tflLabelLiren = Utils.findRequiredViewAsType(source, R.id.tflLabelLiren, "field 'tflLabelLiren'", TabFlowLayout.class);
        target.tflLabelIT = Utils.findRequiredViewAsType(source, R.id.tflLabelIT, "field 'tflLabelIT'", TabFlowLayout.class);
        target.tflLabelUI = Utils.findRequiredViewAsType(source, R.id.tflLabelUI, "field 'tflLabelUI'", TabFlowLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        FilterCategoryDialog target = this.target;
        // A second call fails here instead of doing nothing, so each binding must be paired with
        // exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the check above trips on any later call; the local copy
        // is what the rest of the method uses.
        this.target = null;

        // Dropping these references keeps the dialog from holding on to its view tree after
        // unbinding.
        target.btnBack = null;
        target.title = null;
        target.rlTop = null;
        target.tvLocationDesc = null;
        target.tvCity = null;
        target.tvLocationSelect = null;
        target.tablayoutTop = null;
        target.tablayoutBottom = null;
        target.tablayoutThird = null;
        target.clCategory = null;
        target.tvHot = null;
        target.tflLabelHot = null;
        target.tvNormal = null;
        target.tflLabelNormal = null;
        target.tvHangye = null;
        target.tvDanwei = null;
        target.tvDanweiDesc = null;
        target.etSearchCompany = null;
        target.tvXiaofei = null;
        target.tflLabelXiaofei = null;
        target.tvShenghuo = null;
        target.tflLabelShenghuo = null;
        target.tvShangwu = null;
        target.tvIT = null;
        target.tvUI = null;
        target.tflLabelShangwu = null;
        target.tvYinliu = null;
        target.tflLabelYinliu = null;
        target.tvXingqu = null;
        target.tflLabelXingqu = null;
        target.tvQinggan = null;
        target.tflLabelQinggan = null;
        target.tflLabelBaojie = null;
        target.tflLabelZufang = null;
        target.tflLabelLiren = null;
        target.tflLabelIT = null;
        target.tflLabelUI = null;
        target.scrollView = null;

        // The anonymous listeners captured the dialog, so leaving them on the views would keep the
        // dialog reachable from the view tree; each listener is removed and then the stored view
        // reference is dropped.
        view2131361878.setOnClickListener(null);
        view2131361878 = null;
        view2131363469.setOnClickListener(null);
        view2131363469 = null;
        view2131361892.setOnClickListener(null);
        view2131361892 = null;
        view2131363432.setOnClickListener(null);
        view2131363432 = null;
    }
}
