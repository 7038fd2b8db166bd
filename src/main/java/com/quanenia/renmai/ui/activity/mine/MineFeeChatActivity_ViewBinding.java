/*
 * Binds the views of a MineFeeChatActivity layout into the activity's fields and sends clicks on
 * the request-chat, back and share views to the activity's onViewClicked. The constructor does
 * every lookup in one pass from a root view. unbind later reverses that work by clearing the
 * fields and detaching the three listeners. unbind may run only once per binding, and a second
 * call throws.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class MineFeeChatActivity_ViewBinding implements Unbinder {
  private MineFeeChatActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The other two listener views are held the
   * same way, and iv_back and ivShare have no activity field at all.
   */
  private View tvRequestChatView;

  private View ivBackView;

  private View ivShareView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's inflated content when this runs.
   */
  public MineFeeChatActivity_ViewBinding(MineFeeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFeeChatActivity_ViewBinding(final MineFeeChatActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given type. The
    // quoted text only names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRequestChat, "field 'tvRequestChat' and method 'onViewClicked'");
    target.tvRequestChat = Utils.castView(view, R.id.tvRequestChat, "field 'tvRequestChat'", TextView.class);
    tvRequestChatView = view;
    // ButterKnife's debouncing listener drops a repeat click that lands before its reset has run,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
    target.tvRateFen = Utils.findRequiredViewAsType(source, R.id.tvRateFen, "field 'tvRateFen'", TextView.class);
    target.tvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tvFeeDesc, "field 'tvFeeDesc'", TextView.class);
    // This view and ivShare are bound only for clicks, so the local reference is the only handle
    // unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFeeChatActivity target = this.target;
    // Nulling target first makes any second unbind call fail here rather than touch views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvTopTitle = null;
    target.mLoadingLayout = null;
    target.avatar = null;
    target.tvNickname = null;
    target.tvChatCount = null;
    target.tvCommentCount = null;
    target.tvRequestChat = null;
    target.rateBar = null;
    target.tvRateFen = null;
    target.tvFeeDesc = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    tvRequestChatView.setOnClickListener(null);
    tvRequestChatView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
