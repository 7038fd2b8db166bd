/*
 * Wires the chat row's views from an inflated item view into the fields of
 * AdapterPrivateChatMessage.ViewHolder, and clears them again. The constructor looks up each view
 * by resource id and casts it to the declared type. unbind drops the same eight references and the
 * holder pointer, so each binding can be released only once.
 */
package com.quanenia.renmai.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class AdapterPrivateChatMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPrivateChatMessage.ViewHolder target;

  public AdapterPrivateChatMessage$ViewHolder_ViewBinding(
      AdapterPrivateChatMessage.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when source lacks the id or the view there has another
    // type, so the row layout must contain all eight ids with these view classes.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textContentPeer = Utils.findRequiredViewAsType(source, R.id.text_content_peer, "field 'textContentPeer'", QMUIQQFaceView.class);
    target.countDownPeer = Utils.findRequiredViewAsType(source, R.id.count_down_peer, "field 'countDownPeer'", QMUIProgressBar.class);
    target.textContentMyself = Utils.findRequiredViewAsType(source, R.id.text_content_myself, "field 'textContentMyself'", QMUIQQFaceView.class);
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", RelativeLayout.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.imagePeer = Utils.findRequiredViewAsType(source, R.id.image_peer, "field 'imagePeer'", AsyncImageView.class);
    target.imageMyself = Utils.findRequiredViewAsType(source, R.id.image_myself, "field 'imageMyself'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPrivateChatMessage.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.textContentPeer = null;
    target.countDownPeer = null;
    target.textContentMyself = null;
    target.layoutText = null;
    target.layoutImage = null;
    target.imagePeer = null;
    target.imageMyself = null;
  }
}
