/*
 * Connects an AdapterMineCredit.ViewHolder to its content, time and score text views, and clears
 * them once through unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterMineCredit$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineCredit.ViewHolder target;

  /**
   * Each view must exist in source as a TextView; otherwise findRequiredViewAsType throws an
   * exception naming the field.
   */
  public AdapterMineCredit$ViewHolder_ViewBinding(AdapterMineCredit.ViewHolder target,
      View source) {
    this.target = target;

    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScope = Utils.findRequiredViewAsType(source, R.id.item_scope, "field 'itemScope'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineCredit.ViewHolder target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemTime = null;
    target.itemScope = null;
  }
}
