/*
 * Wires the three view fields of an AdapterOnekeyHello row holder to views found by id in the row,
 * and clears them again on unbind. The constructor does every lookup at once, and unbind drops its
 * target before nulling the fields.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterOnekeyHello$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOnekeyHello.ViewHolder target;

  @UiThread
  public AdapterOnekeyHello$ViewHolder_ViewBinding(AdapterOnekeyHello.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOnekeyHello.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.ivSelect = null;
  }
}
