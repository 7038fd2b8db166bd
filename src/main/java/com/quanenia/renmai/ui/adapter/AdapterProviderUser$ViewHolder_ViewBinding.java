/*
 * Binds the avatar, nickname, content and follow-button views of a user row into
 * AdapterProviderUser.ViewHolder by id, and releases them in unbind.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterProviderUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProviderUser.ViewHolder target;

  public AdapterProviderUser$ViewHolder_ViewBinding(AdapterProviderUser.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids are required; a missing id or a view of the wrong type throws with the field
    // name.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProviderUser.ViewHolder target = this.target;
    // A second call fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.tvAttention = null;
  }
}
