/*
 * Fills the avatar, nickname, content and tvAttention fields of an AdapterAttentionUser.ViewHolder
 * by looking each id up under the item view, and unbind clears all four.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterAttentionUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAttentionUser.ViewHolder target;

  public AdapterAttentionUser$ViewHolder_ViewBinding(AdapterAttentionUser.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, and names the field in
    // the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterAttentionUser.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.tvAttention = null;
  }
}
