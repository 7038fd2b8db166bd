/*
 * Connects the five view fields of the customer-service message row holder to views found under
 * the row's root view, and clears them again on unbind. The constructor has to run before the
 * holder's onBind touches those fields, and unbind may run only once per instance.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterCustomerServiceMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCustomerServiceMessage.ViewHolder target;

  public AdapterCustomerServiceMessage$ViewHolder_ViewBinding(AdapterCustomerServiceMessage.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that carries the quoted field text when the id is missing
    // from the layout or the view has another type, so a layout mismatch fails here rather than
    // later as a null field.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
    target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCustomerServiceMessage.ViewHolder target = this.target;
    // A second unbind finds target already null and throws; clearing this.target first is what
    // makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.lastMessage = null;
    target.lastMessageTime = null;
    target.unreadCount = null;
  }
}
