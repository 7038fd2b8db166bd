/*
 * Binds the thirteen view fields of an AdapterPublishHelp.ViewHolder to views found by id under a
 * source view, and clears them again. The constructor looks up each view, stores it in the holder
 * and keeps the holder as target. unbind nulls every field and the target, so each binding can be
 * unbound once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterPublishHelp$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AdapterPublishHelp.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent under
   * source or the view is not of the given class. The quoted field name goes into that error
   * message. A failure partway leaves the earlier fields already set.
   */
  public AdapterPublishHelp$ViewHolder_ViewBinding(AdapterPublishHelp.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
    target.tvProviderDesc = Utils.findRequiredViewAsType(source, R.id.tvProviderDesc, "field 'tvProviderDesc'", TextView.class);
    target.tvRewardValue = Utils.findRequiredViewAsType(source, R.id.tvRewardValue, "field 'tvRewardValue'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
    target.answerCountDesc = Utils.findRequiredViewAsType(source, R.id.answerCountDesc, "field 'answerCountDesc'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tvExpand, "field 'tvExpand'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishHelp.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the holder's references to the views, so they no longer hold the views once
    // unbound.
    target.avatar = null;
    target.nick = null;
    target.ivPic = null;
    target.tvProviderDesc = null;
    target.tvRewardValue = null;
    target.tvStatus = null;
    target.title = null;
    target.tvContent = null;
    target.itemDelete = null;
    target.tvAnswerCount = null;
    target.answerCountDesc = null;
    target.tvExpand = null;
    target.mRecyclerView = null;
  }
}
