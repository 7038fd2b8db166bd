/*
 * Connects an AdapterVipPrvilege.ViewHolder to the views of its item layout. The constructor finds
 * each view by resource id inside the given item view and stores it in the matching holder field.
 * unbind later releases those references, and it may run only once per binding.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class AdapterVipPrvilege$ViewHolder_ViewBinding implements Unbinder {
  private AdapterVipPrvilege.ViewHolder target;

  public AdapterVipPrvilege$ViewHolder_ViewBinding(AdapterVipPrvilege.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterVipPrvilege.ViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
