/*
 * Connects an AdapterWaitComment.ViewHolder to the views of its comment row. The constructor finds
 * each view by resource id in the row view and assigns it to the holder field of the same name.
 * unbind drops every reference and refuses a second call.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterWaitComment$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWaitComment.ViewHolder target;

  public AdapterWaitComment$ViewHolder_ViewBinding(AdapterWaitComment.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
    // line is looked up as a plain View with no type cast, so any view class is accepted for that
    // id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterWaitComment.ViewHolder target = this.target;
    // The target is nulled before the fields, which makes a repeated unbind fail here rather than
    // silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.avatar = null;
    target.nick = null;
    target.tvContent = null;
    target.ivPic = null;
    target.line = null;
    target.tvComment = null;
  }
}
