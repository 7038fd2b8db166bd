/*
 * Connects AttentionUserActivity's annotated view fields to the views with matching ids under a
 * root view, and routes back-button clicks to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the listener, and it may run only once per
 * binding.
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

public class AttentionUserActivity_ViewBinding implements Unbinder {
  private AttentionUserActivity target;

  private View view7f0902fa;

  public AttentionUserActivity_ViewBinding(AttentionUserActivity target) {
    // The single-argument form uses the activity window's decor view as the root for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionUserActivity_ViewBinding(final AttentionUserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the layout lacks the id
    // or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its click listener later.
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttentionUserActivity target = this.target;
    // A second call to unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTopTitle = null;
    target.mLoadingLayout = null;

    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
