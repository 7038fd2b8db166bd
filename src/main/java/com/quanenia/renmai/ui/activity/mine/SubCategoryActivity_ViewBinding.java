/*
 * Binds the views in SubCategoryActivity's layout to the activity's fields and routes clicks on
 * eleven of those views to the activity's onViewClicked handler. The constructor does every lookup
 * and listener registration at once, and unbind later reverses it. The view fields hold each
 * clicked view so that its listener can be removed. Binding must happen after the layout is in
 * place, and unbind may run only once.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class SubCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag: it is non-null from construction until unbind, and a second unbind
     * fails because it is already null.
     */
    private SubCategoryActivity target;

    /**
     * These fields are kept only for the eleven views that get a click listener, including two
     * with no activity field, so unbind can detach exactly those listeners.
     */
    private View view7f0902cb;
    private View view7f0901de;
    private View view7f0902cf;
    private View view7f0905b4;
    private View view7f0905d0;
    private View view7f0905a0;
    private View view7f0905fe;
    private View view7f0905b3;
    private View view7f0902cd;
    private View view7f0902d2;
    private View view7f0905ba;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise each required lookup below throws.
     */
    public SubCategoryActivity_ViewBinding(SubCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source, stores it in the activity field, and attaches click
     * forwarding in the same pass; any missing id or wrong view type aborts binding with an
     * exception.
     */
    public SubCategoryActivity_ViewBinding(final SubCategoryActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the id is absent under source;
        // the description string only feeds that message.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0902cb = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled and re-enabled, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same handler with itself as the argument,
                // so the activity must tell the sources apart from the passed view.
                target.onViewClicked(v);
            }
        });
        // Combines the lookup and the cast, so a view of another type under this id fails here
        // rather than later in the activity.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        view7f0902cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only bound as a field; this view gets no click forwarding.
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.categoryLayout, "field 'categoryLayout'", AutoMaticPageGridView.class);
        view = Utils.findRequiredView(source, R.id.tvFilterSum, "field 'tvFilterSum' and method 'onViewClicked'");
        target.tvFilterSum = Utils.castView(view, R.id.tvFilterSum, "field 'tvFilterSum'", TextView.class);
        view7f0905b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNearby, "field 'tvNearby' and method 'onViewClicked'");
        target.tvNearby = Utils.castView(view, R.id.tvNearby, "field 'tvNearby'", TextView.class);
        view7f0905d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCredit, "field 'tvCredit' and method 'onViewClicked'");
        target.tvCredit = Utils.castView(view, R.id.tvCredit, "field 'tvCredit'", TextView.class);
        view7f0905a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReward, "field 'tvReward' and method 'onViewClicked'");
        target.tvReward = Utils.castView(view, R.id.tvReward, "field 'tvReward'", TextView.class);
        view7f0905fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFilterAll, "field 'tvFilterAll' and method 'onViewClicked'");
        target.tvFilterAll = Utils.castView(view, R.id.tvFilterAll, "field 'tvFilterAll'", TextView.class);
        view7f0905b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views bound from here through the app bar get no listeners, so unbind only nulls
        // their fields.
        target.clTips = Utils.findRequiredViewAsType(source, R.id.clTips, "field 'clTips'", ConstraintLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
        // The field name differs from the layout id, so renaming one side does not rename the
        // other.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'onViewClicked'");
        target.ivBackTop = Utils.castView(view, R.id.ivBackTop, "field 'ivBackTop'", ImageView.class);
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and the next have a click handler but no activity field, so only the view
        // field keeps a reference for unbind.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoPublish, "method 'onViewClicked'");
        view7f0905ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads into a local so the field can be cleared first; then a second call hits the null
        // check instead of clearing twice.
        SubCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity no longer refers to views after
        // unbind; any later use of these fields in the activity will find null.
        target.ivBack = null;
        target.tvTopTitle = null;
        target.clTop = null;
        target.etSearch = null;
        target.ivBanner = null;
        target.categoryLayout = null;
        target.tvFilterSum = null;
        target.tvNearby = null;
        target.tvCredit = null;
        target.tvReward = null;
        target.tvFilterAll = null;
        target.clTips = null;
        target.llFilter = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;
        target.mAppBarLayout = null;
        target.ivBackTop = null;

        // Each listener captures the activity, so removing it stops the view from holding the
        // activity through its listener; the field is then cleared as well.
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
        view7f0905b4.setOnClickListener(null);
        view7f0905b4 = null;
        view7f0905d0.setOnClickListener(null);
        view7f0905d0 = null;
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
        view7f0905fe.setOnClickListener(null);
        view7f0905fe = null;
        view7f0905b3.setOnClickListener(null);
        view7f0905b3 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f0905ba.setOnClickListener(null);
        view7f0905ba = null;
    }
}
