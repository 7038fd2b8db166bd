/*
 * Binds the single text field of an AdapterPublishCustomAdept row holder by id, and clears it on
 * unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterPublishCustomAdept$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPublishCustomAdept.ViewHolder target;

  @UiThread
  public AdapterPublishCustomAdept$ViewHolder_ViewBinding(AdapterPublishCustomAdept.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_content is missing from the row or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPublishCustomAdept.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
