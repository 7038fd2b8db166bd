/*
 * Fills the three view fields of an AdapterAnswerUser.ViewHolder by looking each id up under its
 * item view, in the ButterKnife Unbinder pattern, and unbind sets the same fields back to null.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterAnswerUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAnswerUser.ViewHolder target;

  public AdapterAnswerUser$ViewHolder_ViewBinding(AdapterAnswerUser.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class, and the
    // quoted field name goes into that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAnswerUser.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvNickName = null;
    target.tvSelect = null;
  }
}
