/*
 * Connects MineSettingActivity to its inflated layout. The two-argument constructor looks up each
 * id under the given root, stores the typed views in the activity's fields, and attaches one
 * debouncing click listener per clickable view, each forwarding to the activity's
 * onViewClicked(View). Clickable views are also kept in this binding's own fields, since seven of
 * them have no field on the activity. unbind undoes both parts and can run only once, because it
 * clears target first and throws when target is already null.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

/**
 * Binds the twelve fields and the twelve ids that onViewClicked's switch handles (their values are
 * pinned in res/values/public.xml to the numbers written in its @OnClick).
 */
public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind checks for that null to reject a second call.
   */
  private MineSettingActivity target;

  /**
   * Each holds one view that got a click listener, so unbind can remove it; for iv_back and the
   * six rows bound without a field, this is the only reference kept.
   */
  private View view7f090130;
  private View view7f090131;
  private View view7f090132;
  private View view7f090135;
  private View view7f090136;
  private View view7f090138;
  private View view7f09013d;
  private View view7f090141;
  private View view7f0902dc;
  private View view7f0902fa;
  private View view7f090383;
  private View view7f09066d;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs; a view not yet inflated makes the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    // Reused for every clickable id: it is looked up, cast into the activity field if there is
    // one, saved in its own field, then given a listener.
    View view;
    // A missing id or a view of another class fails here with an exception that quotes this
    // description, so a layout mismatch shows up at bind time rather than at first use.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    view7f090383 = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap on logout, or on two debounced views, reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the tapped view, so onViewClicked has to tell the twelve
        // sources apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The switch icon gets no listener; taps are taken by the cl_message_switch row bound further
    // down.
    target.ivMessageSwitch = Utils.findRequiredViewAsType(source, R.id.iv_message_switch, "field 'ivMessageSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLocationPrivate, "field 'ivLocationPrivate' and method 'onViewClicked'");
    target.ivLocationPrivate = Utils.castView(view, R.id.ivLocationPrivate, "field 'ivLocationPrivate'", ImageView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four bind-status views are display-only; the cl_bind_alipay and cl_bind_wechat rows
    // carry the clicks.
    target.ivBindAlipay = Utils.findRequiredViewAsType(source, R.id.iv_bind_alipay, "field 'ivBindAlipay'", ImageView.class);
    target.tvBindAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay_status, "field 'tvBindAlipayStatus'", TextView.class);
    target.ivBindWechat = Utils.findRequiredViewAsType(source, R.id.iv_bind_wechat, "field 'ivBindWechat'", ImageView.class);
    target.tvBindWechatStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat_status, "field 'tvBindWechatStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_account_destroy, "field 'clAccountDestroy' and method 'onViewClicked'");
    target.clAccountDestroy = Utils.castView(view, R.id.cl_account_destroy, "field 'clAccountDestroy'", ConstraintLayout.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view7f09066d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_account_manager, "field 'clAccountManager' and method 'onViewClicked'");
    target.clAccountManager = Utils.castView(view, R.id.cl_account_manager, "field 'clAccountManager'", ConstraintLayout.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no activity field; the description names only the method, and
    // the view field in this binding is all that unbind can reach.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message_switch, "method 'onViewClicked'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blocked_list, "method 'onViewClicked'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_alipay, "method 'onViewClicked'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_wechat, "method 'onViewClicked'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_current_version, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_mine, "method 'onViewClicked'");
    view7f090130 = view;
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
    MineSettingActivity target = this.target;
    // Calling unbind twice throws rather than running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code reaching them after unbind gets a
    // NullPointerException.
    target.tvCurrentVersion = null;
    target.logout = null;
    target.ivMessageSwitch = null;
    target.ivLocationPrivate = null;
    target.ivBindAlipay = null;
    target.tvBindAlipayStatus = null;
    target.ivBindWechat = null;
    target.tvBindWechatStatus = null;
    target.clAccountDestroy = null;
    target.tvClearCache = null;
    target.tvTopTitle = null;
    target.clAccountManager = null;

    // Clearing each listener drops the anonymous listener that holds the activity, and then the
    // view reference is dropped too.
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
  }
}
