/*
 * Wires the two clickable views of PublishProviderChargeDialog to its onViewClicked handler
 * through debouncing listeners, and keeps those views so unbind can detach them. The one-argument
 * constructor binds against the activity's decor view. findRequiredView fails when an id is absent
 * from that view tree. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.quanenia.renmai.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class PublishProviderChargeDialog_ViewBinding implements Unbinder {
  private PublishProviderChargeDialog target;

  private View btnBackView;

  private View clChargeView;

  public PublishProviderChargeDialog_ViewBinding(PublishProviderChargeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishProviderChargeDialog_ViewBinding(final PublishProviderChargeDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCharge, "method 'onViewClicked'");
    clChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishProviderChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    clChargeView.setOnClickListener(null);
    clChargeView = null;
  }
}
