/*
 * Connects an AdapterMineAccount.ViewHolder to the six text views of its row layout and later
 * detaches them. The constructor fills the holder's fields from the given root view, and unbind
 * clears them again; unbind may run only once per binding object.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterMineAccount$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineAccount.ViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws an exception naming the field when
   * the id is absent from source or the view there is not a TextView.
   */
  public AdapterMineAccount$ViewHolder_ViewBinding(AdapterMineAccount.ViewHolder target,
      View source) {
    this.target = target;

    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScope = Utils.findRequiredViewAsType(source, R.id.item_scope, "field 'itemScope'", TextView.class);
    target.itemPayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itemPayment'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineAccount.ViewHolder target = this.target;
    // Because target is read and then nulled before the fields are cleared, a second unbind call
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemDiscount = null;
    target.itemTime = null;
    target.itemScope = null;
    target.itemPayment = null;
    target.tvRefund = null;
  }
}
