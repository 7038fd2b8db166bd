/*
 * Binds the account manager's title and list views by id into the activity and sends iv_back
 * clicks to onViewClicked; unbind clears them and may run only once.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

/**
 * A binding for one activity instance; the target field doubles as the flag that unbind has not
 * yet run.
 */
public class MineAccountManagerActivity_ViewBinding implements Unbinder {
  private MineAccountManagerActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View ivBackView;

  @UiThread
  public MineAccountManagerActivity_ViewBinding(MineAccountManagerActivity target) {
    // Uses the window's decor view as the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountManagerActivity_ViewBinding(final MineAccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is the wrong class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so a fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountManagerActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mRecyclerView = null;

    // Removes the listener so the back button no longer holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
