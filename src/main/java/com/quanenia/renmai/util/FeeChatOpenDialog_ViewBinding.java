/*
 * Finds each view the dialog needs by resource id under a root view, casts it to its field's type
 * and stores it on the dialog, so those fields are usable only after a constructor has run. The
 * close icon, the description field and the submit text also get debounced click listeners that
 * all call the dialog's one onViewClicked handler, which must tell them apart by the clicked view.
 * These three views are kept here so unbind can detach their listeners after clearing every field.
 */
package com.quanenia.renmai.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class FeeChatOpenDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the dialog's fields; unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private FeeChatOpenDialog target;

  private View ivCloseView;

  private View etChatDescView;

  private View tvSubmitView;

  public FeeChatOpenDialog_ViewBinding(FeeChatOpenDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be in
    // place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeeChatOpenDialog_ViewBinding(final FeeChatOpenDialog target, View source) {
    this.target = target;

    View view;
    // The view is kept as a plain View in ivCloseView as well as cast for the field, so unbind can
    // later remove its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cbOpen, "field 'cbOpen'", CheckBox.class);
    target.tvPersonDetailChat = Utils.findRequiredViewAsType(source, R.id.tvPersonDetailChat, "field 'tvPersonDetailChat'", TextView.class);
    target.cbPersonDetailChatOpen = Utils.findRequiredViewAsType(source, R.id.cbPersonDetailChatOpen, "field 'cbPersonDetailChatOpen'", CheckBox.class);
    target.tvChatPrice = Utils.findRequiredViewAsType(source, R.id.tvChatPrice, "field 'tvChatPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvChatDesc = Utils.findRequiredViewAsType(source, R.id.tvChatDesc, "field 'tvChatDesc'", TextView.class);
    // Although this is a text input, it also gets a click listener routed to the same handler as
    // close and submit.
    view = Utils.findRequiredView(source, R.id.etChatDesc, "field 'etChatDesc' and method 'onViewClicked'");
    target.etChatDesc = Utils.castView(view, R.id.etChatDesc, "field 'etChatDesc'", EditText.class);
    etChatDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatProfession = Utils.findRequiredViewAsType(source, R.id.tvChatProfession, "field 'tvChatProfession'", TextView.class);
    target.tvProfessionSelect = Utils.findRequiredViewAsType(source, R.id.tvProfessionSelect, "field 'tvProfessionSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FeeChatOpenDialog target = this.target;
    // A second unbind throws instead of repeating, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvOpen = null;
    target.cbOpen = null;
    target.tvPersonDetailChat = null;
    target.cbPersonDetailChatOpen = null;
    target.tvChatPrice = null;
    target.etPrice = null;
    target.tvChatDesc = null;
    target.etChatDesc = null;
    target.tvChatProfession = null;
    target.tvProfessionSelect = null;
    target.tvSubmit = null;
    target.clContent = null;
    target.clParent = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    etChatDescView.setOnClickListener(null);
    etChatDescView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
