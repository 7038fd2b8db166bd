/*
 * Connects InvitationUserListActivity's annotated fields to views in its layout and sends
 * back-button clicks to onViewClicked. The constructor looks up each required view by id and
 * throws if a view is missing or has the wrong type. unbind clears those fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class InvitationUserListActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, which is how a second unbind is detected.
   */
  private InvitationUserListActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view7f0902fa;

  @UiThread
  public InvitationUserListActivity_ViewBinding(InvitationUserListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationUserListActivity_ViewBinding(final InvitationUserListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902fa = view;
    // The debouncing listener drops a repeat tap that follows too soon, so finish is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationUserListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.ivBack = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
