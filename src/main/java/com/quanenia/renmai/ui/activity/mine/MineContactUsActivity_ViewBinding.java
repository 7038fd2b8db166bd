/*
 * Binds the support page's views by id into the activity and sends clicks on back, online service,
 * phone and WeChat to the one onViewClicked, which switches on the view id. unbind nulls the
 * fields and detaches the listeners, and may run only once.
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

/**
 * One binding per activity instance; target is null once unbind has run.
 */
public class MineContactUsActivity_ViewBinding implements Unbinder {
  private MineContactUsActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view_iv_back;

  private View view_ll_online_service;

  private View view_tv_phone;

  private View view_tv_wechat;

  @UiThread
  public MineContactUsActivity_ViewBinding(MineContactUsActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineContactUsActivity_ViewBinding(final MineContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    // Phone is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view_tv_phone = view;
    // Passes the clicked view along so onViewClicked can switch on its id; debounced against quick
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    // WeChat is bound the same way: one lookup serves the field and the click.
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view_tv_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Service time is display only and gets no listener.
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The online service row is a click target with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_online_service, "method 'onViewClicked'");
    view_ll_online_service = view;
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
    MineContactUsActivity target = this.target;
    // A second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnread = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvServiceTime = null;

    // Removing each listener drops the views' references to the activity.
    view_tv_phone.setOnClickListener(null);
    view_tv_phone = null;
    view_tv_wechat.setOnClickListener(null);
    view_tv_wechat = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_online_service.setOnClickListener(null);
    view_ll_online_service = null;
  }
}
