/*
 * Connects an AdapterMineAccountManager.ViewHolder to its avatar image and three text views, and
 * detaches them once through unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterMineAccountManager$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineAccountManager.ViewHolder target;

  /**
   * A lookup throws with the field name in its message if the id is missing from source or the
   * view has another type; itemHead must be an AsyncImageView.
   */
  public AdapterMineAccountManager$ViewHolder_ViewBinding(AdapterMineAccountManager.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.item_remove, "field 'itemRemove'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineAccountManager.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields means a repeated unbind throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.itemRemove = null;
    target.tvUserId = null;
  }
}
