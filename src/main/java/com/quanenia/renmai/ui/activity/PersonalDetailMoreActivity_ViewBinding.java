/*
 * Binds the title text view of the "more" screen and sends clicks on back, share, block and report
 * to the activity's onViewClicked. The four clickable views are kept here only so unbind can
 * remove their listeners. None of them is stored in the activity, which tells them apart by id.
 * All lookups run in the constructor and throw IllegalStateException if any id is missing from the
 * source view.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class PersonalDetailMoreActivity_ViewBinding implements Unbinder {
  private PersonalDetailMoreActivity target;

  private View ivBackView;

  private View clShareInfoView;

  private View clBlockedView;

  private View clReportView;

  public PersonalDetailMoreActivity_ViewBinding(PersonalDetailMoreActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailMoreActivity_ViewBinding(final PersonalDetailMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at once if tv_top_title is absent or is not a TextView, before any listener is
    // attached.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced: a click that arrives before the re-enable posted by the previous click is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share_info, "method 'onViewClicked'");
    clShareInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blocked, "method 'onViewClicked'");
    clBlockedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_report, "method 'onViewClicked'");
    clReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailMoreActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;

    // Clearing the listeners drops the reference to the activity that each of them captures.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clShareInfoView.setOnClickListener(null);
    clShareInfoView = null;
    clBlockedView.setOnClickListener(null);
    clBlockedView = null;
    clReportView.setOnClickListener(null);
    clReportView = null;
  }
}
