/*
 * Copies the title and summary views of one notice row into AdapterNotice.ViewHolder's fields and
 * nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterNotice$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotice.ViewHolder target;

  @UiThread
  public AdapterNotice$ViewHolder_ViewBinding(AdapterNotice.ViewHolder target, View source) {
    this.target = target;

    // Both ids must be TextViews; a row layout without either one fails when this binding is
    // built.
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeSummary = Utils.findRequiredViewAsType(source, R.id.tv_notice_summary, "field 'tvNoticeSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotice.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.tvNoticeSummary = null;
  }
}
