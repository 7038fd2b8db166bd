/*
 * Connects PublishHelpActivity's layout views to the activity's fields and sends clicks on five
 * views to its onViewClicked method, then undoes both. The constructor finds each view by resource
 * ID under a root view and casts it to the field's type. For each clickable view it installs a
 * debouncing listener and keeps the view in a private field. Construction must come first and
 * unbind may run only once: it clears the activity's fields, then detaches and drops the stored
 * views.
 */
package com.quanenia.renmai.ui.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.quanenia.renmai.R;

public class PublishHelpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is caught.
   */
  private PublishHelpActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the other View fields
   * below.
   */
  private View tvLocationView;

  private View tvSubmitView;

  private View tvPhoneView;

  private View tvAnliView;

  private View ivBackView;

  public PublishHelpActivity_ViewBinding(PublishHelpActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PublishHelpActivity_ViewBinding(final PublishHelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID is
    // absent under source. It also fails when the found view is not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // This view needs both a field and a click handler, so it is found once as a plain View and
    // cast separately. The quoted text appears only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread runs, so a fast double tap reaches onViewClicked once. The clicked view
    // is passed along so one method can serve all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordLimitTitle = Utils.findRequiredViewAsType(source, R.id.tvWordLimitTitle, "field 'tvWordLimitTitle'", TextView.class);
    target.tvWordLimit = Utils.findRequiredViewAsType(source, R.id.tvWordLimit, "field 'tvWordLimit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rbMessage, "field 'rbMessage'", RadioButton.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    // tvAnli and iv_back have no field on the activity. Only a listener is attached, and the View
    // is stored solely for unbind.
    view = Utils.findRequiredView(source, R.id.tvAnli, "method 'onViewClicked'");
    tvAnliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishHelpActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvLocation = null;
    target.tvSubmit = null;
    target.tvWordLimitTitle = null;
    target.tvWordLimit = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvPhone = null;
    target.rbMessage = null;
    target.clBottom = null;
    target.mPhotosSnpl = null;

    // Removing each listener releases the anonymous class, which captures target, from the view.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAnliView.setOnClickListener(null);
    tvAnliView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
