/*
 * Looks up every widget the personal detail screen uses inside a root view, stores them in the
 * activity's fields, and sends clicks on seven of them to the activity's single onViewClicked
 * handler. The constructor does all the work at once, so the layout must already be inflated into
 * the source view. Each lookup throws IllegalStateException, naming the field or method, if the id
 * is missing or the widget has the wrong type. The clickable views are also kept here so unbind
 * can detach their listeners and release both the activity and the views.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonalDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other View fields below follow the same
   * rule.
   */
  private View tvAttentionView;

  private View tvSayHiView;

  private View rlItem2View;

  private View clFeeChatView;

  private View avatarView;

  private View ivBackView;

  private View rlItem1View;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. Call it only after the content view is set, or the required lookups throw.
   */
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the same object must be
    // cast, remembered and given a listener.
    View view;
    // The description string is used only in the exception message when the view is absent. It
    // names both the field and the method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the re-enable posted
    // after the previous click has run. That flag is shared by all such listeners, so two fast
    // taps on different buttons here run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the clicked view, so the activity must
        // branch on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_say_hi, "field 'tvSayHi' and method 'onViewClicked'");
    target.tvSayHi = Utils.castView(view, R.id.tv_say_hi, "field 'tvSayHi'", TextView.class);
    tvSayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call, so a wrong widget type in the layout
    // throws here instead of failing later on first use.
    target.ivSayHi = Utils.findRequiredViewAsType(source, R.id.ivSayHi, "field 'ivSayHi'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvFensi = Utils.findRequiredViewAsType(source, R.id.tvFensi, "field 'tvFensi'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.tvRegistDays = Utils.findRequiredViewAsType(source, R.id.tvRegistDays, "field 'tvRegistDays'", TextView.class);
    target.tvProviderCount = Utils.findRequiredViewAsType(source, R.id.tvProviderCount, "field 'tvProviderCount'", TextView.class);
    target.userIntroduct = Utils.findRequiredViewAsType(source, R.id.userIntroduct, "field 'userIntroduct'", TextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclewView, "field 'mRecyclerView'", RecyclerView.class);
    target.frameContentMovement = Utils.findRequiredViewAsType(source, R.id.frameContentMovement, "field 'frameContentMovement'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // Stored as a plain View because no cast is requested, so view_item1 and view_item2 may be any
    // widget type.
    target.viewItem1 = Utils.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
    // The rl_item2 view is stored in the field rlPublishTitle, so code reading that field works
    // with the second item row.
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlPublishTitle' and method 'onViewClicked'");
    target.rlPublishTitle = Utils.castView(view, R.id.rl_item2, "field 'rlPublishTitle'", RelativeLayout.class);
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewItem2 = Utils.findRequiredView(source, R.id.view_item2, "field 'viewItem2'");
    // Must be the custom LoadingLayout class at loading_layout, or the cast throws.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.clFeeChat, "field 'clFeeChat' and method 'onViewClicked'");
    target.clFeeChat = Utils.castView(view, R.id.clFeeChat, "field 'clFeeChat'", ConstraintLayout.class);
    clFeeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picBack = Utils.findRequiredViewAsType(source, R.id.picBack, "field 'picBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
    target.tvRateFen = Utils.findRequiredViewAsType(source, R.id.tvRateFen, "field 'tvRateFen'", TextView.class);
    // iv_back and rl_item1 get only a listener and no activity field, so the activity can reach
    // them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item1, "method 'onViewClicked'");
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object still
    // lives. Any use of these fields after unbind throws NullPointerException.
    target.tvAttention = null;
    target.tvSayHi = null;
    target.ivSayHi = null;
    target.tvSex = null;
    target.tvNick = null;
    target.tvCollect = null;
    target.tvFensi = null;
    target.tvUserType = null;
    target.tvRegistDays = null;
    target.tvProviderCount = null;
    target.userIntroduct = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.mRecyclerView = null;
    target.frameContentMovement = null;
    target.scrollView = null;
    target.viewItem1 = null;
    target.rlPublishTitle = null;
    target.viewItem2 = null;
    target.loadingLayout = null;
    target.clFeeChat = null;
    target.picBack = null;
    target.avatar = null;
    target.tvChatCount = null;
    target.rateBar = null;
    target.tvRateFen = null;

    // Each listener captures the activity, so a view that outlives the binding would keep the
    // activity reachable unless its listener is removed.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvSayHiView.setOnClickListener(null);
    tvSayHiView = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    clFeeChatView.setOnClickListener(null);
    clFeeChatView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
  }
}
