/*
 * Binds the views of an AdapterPublishRelease row holder and releases them again. The constructor
 * looks up each view by id in the row's root view and writes it into the holder's package-private
 * fields. unbind reverses that once, after which the binding is spent.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterPublishRelease$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AdapterPublishRelease.ViewHolder target;

  public AdapterPublishRelease$ViewHolder_ViewBinding(AdapterPublishRelease.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from source or the view is not of the given class. A layout change that drops or retypes one
    // of these views therefore shows up here at bind time.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.tvTopDesc, "field 'tvTopDesc'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tvTopTime, "field 'tvTopTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
    target.tvProviderDesc = Utils.findRequiredViewAsType(source, R.id.tvProviderDesc, "field 'tvProviderDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The field tvTitle is read from the id title, not from an id named tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.itemRefresh = Utils.findRequiredViewAsType(source, R.id.item_refresh, "field 'itemRefresh'", TextView.class);
    target.itemHide = Utils.findRequiredViewAsType(source, R.id.item_hide, "field 'itemHide'", TextView.class);
    target.itemTop = Utils.findRequiredViewAsType(source, R.id.item_top, "field 'itemTop'", TextView.class);
    target.tvOfficialDesc = Utils.findRequiredViewAsType(source, R.id.tvOfficialDesc, "field 'tvOfficialDesc'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishRelease.ViewHolder target = this.target;
    // Because target is checked and cleared before the field writes, unbind can be used once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nick = null;
    target.tvTopDesc = null;
    target.tvTopTime = null;
    target.ivPic = null;
    target.tvProviderDesc = null;
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.itemDelete = null;
    target.itemRefresh = null;
    target.itemHide = null;
    target.itemTop = null;
    target.tvOfficialDesc = null;
    target.tvExpand = null;
  }
}
