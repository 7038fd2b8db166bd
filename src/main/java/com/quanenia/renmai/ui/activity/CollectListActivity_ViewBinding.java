/*
 * Connects CollectListActivity's annotated view fields and its back-button handler to views in the
 * layout. The constructors look up each view by id under the given root (the window's decor view
 * by default) and assign it to the activity field, throwing if a view is missing or has the wrong
 * type. unbind later clears those fields and the click listener.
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

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  private View ivBackView;

  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // With no explicit root, views are searched for in the whole window, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTopTitle = null;
    target.mLoadingLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
