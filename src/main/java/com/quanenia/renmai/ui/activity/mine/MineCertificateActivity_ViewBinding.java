/*
 * Connects the certification screen's views into the activity's fields. It attaches debounced
 * listeners to the submit and back buttons, and both listeners forward the clicked view to
 * onViewClicked(View), which switches on its id. unbind nulls the four fields, removes both
 * listeners, and may run only once.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class MineCertificateActivity_ViewBinding implements Unbinder {
  private MineCertificateActivity target;

  private View view7f0900c2;

  private View view7f0902fa;

  public MineCertificateActivity_ViewBinding(MineCertificateActivity target) {
    // Uses the window decor view as the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MineCertificateActivity_ViewBinding(final MineCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The submit button is both a field and a click source. It is found once, and castView then
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so that onViewClicked can tell submit from back.
        target.onViewClicked(p0);
      }
    });
    // Throws if the id is missing or the view is not an EditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idNo = Utils.findRequiredViewAsType(source, R.id.id_no, "field 'idNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCertificateActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.btnSubmit = null;
    target.name = null;
    target.idNo = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
