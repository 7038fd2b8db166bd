/*
 * Looks up the avatar, nickname and content views of an AdapterShadowLover row by id and assigns
 * them to its holder, then nulls them on unbind. Unbind may run only once: it drops its target
 * first, so a second call throws.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

/**
 * Binds a shadow-lover card's photo, nickname and label line.
 */
public class AdapterShadowLover$ViewHolder_ViewBinding implements Unbinder {
  private AdapterShadowLover.ViewHolder target;

  public AdapterShadowLover$ViewHolder_ViewBinding(AdapterShadowLover.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterShadowLover.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
  }
}
