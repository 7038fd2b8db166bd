/*
 * Binds six radio buttons and two clickable views from a view tree onto a
 * CustomerServiceSettingActivity and forwards their events to it. The constructor looks up each
 * view by id, casts the radio buttons into the activity's fields, keeps every view in a private
 * field, and attaches listeners. Every check change goes to onCheckedChanged, and both clicks go
 * to viewClick. unbind undoes the same steps through the saved views, so it must follow the
 * constructor and can run only once.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class CustomerServiceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a second
   * call.
   */
  private CustomerServiceSettingActivity target;

  /**
   * Each view is also held here because unbind nulls the activity's fields first, and the back and
   * submit views have no activity field at all.
   */
  private View view7f0904d2;

  private View view7f0904d1;

  private View view7f0904cd;

  private View view7f0904cc;

  private View view7f090337;

  private View view7f090336;

  private View view7f090361;

  private View view7f090b49;

  public CustomerServiceSettingActivity_ViewBinding(CustomerServiceSettingActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceSettingActivity_ViewBinding(final CustomerServiceSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // names the field and method in that failure; castView then checks that the view is a
    // RadioButton.
    target.rbNoChargeOnlineYes = Utils.castView(view = Utils.findRequiredView(source, R.id.rbNoChargeOnlineYes, "field 'rbNoChargeOnlineYes' and method 'onCheckedChanged'"), R.id.rbNoChargeOnlineYes, "field 'rbNoChargeOnlineYes'", RadioButton.class);
    view7f0904d2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    target.rbNoChargeOnlineNo = Utils.castView(view = Utils.findRequiredView(source, R.id.rbNoChargeOnlineNo, "field 'rbNoChargeOnlineNo' and method 'onCheckedChanged'"), R.id.rbNoChargeOnlineNo, "field 'rbNoChargeOnlineNo'", RadioButton.class);
    view7f0904d1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    target.rbChargeOnlineYes = Utils.castView(view = Utils.findRequiredView(source, R.id.rbChargeOnlineYes, "field 'rbChargeOnlineYes' and method 'onCheckedChanged'"), R.id.rbChargeOnlineYes, "field 'rbChargeOnlineYes'", RadioButton.class);
    view7f0904cd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    target.rbChargeOnlineNo = Utils.castView(view = Utils.findRequiredView(source, R.id.rbChargeOnlineNo, "field 'rbChargeOnlineNo' and method 'onCheckedChanged'"), R.id.rbChargeOnlineNo, "field 'rbChargeOnlineNo'", RadioButton.class);
    view7f0904cc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    target.rbChargeYes = Utils.castView(view = Utils.findRequiredView(source, R.id.rbChargeYes, "field 'rbChargeYes' and method 'onCheckedChanged'"), R.id.rbChargeYes, "field 'rbChargeYes'", RadioButton.class);
    view7f090337 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    target.rbChargeNo = Utils.castView(view = Utils.findRequiredView(source, R.id.rbChargeNo, "field 'rbChargeNo' and method 'onCheckedChanged'"), R.id.rbChargeNo, "field 'rbChargeNo'", RadioButton.class);
    view7f090336 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    // Back and submit are bound for clicks only; the debouncing listener filters rapid repeat
    // clicks before viewClick runs.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'viewClick'");
    view7f090b49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceSettingActivity target = this.target;
    // A second unbind throws here instead of nulling views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNoChargeOnlineYes = null;
    target.rbNoChargeOnlineNo = null;
    target.rbChargeOnlineYes = null;
    target.rbChargeOnlineNo = null;
    target.rbChargeYes = null;
    target.rbChargeNo = null;

    ((CompoundButton) view7f0904d2).setOnCheckedChangeListener(null);
    view7f0904d2 = null;
    ((CompoundButton) view7f0904d1).setOnCheckedChangeListener(null);
    view7f0904d1 = null;
    ((CompoundButton) view7f0904cd).setOnCheckedChangeListener(null);
    view7f0904cd = null;
    ((CompoundButton) view7f0904cc).setOnCheckedChangeListener(null);
    view7f0904cc = null;
    ((CompoundButton) view7f090337).setOnCheckedChangeListener(null);
    view7f090337 = null;
    ((CompoundButton) view7f090336).setOnCheckedChangeListener(null);
    view7f090336 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090b49.setOnClickListener(null);
    view7f090b49 = null;
  }
}
