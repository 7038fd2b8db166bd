/*
 * Connects NotificationActivity's view fields to views in its layout and sends clicks on both the
 * back image and the right-side text button to onViewClicked(View), which picks the action by view
 * id. The constructor finds and casts each view by id and fails if one is missing. It also keeps
 * references to the two clickable views. unbind clears every field and detaches both listeners,
 * and a second call throws.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind so a repeat call can be detected.
   */
  private NotificationActivity target;

  /**
   * Kept only so unbind can remove the back image's listener.
   */
  private View view2131297018;

  /**
   * Kept only so unbind can remove the right button's listener.
   */
  private View view2131297386;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The window's decor view is the root for finding every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity can tell the back image and the right
        // button apart by id.
        target.onViewClicked(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference the already cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.mLoadingLayout = null;
    target.tvTopTitle = null;
    target.rightBtn = null;

    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    // Detaching this listener, like the back button's, drops the activity reference held by the
    // anonymous listener.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
