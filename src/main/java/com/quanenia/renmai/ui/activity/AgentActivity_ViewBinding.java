/*
 * Connects AgentActivity's @BindView fields to views in its layout and routes clicks on the back
 * arrow and both submit buttons to onViewClicked through debouncing listeners. The constructor
 * does all lookups and fails if a required id is missing or has the wrong type. unbind clears the
 * fields and listeners and may run only once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  private View ivBackView;

  private View tvSubmitView;

  private View tvSubmit1View;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // The description string is used in the exception text if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgentCount = Utils.findRequiredViewAsType(source, R.id.tvAgentCount, "field 'tvAgentCount'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
    // Each submit button gets the same debounced route to onViewClicked as the back arrow.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgentCount1 = Utils.findRequiredViewAsType(source, R.id.tvAgentCount1, "field 'tvAgentCount1'", TextView.class);
    target.etNickname1 = Utils.findRequiredViewAsType(source, R.id.etNickname1, "field 'etNickname1'", EditText.class);
    target.etMobile1 = Utils.findRequiredViewAsType(source, R.id.etMobile1, "field 'etMobile1'", EditText.class);
    target.etLocation1 = Utils.findRequiredViewAsType(source, R.id.etLocation1, "field 'etLocation1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit1, "field 'tvSubmit1' and method 'onViewClicked'");
    target.tvSubmit1 = Utils.castView(view, R.id.tvSubmit1, "field 'tvSubmit1'", TextView.class);
    tvSubmit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the activity; using them after this
    // throws NullPointerException.
    target.tvTopTitle = null;
    target.ivBack = null;
    target.tvAgentCount = null;
    target.etNickname = null;
    target.etMobile = null;
    target.etLocation = null;
    target.tvSubmit = null;
    target.tvAgentCount1 = null;
    target.etNickname1 = null;
    target.etMobile1 = null;
    target.etLocation1 = null;
    target.tvSubmit1 = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSubmit1View.setOnClickListener(null);
    tvSubmit1View = null;
  }
}
