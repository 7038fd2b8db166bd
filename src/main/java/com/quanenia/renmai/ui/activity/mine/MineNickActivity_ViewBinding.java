/*
 * Connects MineNickActivity's five view fields and its click handler to the layout, and clears
 * them on unbind. Views are looked up by id in the source view; the one-argument constructor uses
 * the window's decor view. The clear, save and back views all send clicks to onViewClicked. Those
 * three views are kept so unbind can remove their listeners. A required view that is missing makes
 * binding fail with the given description.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class MineNickActivity_ViewBinding implements Unbinder {
  private MineNickActivity target;

  /**
   * Kept for unbind. The same view also goes into the activity's ivDelContent field.
   */
  private View ivDelContentView;

  private View tvSaveView;

  private View ivBackView;

  @UiThread
  public MineNickActivity_ViewBinding(MineNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNickActivity_ViewBinding(final MineNickActivity target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent' and method 'onViewClicked'");
    target.ivDelContent = Utils.castView(view, R.id.iv_del_content, "field 'ivDelContent'", ImageView.class);
    ivDelContentView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordLimit = Utils.findRequiredViewAsType(source, R.id.tvWordLimit, "field 'tvWordLimit'", TextView.class);
    // The back view gets a click binding only, with no field.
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
  @CallSuper
  public void unbind() {
    MineNickActivity target = this.target;
    // The first unbind sets target to null, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.ivDelContent = null;
    target.tvTopTitle = null;
    target.tvSave = null;
    target.tvWordLimit = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity.
    ivDelContentView.setOnClickListener(null);
    ivDelContentView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
