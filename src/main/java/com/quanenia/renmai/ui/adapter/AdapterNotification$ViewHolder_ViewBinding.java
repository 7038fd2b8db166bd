/*
 * Fills AdapterNotification.ViewHolder's unread dot, content and time fields from one row view and
 * nulls them in unbind, which throws IllegalStateException on a second call.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterNotification$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNotification.ViewHolder target;

  @UiThread
  public AdapterNotification$ViewHolder_ViewBinding(AdapterNotification.ViewHolder target, View source) {
    this.target = target;

    // The unread dot is fetched as a plain View with no cast, so any view class works for that id;
    // content and time must be TextViews.
    target.unreadDot = Utils.findRequiredView(source, R.id.unread_dot, "field 'unreadDot'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotification.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unreadDot = null;
    target.content = null;
    target.time = null;
  }
}
