/*
 * Wires the login fragment's layout to its code: three input fields are assigned directly, and
 * nine clickable views each get a debouncing listener that forwards to the fragment's single
 * onViewClicked. The clickable views are kept in fields only so that unbind can remove their
 * listeners, and unbind may run once per binding.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class FragmentLoginMain_ViewBinding implements Unbinder {
  private FragmentLoginMain target;
  /**
   * Held only to detach the click listener in unbind; the fragment itself has no field for these
   * views.
   */
  private View tvGetCodeView;
  private View tvLoginView;
  private View tvRegistView;
  private View tvForgetPasswordView;
  private View tvOnekeyLoginView;
  private View tvWxLoginView;
  private View tvAgreeDescView;
  private View tvArgumentView;
  private View tvSecretView;

  /**
   * Each find call throws if its id is absent from the layout passed as source, so every view
   * listed here must exist there.
   */
  public FragmentLoginMain_ViewBinding(final FragmentLoginMain target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // For click-only views the error text names the method rather than a field, since nothing is
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    tvGetCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on the bound views until the
    // main thread has handled the first, which keeps a quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; onViewClicked tells the buttons apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the login button; the blocks after it repeat it for the remaining seven
    // views.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onViewClicked'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_onekey_login, "method 'onViewClicked'");
    tvOnekeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_desc, "method 'onViewClicked'");
    tvAgreeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginMain target = this.target;
    // Calling unbind twice fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.cbAgree = null;

    // Removing each listener lets the views drop the anonymous listeners, which hold the fragment
    // through the captured target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvOnekeyLoginView.setOnClickListener(null);
    tvOnekeyLoginView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvAgreeDescView.setOnClickListener(null);
    tvAgreeDescView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
  }
}
