/*
 * Binds the five views of an AdapterRate row holder from the row view and clears them again on
 * unbind, which may run only once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;

public class AdapterRate$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRate.ViewHolder target;

  public AdapterRate$ViewHolder_ViewBinding(AdapterRate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // class, so a layout mismatch shows up at bind time.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvThumUpCount = Utils.findRequiredViewAsType(source, R.id.tvThumUpCount, "field 'tvThumUpCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRate.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second call hits this state check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvNickname = null;
    target.rateBar = null;
    target.tvTime = null;
    target.tvThumUpCount = null;
  }
}
