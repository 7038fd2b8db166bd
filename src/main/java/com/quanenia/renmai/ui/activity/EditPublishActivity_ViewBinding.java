/*
 * Connects an EditPublishActivity to its layout. The constructor finds each required view under a
 * root view, casts it to its declared widget type and stores it in the activity's fields. It also
 * attaches debounced click listeners to five views, and all of them forward to the activity's
 * single onViewClicked. Those five views are kept in private fields so unbind can detach their
 * listeners later. Bind before the activity touches any bound field; unbind may run only once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class EditPublishActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings are already cleared.
     */
    private EditPublishActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners; the
     * plain field bindings need no such cleanup.
     */
    private View view7f0902fa;
    private View view7f09010b;
    private View view7f090120;
    private View view7f09061e;
    private View view7f090602;

    /**
     * Uses the window's decor view as the search root, so every id must exist in the activity's
     * content and the content must already be set.
     */
    public EditPublishActivity_ViewBinding(EditPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPublishActivity_ViewBinding(final EditPublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing, so a layout
        // lacking any view fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // The back control is cast to TextView, so the layout element must be a TextView or a
        // subclass, or castView throws.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
        view7f0902fa = view;
        // Debounced, so a rapid second tap is dropped rather than calling onViewClicked twice. The
        // captured target keeps the activity reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click targets call this same method, so onViewClicked must tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Found and type-checked in one step, with no listener and therefore nothing to keep for
        // unbind.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvHasReward = Utils.findRequiredViewAsType(source, R.id.tvHasReward, "field 'tvHasReward'", TextView.class);
        target.tvPublishTitle = Utils.findRequiredViewAsType(source, R.id.tvPublishTitle, "field 'tvPublishTitle'", EditText.class);
        target.etPublishContent = Utils.findRequiredViewAsType(source, R.id.etPublishContent, "field 'etPublishContent'", EditText.class);
        target.tvPublishCategory = Utils.findRequiredViewAsType(source, R.id.tvPublishCategory, "field 'tvPublishCategory'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.clEdit, "field 'clEdit' and method 'onViewClicked'");
        target.clEdit = Utils.castView(view, R.id.clEdit, "field 'clEdit'", ConstraintLayout.class);
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clSetReward, "field 'clSetReward' and method 'onViewClicked'");
        target.clSetReward = Utils.castView(view, R.id.clSetReward, "field 'clSetReward'", ConstraintLayout.class);
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFunc = Utils.findRequiredViewAsType(source, R.id.llFunc, "field 'llFunc'", LinearLayout.class);
        target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", TextView.class);
        target.tvSelectValue = Utils.findRequiredViewAsType(source, R.id.tvSelectValue, "field 'tvSelectValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmitReward, "field 'tvSubmitReward' and method 'onViewClicked'");
        target.tvSubmitReward = Utils.castView(view, R.id.tvSubmitReward, "field 'tvSubmitReward'", TextView.class);
        view7f09061e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
        target.clRewardValueSelect = Utils.findRequiredViewAsType(source, R.id.clRewardValueSelect, "field 'clRewardValueSelect'", ConstraintLayout.class);
        target.tflRewardValue = Utils.findRequiredViewAsType(source, R.id.tflRewardValue, "field 'tflRewardValue'", TabFlowLayout.class);
        target.etCustomValue = Utils.findRequiredViewAsType(source, R.id.etCustomValue, "field 'etCustomValue'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        // tvRewardRule gets only a listener and has no activity field, so the description names
        // the method alone.
        view = Utils.findRequiredView(source, R.id.tvRewardRule, "method 'onViewClicked'");
        view7f090602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPublishActivity target = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these fields from the activity fails with a
        // NullPointerException.
        target.ivBack = null;
        target.tvTopTitle = null;
        target.tvHasReward = null;
        target.tvPublishTitle = null;
        target.etPublishContent = null;
        target.tvPublishCategory = null;
        target.clTop = null;
        target.clEdit = null;
        target.clSetReward = null;
        target.llFunc = null;
        target.tvList = null;
        target.tvSelectValue = null;
        target.tvSubmitReward = null;
        target.clBac = null;
        target.clRewardValueSelect = null;
        target.tflRewardValue = null;
        target.etCustomValue = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;

        // Removing each listener drops the anonymous listener's reference to the activity; the
        // stored view is then nulled too.
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f09061e.setOnClickListener(null);
        view7f09061e = null;
        view7f090602.setOnClickListener(null);
        view7f090602 = null;
    }
}
