/*
 * Binds MineOrderActivity's views by looking each required view up under a root view and assigning
 * it to the activity's field. It also attaches debounced click listeners to two of those views,
 * and both listeners forward to the activity's onViewClicked. The two listener-bearing views are
 * kept in fields so that unbind can detach them. unbind may run only once; after it, the
 * activity's bound view fields are null.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View tvGroupMessageView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * place or the required lookups fail.
   */
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The message names both the field and the click method, so a missing view reports both of its
    // uses.
    View view = Utils.findRequiredView(source, R.id.tvGroupMessage, "field 'tvGroupMessage' and method 'onViewClicked'");
    target.tvGroupMessage = Utils.castView(view, R.id.tvGroupMessage, "field 'tvGroupMessage'", TextView.class);
    tvGroupMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tvTopDesc, "field 'tvTopDesc'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The back button has no field on the activity; only its listener is bound, and the view is
    // kept here so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind call throw
    // instead of clearing twice.
    MineOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTopTitle = null;
    target.tvGroupMessage = null;
    target.tvTopDesc = null;
    target.mLoadingLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by the
    // views.
    tvGroupMessageView.setOnClickListener(null);
    tvGroupMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
