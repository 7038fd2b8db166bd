/*
 * Connects InviteRecordActivity's annotated views to their layout ids and sends back-button clicks
 * to onViewClicked. Each lookup throws if the view is missing or has the wrong type. unbind clears
 * the fields and removes the listener, and it may run only once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private InviteRecordActivity target;

  /**
   * Holds the back view so its click listener can be detached later.
   */
  private View view7f0902fa;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Looks up views from the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902fa = view;
    // The debouncing listener ignores a second tap arriving too soon after the first, so finish is
    // not requested repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.primaryNotice = Utils.findRequiredViewAsType(source, R.id.primary_notice, "field 'primaryNotice'", TextView.class);
    target.svBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.sv_break_rule_info, "field 'svBreakRuleInfo'", ScrollView.class);
    target.llBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.ll_break_rule_info, "field 'llBreakRuleInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDesc = null;
    target.primaryNotice = null;
    target.svBreakRuleInfo = null;
    target.llBreakRuleInfo = null;

    // Detaching the listener releases the view's reference to the activity.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
