/*
 * Finds the seven views of one customer-service chat row by id, stores them in the holder's
 * fields, and nulls them again in unbind, which throws if called twice; no click listeners are
 * set.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dongtu.store.widget.DTStoreMessageView;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterCustomerServiceChatMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCustomerServiceChatMessage.ViewHolder target;

  @UiThread
  public AdapterCustomerServiceChatMessage$ViewHolder_ViewBinding(AdapterCustomerServiceChatMessage.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a row layout that lacks any of these ids, or
    // holds another class there, fails when this binding is built.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.llPeer = Utils.findRequiredViewAsType(source, R.id.ll_peer, "field 'llPeer'", LinearLayout.class);
    target.contentPeer = Utils.findRequiredViewAsType(source, R.id.content_peer, "field 'contentPeer'", DTStoreMessageView.class);
    target.imagePeer = Utils.findRequiredViewAsType(source, R.id.image_peer, "field 'imagePeer'", AsyncImageView.class);
    // Both the peer views and the own-side views are looked up for every row, so the one layout
    // must contain both; onBind only hides one side.
    target.llMyself = Utils.findRequiredViewAsType(source, R.id.ll_myself, "field 'llMyself'", LinearLayout.class);
    target.contentMyself = Utils.findRequiredViewAsType(source, R.id.content_myself, "field 'contentMyself'", DTStoreMessageView.class);
    target.imageMyself = Utils.findRequiredViewAsType(source, R.id.image_myself, "field 'imageMyself'", AsyncImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCustomerServiceChatMessage.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.llPeer = null;
    target.contentPeer = null;
    target.imagePeer = null;
    target.llMyself = null;
    target.contentMyself = null;
    target.imageMyself = null;
  }
}
