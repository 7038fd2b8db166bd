/*
 * Fills the five view fields of an AdapterAttention.ViewHolder (avatar, nickname, user info, time,
 * unread) by id under its item view, and unbind sets all five back to null. Two field names differ
 * from their ids: R.id.nickname fills nicknameText and R.id.user_info fills userInfoText. The
 * quoted names in the error messages follow the field names.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterAttention$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAttention.ViewHolder target;

  public AdapterAttention$ViewHolder_ViewBinding(AdapterAttention.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The unread marker is looked up as an ImageView, so a view of any other class under that id
    // makes the lookup throw.
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterAttention.ViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nicknameText = null;
    target.userInfoText = null;
    target.time = null;
    target.unread = null;
  }
}
