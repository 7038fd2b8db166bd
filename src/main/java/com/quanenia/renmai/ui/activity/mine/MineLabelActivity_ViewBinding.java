/*
 * Connects MineLabelActivity's view fields and its click handler to views in the layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id in the source view, assigns the typed view to the
 * activity's field, and sends clicks on the finish and back views to onViewClicked. The clickable
 * views are kept so that unbind can remove their listeners.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;

public class MineLabelActivity_ViewBinding implements Unbinder {
  private MineLabelActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvBindFinishView;

  private View ivBackView;

  @UiThread
  public MineLabelActivity_ViewBinding(MineLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLabelActivity_ViewBinding(final MineLabelActivity target, View source) {
    this.target = target;

    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding. The description string goes into the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_bind_finish, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_bind_finish, "field 'tvBindFinish'", TextView.class);
    tvBindFinishView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding a click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'topTitle'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    // The back view gets a click binding only, with no field.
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
  @CallSuper
  public void unbind() {
    MineLabelActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.tvBindFinish = null;
    target.topTitle = null;
    target.flLabel = null;

    // Listeners are removed as well as the fields cleared, so the views stop referencing the
    // activity.
    tvBindFinishView.setOnClickListener(null);
    tvBindFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
