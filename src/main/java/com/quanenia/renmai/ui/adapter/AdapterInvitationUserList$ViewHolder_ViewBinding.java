/*
 * Fills the three view fields of AdapterInvitationUserList.ViewHolder from an item view by id when
 * constructed, and clears them in unbind. Unbind throws if it is called a second time.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterInvitationUserList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInvitationUserList.ViewHolder target;

  public AdapterInvitationUserList$ViewHolder_ViewBinding(
      AdapterInvitationUserList.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_head is absent or is not an AsyncImageView, so a mismatch with the layout
    // fails at bind time.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInvitationUserList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw above.
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.createTime = null;
  }
}
