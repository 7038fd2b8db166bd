/*
 * Wires the invitation page's views to InvitationActivity for ButterKnife. The constructor finds
 * each required view in the given root, stores it in the activity's fields, and gives six views a
 * debouncing click listener that routes to onViewClicked. The clicked views are kept here so
 * unbind can remove their listeners and null the activity's fields. unbind may run only once.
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

/**
 * Binds the invitation page's code, counts, tips and code input; its six taps go to onViewClicked(View).
 */
public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which also marks the binding as cleared.
   */
  private InvitationActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewTvExchange;

  private View viewTvShare;

  private View viewTvLevel1;

  private View viewTvLevel2;

  private View viewTvInviteRecord;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Without an explicit root the activity's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.tvInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_invitation_count, "field 'tvInvitationCount'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables. It then hands
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level1, "method 'onViewClicked'");
    viewTvLevel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level2, "method 'onViewClicked'");
    viewTvLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'onViewClicked'");
    viewTvInviteRecord = view;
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
    InvitationActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbinding.
    target.tvTopTitle = null;
    target.tvInvitationCode = null;
    target.tvInvitationCount = null;
    target.tvCommission = null;
    target.tvTips = null;
    target.etCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvLevel1.setOnClickListener(null);
    viewTvLevel1 = null;
    viewTvLevel2.setOnClickListener(null);
    viewTvLevel2 = null;
    viewTvInviteRecord.setOnClickListener(null);
    viewTvInviteRecord = null;
  }
}
