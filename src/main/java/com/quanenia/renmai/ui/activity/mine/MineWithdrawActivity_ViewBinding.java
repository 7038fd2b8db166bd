/*
 * Connects MineWithdrawActivity to its inflated layout. The constructor finds fifteen views into
 * activity fields and puts a debouncing click listener on fifteen ids, nine of which are also
 * fields; every listener forwards the tapped view to onViewClicked(View). Views that receive a
 * listener are also kept in this binding's own fields so that unbind can remove the listeners
 * later. The one-argument constructor roots the search at the window's decor view. unbind nulls
 * the activity fields, detaches the listeners and rejects any second call.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

/**
 * Binds MineWithdrawActivity's fields and sends the fifteen ids of its @OnClick to onViewClicked(View)
 * (written in the shape of the other generated bindings; the first commit had none for this screen).
 */
public class MineWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here makes unbind throw.
   */
  private MineWithdrawActivity target;
  /**
   * One field per view given a listener, named after that view; viewIvBack through viewTvSubmit
   * are the six with no activity field, so these are the only references to them.
   */
  private View viewIvWechat;
  private View viewIvWechatSelect;
  private View viewTvWechatName;
  private View viewTvBindWechat;
  private View viewIvAlipay;
  private View viewIvAlipaySelect;
  private View viewTvAlipayName;
  private View viewTvBindAlipay;
  private View viewIvArgumentSelect;
  private View viewIvBack;
  private View viewIvMore;
  private View viewTvWithdrawAll;
  private View viewTvArgument;
  private View viewTvWithdrawNotice;
  private View viewTvSubmit;

  @UiThread
  public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
    // The decor view root means the content view must already be set, otherwise the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: looked up, cast into the activity field when one exists, saved
    // for unbind, then given a listener.
    View view;
    // The title has no listener; only the activity's field is filled.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    // castView checks the class of the found view, so iv_wechat must remain an AsyncImageView in
    // the layout or binding fails with the quoted description.
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", AsyncImageView.class);
    viewIvWechat = view;
    // Clicks are ignored until a runnable the listener posts on the view has run, so two quick
    // taps across any debounced views give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners pass the tapped view through, so onViewClicked must branch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_select, "field 'ivWechatSelect' and method 'onViewClicked'");
    // A CheckBox flips its own checked state before its click listener fires, so onViewClicked
    // already sees the new state of ivWechatSelect.
    target.ivWechatSelect = Utils.castView(view, R.id.iv_wechat_select, "field 'ivWechatSelect'", CheckBox.class);
    viewIvWechatSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and bind texts are clickable too; nothing in this binding tells them apart from the
    // icon except the id that onViewClicked reads.
    view = Utils.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName' and method 'onViewClicked'");
    target.tvWechatName = Utils.castView(view, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    viewTvWechatName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    viewTvBindWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same four views (icon, checkbox, name and bind text) are bound again for the alipay ids,
    // in the same order and with the same listener.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", AsyncImageView.class);
    viewIvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
    target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", CheckBox.class);
    viewIvAlipaySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay_name, "field 'tvAlipayName' and method 'onViewClicked'");
    target.tvAlipayName = Utils.castView(view, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
    viewTvAlipayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "field 'tvBindAlipay' and method 'onViewClicked'");
    target.tvBindAlipay = Utils.castView(view, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    viewTvBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount input is field-only; no listener is attached to it.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
    // The agreement checkbox also toggles itself before onViewClicked runs, as the two payment
    // checkboxes above do.
    target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", CheckBox.class);
    viewIvArgumentSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four amount texts are display-only fields with no listener.
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvWithdrawMoneySmallAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_small_account, "field 'tvWithdrawMoneySmallAccount'", TextView.class);
    target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    // From here the six views are bound for clicks only; the description names just the method,
    // and no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    viewTvWithdrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    viewTvArgument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_notice, "method 'onViewClicked'");
    viewTvWithdrawNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    MineWithdrawActivity target = this.target;
    // A second unbind throws here instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen activity fields; using any of them after unbind gives a
    // NullPointerException.
    target.tvTopTitle = null;
    target.ivWechat = null;
    target.ivWechatSelect = null;
    target.tvWechatName = null;
    target.tvBindWechat = null;
    target.ivAlipay = null;
    target.ivAlipaySelect = null;
    target.tvAlipayName = null;
    target.tvBindAlipay = null;
    target.etMoney = null;
    target.ivArgumentSelect = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawMoneySmallAccount = null;
    target.tvWithdrawTotal = null;
    target.tvWithdrawing = null;

    // Each listener is removed before its view reference is dropped, which also releases the
    // anonymous listener's hold on the activity.
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvWechatSelect.setOnClickListener(null);
    viewIvWechatSelect = null;
    viewTvWechatName.setOnClickListener(null);
    viewTvWechatName = null;
    viewTvBindWechat.setOnClickListener(null);
    viewTvBindWechat = null;
    viewIvAlipay.setOnClickListener(null);
    viewIvAlipay = null;
    viewIvAlipaySelect.setOnClickListener(null);
    viewIvAlipaySelect = null;
    viewTvAlipayName.setOnClickListener(null);
    viewTvAlipayName = null;
    viewTvBindAlipay.setOnClickListener(null);
    viewTvBindAlipay = null;
    viewIvArgumentSelect.setOnClickListener(null);
    viewIvArgumentSelect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvWithdrawAll.setOnClickListener(null);
    viewTvWithdrawAll = null;
    viewTvArgument.setOnClickListener(null);
    viewTvArgument = null;
    viewTvWithdrawNotice.setOnClickListener(null);
    viewTvWithdrawNotice = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
