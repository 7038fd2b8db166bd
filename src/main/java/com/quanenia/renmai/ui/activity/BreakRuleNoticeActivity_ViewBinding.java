/*
 * Binds BreakRuleNoticeActivity's back arrow, three text views, scroll view and inner linear
 * layout to its fields, using the window's decor view as root unless another is given. Back-arrow
 * clicks call the no-argument onViewClicked, which closes the screen. unbind clears the fields,
 * detaches the back-arrow listener and throws if the bindings were already cleared.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class BreakRuleNoticeActivity_ViewBinding implements Unbinder {
  private BreakRuleNoticeActivity target;

  /**
   * Holds the back arrow so unbind can detach its listener, which keeps a reference to the
   * activity.
   */
  private View view2131296829;

  public BreakRuleNoticeActivity_ViewBinding(BreakRuleNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreakRuleNoticeActivity_ViewBinding(final BreakRuleNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    target.breakRuleInfo = Utils.findRequiredViewAsType(source, R.id.break_rule_info, "field 'breakRuleInfo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.primaryNotice = Utils.findRequiredViewAsType(source, R.id.primary_notice, "field 'primaryNotice'", TextView.class);
    // The scroll view and its inner layout are the pair whose heights the auto-scroll compares; a
    // missing id throws here rather than inside the scroll step.
    target.svBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.sv_break_rule_info, "field 'svBreakRuleInfo'", ScrollView.class);
    target.llBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.ll_break_rule_info, "field 'llBreakRuleInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreakRuleNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.breakRuleInfo = null;
    target.tvDesc = null;
    target.primaryNotice = null;
    target.svBreakRuleInfo = null;
    target.llBreakRuleInfo = null;

    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
