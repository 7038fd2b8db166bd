/*
 * Looks up the twelve view fields of AdapterInteRecommend.ViewHolder in an item view by resource
 * id when the binder is constructed, and sets them all back to null in unbind. The constructor has
 * to run before any of those fields are read. Unbind may run only once per binder, because a
 * second call finds the target already cleared and throws.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterInteRecommend$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AdapterInteRecommend.ViewHolder target;

  public AdapterInteRecommend$ViewHolder_ViewBinding(AdapterInteRecommend.ViewHolder target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is absent from source or the view is not of the
    // given class, and the quoted field text goes into the message. A layout change therefore
    // fails here rather than later through a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.userInfo, "field 'userInfo'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.contactChat = Utils.findRequiredViewAsType(source, R.id.contactChat, "field 'contactChat'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tvTopDesc, "field 'tvTopDesc'", TextView.class);
    target.tvOfficialDesc = Utils.findRequiredViewAsType(source, R.id.tvOfficialDesc, "field 'tvOfficialDesc'", TextView.class);
    // The field is named ivPic but the layout id is iv_pic, so a rename on either side has to be
    // made on both.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    AdapterInteRecommend.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields makes any later unbind call throw at the check
    // above.
    this.target = null;

    target.title = null;
    target.avatar = null;
    target.nick = null;
    target.tvContent = null;
    target.userInfo = null;
    target.tvReport = null;
    target.contactPhone = null;
    target.contactChat = null;
    target.tvDelete = null;
    target.tvTopDesc = null;
    target.tvOfficialDesc = null;
    target.ivPic = null;
  }
}
