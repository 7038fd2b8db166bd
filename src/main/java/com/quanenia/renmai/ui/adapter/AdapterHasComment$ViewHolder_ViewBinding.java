/*
 * Binds AdapterHasComment.ViewHolder to its row layout. The constructor looks up ten required
 * views by id in the item view and stores them in the holder's fields. unbind sets those fields
 * back to null and can run once only.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;

public class AdapterHasComment$ViewHolder_ViewBinding implements Unbinder {
  private AdapterHasComment.ViewHolder target;

  /**
   * Every lookup is required, so the layout must contain each id with a matching view type.
   */
  public AdapterHasComment$ViewHolder_ViewBinding(AdapterHasComment.ViewHolder target, View source) {
    this.target = target;

    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvThumUpCount = Utils.findRequiredViewAsType(source, R.id.tvThumUpCount, "field 'tvThumUpCount'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The layout id iv_pic is stored in the field named ivPic.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    AdapterHasComment.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar2 = null;
    target.nickname = null;
    target.rateBar = null;
    target.tvTime = null;
    target.tvThumUpCount = null;
    target.title = null;
    target.avatar = null;
    target.nick = null;
    target.tvContent = null;
    target.ivPic = null;
  }
}
