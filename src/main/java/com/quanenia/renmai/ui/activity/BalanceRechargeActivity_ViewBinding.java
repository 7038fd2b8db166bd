/*
 * Connects the views of BalanceRechargeActivity's layout to the activity's fields, and sends
 * clicks on the back arrow, the tv_argument text and the tv_vip_recharge text to its onViewClicked
 * handler. All binding happens once, in the constructor, against a root view, which is the
 * window's decor view by default. unbind reverses the binding. The three clickable views are also
 * kept in fields of this object, so unbind can detach their listeners after it has cleared the
 * activity's own references. Calls must come in order: construct first, then unbind at most once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private BalanceRechargeActivity target;

  /**
   * Holds the back-arrow view only so unbind can remove its click listener; the next two view
   * fields do the same for tv_argument and tv_vip_recharge.
   */
  private View view2131296829;

  private View view2131297735;

  private View view2131297822;

  /**
   * Binds against the activity's decor view, so each id below is searched in the whole window, not
   * only in the content layout.
   */
  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent under source, so a layout without one of these ids fails here rather than leaving a
    // null field for later. castView likewise throws when the found view is not of the declared
    // class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296829 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a rapid double tap reaches onViewClicked only once. The handler receives the
    // tapped view, which lets one method serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tvBalanceDesc, "field 'tvBalanceDesc'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvSelectVip = Utils.findRequiredViewAsType(source, R.id.tvSelectVip, "field 'tvSelectVip'", TextView.class);
    target.tflCredit = Utils.findRequiredViewAsType(source, R.id.tfl_credit, "field 'tflCredit'", TabFlowLayout.class);
    target.tvChargeDesc = Utils.findRequiredViewAsType(source, R.id.tvChargeDesc, "field 'tvChargeDesc'", TextView.class);
    target.clValue = Utils.findRequiredViewAsType(source, R.id.clValue, "field 'clValue'", ConstraintLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", TextView.class);
    // The three toggles are bound as CheckBox; a layout that declares any of them as another type
    // fails the type check in this lookup.
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", CheckBox.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", CheckBox.class);
    target.clPayStyle = Utils.findRequiredViewAsType(source, R.id.clPayStyle, "field 'clPayStyle'", ConstraintLayout.class);
    target.ivArgumentSelect = Utils.findRequiredViewAsType(source, R.id.iv_argument_select, "field 'ivArgumentSelect'", CheckBox.class);
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAgree = Utils.findRequiredViewAsType(source, R.id.clAgree, "field 'clAgree'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge' and method 'onViewClicked'");
    target.tvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    // A second unbind call fails fast instead of writing nulls into an activity this object no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvBalanceDesc = null;
    target.tvBalance = null;
    target.clTop = null;
    target.tvSelectVip = null;
    target.tflCredit = null;
    target.tvChargeDesc = null;
    target.clValue = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.ivAlipaySelect = null;
    target.ivWechat = null;
    target.tvWechat = null;
    target.ivWechatSelect = null;
    target.clPayStyle = null;
    target.ivArgumentSelect = null;
    target.textView36 = null;
    target.tvArgument = null;
    target.clAgree = null;
    target.tvVipRecharge = null;
    target.clBac = null;

    // Listeners are cleared last because each one captures target; left attached, they would keep
    // the activity reachable from its views.
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
  }
}
