/*
 * Connects nine views of a fee chat square row (an avatar image, several text labels and a custom
 * rating bar) to the matching fields of AdapterFeeChatSquare.ViewHolder, and releases them on
 * unbind. The constructor assigns every field from the row root, and unbind nulls them again and
 * must be called at most once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;

public class AdapterFeeChatSquare$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeeChatSquare.ViewHolder target;

  public AdapterFeeChatSquare$ViewHolder_ViewBinding(AdapterFeeChatSquare.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field name,
    // so every field below is non-null once the constructor returns.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
    target.tvHasPayCount = Utils.findRequiredViewAsType(source, R.id.tvHasPayCount, "field 'tvHasPayCount'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
    target.tvRateFen = Utils.findRequiredViewAsType(source, R.id.tvRateFen, "field 'tvRateFen'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    AdapterFeeChatSquare.ViewHolder target = this.target;
    // Calling unbind again on the same instance reaches this throw, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so it no longer holds views from the released row.
    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.tvUnread = null;
    target.tvHasPayCount = null;
    target.tvContact = null;
    target.tvChatCount = null;
    target.tvRateFen = null;
    target.rateBar = null;
  }
}
