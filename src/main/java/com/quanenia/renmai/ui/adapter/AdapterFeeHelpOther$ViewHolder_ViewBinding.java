/*
 * Binds AdapterFeeHelpOther.ViewHolder to its row layout. The constructor finds each of the seven
 * required child views by id in the item view and stores it in the matching holder field. unbind
 * later clears those fields. Each binding instance can be unbound once only.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterFeeHelpOther$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeeHelpOther.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails if a view id is missing from the layout or has the wrong
   * type, so the layout must contain all seven views.
   */
  public AdapterFeeHelpOther$ViewHolder_ViewBinding(AdapterFeeHelpOther.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
    target.tvHasPayCount = Utils.findRequiredViewAsType(source, R.id.tvHasPayCount, "field 'tvHasPayCount'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFeeHelpOther.ViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
    target.tvUnread = null;
    target.tvHasPayCount = null;
    target.tvCall = null;
  }
}
