/*
 * Binds the fragment's layout views to its fields and routes clicks on the resend label and back
 * button to onViewClicked; unbind undoes all of it. The constructor must run after the layout
 * exists, since every lookup is required and throws when an id is missing.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwjfork.code.CodeEditText;
import com.quanenia.renmai.R;

public class FragmentLoginVerifyCode_ViewBinding implements Unbinder {
  private FragmentLoginVerifyCode target;

  /**
   * Kept so unbind can detach the resend label's click listener.
   */
  private View view7f0906d5;

  private View view7f0902cb;

  public FragmentLoginVerifyCode_ViewBinding(final FragmentLoginVerifyCode target, View source) {
    this.target = target;

    View view;
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verifyCodeEditText, "field 'verifyCodeEditText'", CodeEditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // The resend label is both a field and a click target, so it is looked up once and reused for
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view7f0906d5 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginVerifyCode target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeEditText = null;
    target.tvPhoneNumber = null;
    target.tvResend = null;
    target.ivBack = null;

    // Clearing the listeners means the views no longer hold references to the fragment.
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
