/*
 * Connects an AdapterMineBlockedList.ViewHolder to its avatar image and its nickname and remove
 * text views, and clears those fields once on unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterMineBlockedList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineBlockedList.ViewHolder target;

  /**
   * A missing id, or a view of the wrong type, makes the lookup throw with the field name in the
   * message.
   */
  public AdapterMineBlockedList$ViewHolder_ViewBinding(AdapterMineBlockedList.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.item_remove, "field 'itemRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineBlockedList.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.itemRemove = null;
  }
}
