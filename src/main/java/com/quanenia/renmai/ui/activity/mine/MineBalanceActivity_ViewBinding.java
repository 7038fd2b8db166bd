/*
 * Connects a balance screen's views to its activity. The constructor looks up four text views and
 * stores them in the activity's fields. It also attaches debounced click listeners to five views,
 * and all five forward to the single onViewClicked(View), which must tell them apart by the view
 * it receives. unbind reverses this work and may run only once.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class MineBalanceActivity_ViewBinding implements Unbinder {
  private MineBalanceActivity target;

  /**
   * Each of these fields keeps one clicked view, so that unbind can later remove that view's
   * listener.
   */
  private View view7f0902fa;

  private View view7f090645;

  private View view7f090702;

  private View view7f090679;

  private View view7f0906d0;

  public MineBalanceActivity_ViewBinding(MineBalanceActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MineBalanceActivity_ViewBinding(final MineBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text is only used in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreezeCash = Utils.findRequiredViewAsType(source, R.id.tv_freeze_cash, "field 'tvFreezeCash'", TextView.class);
    target.tvCashDeposit = Utils.findRequiredViewAsType(source, R.id.tv_cash_deposit, "field 'tvCashDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902fa = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_detail, "method 'onViewClicked'");
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit_money, "method 'onViewClicked'");
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view7f0906d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineBalanceActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvMoney = null;
    target.tvFreezeCash = null;
    target.tvCashDeposit = null;

    // Clearing the listeners drops the anonymous classes that still hold the activity, so the
    // views no longer keep it reachable.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0906d0.setOnClickListener(null);
    view7f0906d0 = null;
  }
}
