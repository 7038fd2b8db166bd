/*
 * Attaches the five views of a conversation-list row to AdapterPrivateMessage.ViewHolder by id,
 * and unbind releases them again. Each instance can be unbound once; the holder reference is
 * nulled first, so any later call fails at once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterPrivateMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPrivateMessage.ViewHolder target;

  public AdapterPrivateMessage$ViewHolder_ViewBinding(AdapterPrivateMessage.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, throws with the field name
    // in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
    target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPrivateMessage.ViewHolder target = this.target;
    // Thrown on the second and later calls, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.lastMessage = null;
    target.lastMessageTime = null;
    target.unreadCount = null;
  }
}
