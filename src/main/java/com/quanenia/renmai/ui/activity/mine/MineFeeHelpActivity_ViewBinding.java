/*
 * Binds MineFeeHelpActivity's fields to views found under a root view and sends clicks on the back
 * button and the three tab rows to onViewClicked. The constructor fills the fields and attaches
 * the listeners in one pass. unbind undoes both once, clearing every field and detaching the four
 * listeners, and it throws if called again.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class MineFeeHelpActivity_ViewBinding implements Unbinder {
  private MineFeeHelpActivity target;

  /**
   * Held apart from the activity fields so unbind can still reach the four clickable views after
   * it has nulled those fields.
   */
  private View ivBackView;

  private View rlItem1View;

  private View rlItem2View;

  private View rlItem3View;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  public MineFeeHelpActivity_ViewBinding(MineFeeHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFeeHelpActivity_ViewBinding(final MineFeeHelpActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at this point, and the quoted field name
    // appears in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tvTopDesc, "field 'tvTopDesc'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    View view;
    // One lookup serves both the ivBack field and the click listener. The same pattern repeats for
    // the three tab rows.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing suppresses a second tap that arrives before the first has been reset, so a double
    // tap on a tab starts one refresh rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rlItem1' and method 'onViewClicked'");
    target.rlItem1 = Utils.castView(view, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields typed as plain View need no cast, so a required lookup without a type is enough.
    target.viewItem1 = Utils.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'");
    target.rlItem2 = Utils.castView(view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewItem2 = Utils.findRequiredView(source, R.id.view_item2, "field 'viewItem2'");
    view = Utils.findRequiredView(source, R.id.rl_item3, "field 'rlItem3' and method 'onViewClicked'");
    target.rlItem3 = Utils.castView(view, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
    rlItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewItem3 = Utils.findRequiredView(source, R.id.view_item3, "field 'viewItem3'");
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MineFeeHelpActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTopDesc = null;
    target.mLoadingLayout = null;
    target.ivBack = null;
    target.tvItem1 = null;
    target.rlItem1 = null;
    target.viewItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.rlItem2 = null;
    target.viewItem2 = null;
    target.rlItem3 = null;
    target.viewItem3 = null;
    target.clTop = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    rlItem3View.setOnClickListener(null);
    rlItem3View = null;
  }
}
