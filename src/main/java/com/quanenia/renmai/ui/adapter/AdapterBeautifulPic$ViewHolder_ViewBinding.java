/*
 * Fills the itemPic, title and tvCount fields of an AdapterBeautifulPic.ViewHolder by id under its
 * item view, and unbind nulls all three.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterBeautifulPic$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBeautifulPic.ViewHolder target;

  public AdapterBeautifulPic$ViewHolder_ViewBinding(AdapterBeautifulPic.ViewHolder target,
      View source) {
    this.target = target;

    // The ids use underscores and the fields use camel case: item_pic fills itemPic and tv_count
    // fills tvCount.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBeautifulPic.ViewHolder target = this.target;
    // A repeat call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.title = null;
    target.tvCount = null;
  }
}
