/*
 * Connects nine views of a fee help-me row, among them an avatar, time, content, count, select and
 * comment labels and a rating bar, to the fields of AdapterFeeHelpMe.ViewHolder, and clears them
 * on unbind. The constructor must complete before the holder's bind code runs, and unbind is
 * allowed only once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;

public class AdapterFeeHelpMe$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeeHelpMe.ViewHolder target;

  public AdapterFeeHelpMe$ViewHolder_ViewBinding(AdapterFeeHelpMe.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view's type
    // differs, so layout changes must keep these ids and types.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvRateFen = Utils.findRequiredViewAsType(source, R.id.tvRateFen, "field 'tvRateFen'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    AdapterFeeHelpMe.ViewHolder target = this.target;
    // A repeated unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
    target.tvChatCount = null;
    target.tvSelect = null;
    target.tvComment = null;
    target.tvRateFen = null;
    target.rateBar = null;
  }
}
