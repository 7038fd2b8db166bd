/*
 * Connects ProviderUserActivity's annotated fields and its click handler to views in the
 * activity's layout. The constructor looks up each required view under source and casts it to the
 * field's type. It routes clicks on the back icon, the complete-info prompt and the one-key button
 * to onViewClicked through debouncing listeners. unbind reverses all of this and can run only
 * once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class ProviderUserActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private ProviderUserActivity target;

    /**
     * Kept only so unbind can detach their listeners; iv_back and tvOnekey have no matching field
     * on the activity.
     */
    private View tvToCompleteInfoView;
    private View ivBackView;
    private View tvOnekeyView;

    public ProviderUserActivity_ViewBinding(ProviderUserActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProviderUserActivity_ViewBinding(final ProviderUserActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tvTopDesc, "field 'tvTopDesc'", TextView.class);
        View view;
        // This view both fills a field and takes clicks, so it is fetched once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tvToCompleteInfo, "field 'tvToCompleteInfo' and method 'onViewClicked'");
        target.tvToCompleteInfo = Utils.castView(view, R.id.tvToCompleteInfo, "field 'tvToCompleteInfo'", TextView.class);
        tvToCompleteInfoView = view;
        // Debounced so that a rapid second tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopCompleteInfoDesc = Utils.findRequiredViewAsType(source, R.id.tvTopCompleteInfoDesc, "field 'tvTopCompleteInfoDesc'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        // Click-only binding: with no field, the view is kept only in ivBackView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOnekey, "method 'onViewClicked'");
        tvOnekeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProviderUserActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.tvTopTitle = null;
        target.tvTopDesc = null;
        target.tvToCompleteInfo = null;
        target.tvTopCompleteInfoDesc = null;
        target.mLoadingLayout = null;

        // Listeners are removed so the views stop holding references to the activity.
        tvToCompleteInfoView.setOnClickListener(null);
        tvToCompleteInfoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOnekeyView.setOnClickListener(null);
        tvOnekeyView = null;
    }
}
