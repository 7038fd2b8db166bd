/*
 * Attaches MineCommentActivity's annotated fields to its views and detaches them again. The
 * constructor looks each field's view up by ID under a root view and casts it to the field's type.
 * It hooks the back button and both tab rows to onViewClicked and keeps those three views so that
 * unbind can remove the listeners. unbind nulls every field and clears the listeners. It may run
 * only once per instance.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class MineCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this to detect a second call.
   */
  private MineCommentActivity target;

  private View ivBackClickView;

  private View rlItem1ClickView;

  private View rlItem2ClickView;

  public MineCommentActivity_ViewBinding(MineCommentActivity target) {
    // With no root given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCommentActivity_ViewBinding(final MineCommentActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the ID is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    View view;
    // The view is found once and then used twice: it is cast into the field, and it also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener collapses rapid repeat taps, so finish or a tab reload is not
    // started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rlItem1' and method 'onViewClicked'");
    target.rlItem1 = Utils.castView(view, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
    rlItem1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewItem1 is declared as a plain View, so it is assigned without a cast.
    target.viewItem1 = Utils.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'");
    target.rlItem2 = Utils.castView(view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    rlItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewItem2 = Utils.findRequiredView(source, R.id.view_item2, "field 'viewItem2'");
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.gradeOrCredit = Utils.findRequiredViewAsType(source, R.id.grade_or_credit, "field 'gradeOrCredit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call fails at the check
    // above rather than clearing anything again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
    target.ivBack = null;
    target.tvItem1 = null;
    target.rlItem1 = null;
    target.viewItem1 = null;
    target.tvItem2 = null;
    target.rlItem2 = null;
    target.viewItem2 = null;
    target.clTop = null;
    target.avatar = null;
    target.nickname = null;
    target.gradeOrCredit = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    rlItem1ClickView.setOnClickListener(null);
    rlItem1ClickView = null;
    rlItem2ClickView.setOnClickListener(null);
    rlItem2ClickView = null;
  }
}
