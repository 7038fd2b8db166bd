/*
 * Wires LoginBindPhoneActivity's views for ButterKnife. Four fields are found in the root, and
 * back, resend and submit get debouncing listeners that call onViewClicked. unbind nulls the
 * fields and listeners, and may run only once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvResendView;

  private View tvSubmitView;

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifty = Utils.findRequiredViewAsType(source, R.id.et_verifty, "field 'etVerifty'", EditText.class);
    // tv_resend is both a field and a click target. It is found once, cast to TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and submit are click-only, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    LoginBindPhoneActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etPhone = null;
    target.etVerifty = null;
    target.tvResend = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
