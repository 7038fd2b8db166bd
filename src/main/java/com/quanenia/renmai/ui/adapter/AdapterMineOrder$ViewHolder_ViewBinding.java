/*
 * Connects an AdapterMineOrder.ViewHolder to its avatar, nickname, content, call, message and
 * attach-info views, and clears them once through unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterMineOrder$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineOrder.ViewHolder target;

  /**
   * Each id must be present in source with the matching view type; otherwise the lookup throws
   * with the field name in its message.
   */
  public AdapterMineOrder$ViewHolder_ViewBinding(AdapterMineOrder.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.attachInfo = Utils.findRequiredViewAsType(source, R.id.attachInfo, "field 'attachInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineOrder.ViewHolder target = this.target;
    // Nulling target on the first unbind makes any later call throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.tvCall = null;
    target.tvMessage = null;
    target.attachInfo = null;
  }
}
