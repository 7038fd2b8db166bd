/*
 * Connects the layout's views to the fragment's fields and routes clicks on eight views to its
 * single onViewClicked handler, which then branches on the view id. The constructor looks up each
 * view in the source tree and casts it to the field's type. For clickable views it also keeps its
 * own reference, so unbind can later detach the listener. unbind clears the target fields and
 * listeners and may run only once.
 */
package com.quanenia.renmai.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class FragmentLoginCompleteInfo_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as already
   * released.
   */
  private FragmentLoginCompleteInfo target;

  /**
   * Clickable views are held here apart from the target's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View tvLoginView;

  private View tvResendView;

  private View ivPasswordHideView;

  private View tvSubmitView;

  private View tvArgumentView;

  private View tvSecretView;

  private View tvAgreeDescView;

  private View ivBackView;

  public FragmentLoginCompleteInfo_ViewBinding(final FragmentLoginCompleteInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no stored reference.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerifty = Utils.findRequiredViewAsType(source, R.id.et_verifty, "field 'etVerifty'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPasswordHide, "field 'ivPasswordHide' and method 'onViewClicked'");
    target.ivPasswordHide = Utils.castView(view, R.id.ivPasswordHide, "field 'ivPasswordHide'", ImageView.class);
    ivPasswordHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVerifyTips = Utils.findRequiredViewAsType(source, R.id.tvVerifyTips, "field 'tvVerifyTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tvSecret' and method 'onViewClicked'");
    target.tvSecret = Utils.castView(view, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_desc, "field 'tvAgreeDesc' and method 'onViewClicked'");
    target.tvAgreeDesc = Utils.castView(view, R.id.tv_agree_desc, "field 'tvAgreeDesc'", TextView.class);
    tvAgreeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageType = Utils.findRequiredViewAsType(source, R.id.tvPageType, "field 'tvPageType'", TextView.class);
    // ivBack has only a click method and no field, so just its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginCompleteInfo target = this.target;
    // A second unbind call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; ivBack has no field to
    // clear.
    target.tvLogin = null;
    target.etPhone = null;
    target.tvResend = null;
    target.etVerifty = null;
    target.etPassword = null;
    target.ivPasswordHide = null;
    target.cbAgree = null;
    target.tvSubmit = null;
    target.tvVerifyTips = null;
    target.tvArgument = null;
    target.tvSecret = null;
    target.tvAgreeDesc = null;
    target.tvPageType = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    ivPasswordHideView.setOnClickListener(null);
    ivPasswordHideView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvAgreeDescView.setOnClickListener(null);
    tvAgreeDescView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
