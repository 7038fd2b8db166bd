/*
 * Connects VIPRechargeActivity to its layout. The constructor looks up each view by id, casts it
 * into the matching activity field, and attaches click listeners on the back arrow, the agreement
 * link and the pay button, all of which forward to onViewClicked. unbind reverses this by nulling
 * the fields and detaching the listeners. It can run only once, because a second call finds target
 * already cleared and throws IllegalStateException.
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
import com.quanenia.renmai.common.widget.AsyncImageView;

/**
 * Holds the activity and the three clickable views so that unbind can release them.
 */
public class VIPRechargeActivity_ViewBinding implements Unbinder {
  private VIPRechargeActivity target;

  /**
   * Kept apart from target.ivBack so the listener can still be removed after the activity field is
   * nulled; the other two view fields work the same way.
   */
  private View ivBackView;

  private View tvArgumentView;

  private View tvVipRechargeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place.
   */
  public VIPRechargeActivity_ViewBinding(VIPRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one's frame has passed,
    // so a quick double tap on pay does not start two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast and fails with the field name
    // if the view is missing or has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvBuTui = Utils.findRequiredViewAsType(source, R.id.tvBuTui, "field 'tvBuTui'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.gradeOrCredit = Utils.findRequiredViewAsType(source, R.id.grade_or_credit, "field 'gradeOrCredit'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.tvSelectVip = Utils.findRequiredViewAsType(source, R.id.tvSelectVip, "field 'tvSelectVip'", TextView.class);
    target.tflCredit = Utils.findRequiredViewAsType(source, R.id.tfl_credit, "field 'tflCredit'", TabFlowLayout.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", TextView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", CheckBox.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", CheckBox.class);
    target.clPayStyle = Utils.findRequiredViewAsType(source, R.id.clPayStyle, "field 'clPayStyle'", ConstraintLayout.class);
    target.ivArgumentSelect = Utils.findRequiredViewAsType(source, R.id.iv_argument_select, "field 'ivArgumentSelect'", CheckBox.class);
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAgree = Utils.findRequiredViewAsType(source, R.id.clAgree, "field 'clAgree'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge' and method 'onViewClicked'");
    target.tvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    tvVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
  }

  /**
   * Order matters: target is read and cleared first, so a repeated call throws; then the fields
   * are nulled, and then the listeners are detached.
   */
  @Override
  public void unbind() {
    VIPRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvBuTui = null;
    target.avatar = null;
    target.nickname = null;
    target.gradeOrCredit = null;
    target.clTop = null;
    target.tvSelectVip = null;
    target.tflCredit = null;
    target.ivMiddle = null;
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

    // Detaching the listeners stops the held views from referencing the activity through their
    // click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvVipRechargeView.setOnClickListener(null);
    tvVipRechargeView = null;
  }
}
