/*
 * Connects the interest detail screen's layout to InterestDetailActivity. Each view is found by id
 * under a root, checked against its field's type and stored. Thirteen controls also get a click
 * listener that forwards the tapped view to the activity's single onViewClicked handler. The
 * activity holds the returned binder while its views live and calls unbind once; unbind nulls
 * every field and removes each listener through the view references kept in this class.
 */
package com.quanenia.renmai.ui.activity.interest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.CustomViewPager;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;

/**
 * target stays non-null from construction until unbind, and that state is the only guard against
 * unbinding twice.
 */
public class InterestDetailActivity_ViewBinding implements Unbinder {
  private InterestDetailActivity target;

  /**
   * Each of these references exists only so unbind can remove a listener; every control except the
   * back button also has its own field in the activity.
   */
  private View viewIvCollect;

  private View viewTvAttention;

  private View viewContactPhone;

  private View viewContactChat;

  private View viewIvShare;

  private View viewAvatar;

  private View viewIvReport;

  private View viewIvChat;

  private View viewTvSubmit;

  private View viewTvLabelComment;

  private View viewTvLabelContent;

  private View viewTvClickRate;

  /**
   * The back button has no activity field, so this is its only reference.
   */
  private View viewIvBack;

  public InterestDetailActivity_ViewBinding(InterestDetailActivity target) {
    // Binds from the window's decor view, which only works after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InterestDetailActivity_ViewBinding(final InterestDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable control; it holds the found view across the lookup, the cast and
    // the listener setup.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    // Clickable fields take two steps: findRequiredView gets the raw view that the listener goes
    // on, and castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    // ivCollect is bound as a TextView, so the activity's field must accept that type; ivReport
    // and ivChat are bound the same way.
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", TextView.class);
    viewIvCollect = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until a re-enable posted
    // to the main thread has run, which cuts out double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; that view is the only thing that differs between the thirteen
        // listeners.
        target.onViewClicked(p0);
      }
    });
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids and field names differ here: constraintLayout3 fills topInfo and constraintLayout2 fills
    // bottomInfo.
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'topInfo'", ConstraintLayout.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'bottomInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.contactPhone, "field 'contactPhone' and method 'onViewClicked'");
    target.contactPhone = Utils.castView(view, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    viewContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactChat, "field 'contactChat' and method 'onViewClicked'");
    target.contactChat = Utils.castView(view, R.id.contactChat, "field 'contactChat'", TextView.class);
    viewContactChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh, list and loading views are plain lookups with no listeners.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    // ivRateClick is only stored; unlike tvClickRate below, it gets no click listener here.
    target.ivRateClick = Utils.findRequiredViewAsType(source, R.id.ivRateClick, "field 'ivRateClick'", ImageView.class);
    target.tvRateDesc = Utils.findRequiredViewAsType(source, R.id.tvRateDesc, "field 'tvRateDesc'", TextView.class);
    // The layout id iv_share differs from the field name ivShare; the lookup uses the id, and the
    // error message uses the field name.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as plain View, so any view type in the layout passes the check.
    target.indicatorComment = Utils.findRequiredViewAsType(source, R.id.indicatorComment, "field 'indicatorComment'", View.class);
    target.indicatorContent = Utils.findRequiredViewAsType(source, R.id.indicatorContent, "field 'indicatorContent'", View.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.llRewardCoin = Utils.findRequiredViewAsType(source, R.id.llRewardCoin, "field 'llRewardCoin'", LinearLayout.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tvRewardCoin, "field 'tvRewardCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    target.tvRateCount = Utils.findRequiredViewAsType(source, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    // The view with id viewpager must be a CustomViewPager in the layout, or the lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", TextView.class);
    viewIvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvServiceCategory = Utils.findRequiredViewAsType(source, R.id.tvServiceCategory, "field 'tvServiceCategory'", TextView.class);
    target.tvServiceCategoryDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceCategoryDesc, "field 'tvServiceCategoryDesc'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", TextView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    // The two label tabs are clickable, while the indicator views bound above are plain fields.
    view = Utils.findRequiredView(source, R.id.tvLabelComment, "field 'tvLabelComment' and method 'onViewClicked'");
    target.tvLabelComment = Utils.castView(view, R.id.tvLabelComment, "field 'tvLabelComment'", TextView.class);
    viewTvLabelComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLabelContent, "field 'tvLabelContent' and method 'onViewClicked'");
    target.tvLabelContent = Utils.castView(view, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    viewTvLabelContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tvReal, "field 'tvReal'", TextView.class);
    // tvClickRate is the clickable one of the rating views; clRate, rateBar and flRateContent
    // below are only stored.
    view = Utils.findRequiredView(source, R.id.tvClickRate, "field 'tvClickRate' and method 'onViewClicked'");
    target.tvClickRate = Utils.castView(view, R.id.tvClickRate, "field 'tvClickRate'", TextView.class);
    viewTvClickRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clRate = Utils.findRequiredViewAsType(source, R.id.clRate, "field 'clRate'", ConstraintLayout.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", CustomRatingBar.class);
    target.flRateContent = Utils.findRequiredViewAsType(source, R.id.flRateContent, "field 'flRateContent'", FlowLayout.class);
    // Back is bound last and only for its click, so no field assignment comes before its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing it, so the field resets below can still reach the
    // activity.
    InterestDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 44 fields set in the constructor, so the activity keeps no references to views
    // from this layout.
    target.tvCommentCount = null;
    target.ivCollect = null;
    target.tvCredit = null;
    target.tvAttention = null;
    target.topInfo = null;
    target.bottomInfo = null;
    target.contactPhone = null;
    target.contactChat = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingLayout = null;
    target.ivRateClick = null;
    target.tvRateDesc = null;
    target.ivShare = null;
    target.indicatorComment = null;
    target.indicatorContent = null;
    target.line = null;
    target.line1 = null;
    target.tvHot = null;
    target.llRewardCoin = null;
    target.tvRewardCoin = null;
    target.avatar = null;
    target.tvNick = null;
    target.tvCertificate = null;
    target.tvRateCount = null;
    target.tvRate = null;
    target.mViewPager = null;
    target.tvPicCount = null;
    target.ivReport = null;
    target.title = null;
    target.tvContent = null;
    target.tvServiceCategory = null;
    target.tvServiceCategoryDesc = null;
    target.tvLocation = null;
    target.ivChat = null;
    target.tvSubmit = null;
    target.llUserInfo = null;
    target.tvLabelComment = null;
    target.tvLabelContent = null;
    target.tvReal = null;
    target.tvClickRate = null;
    target.clRate = null;
    target.rateBar = null;
    target.flRateContent = null;

    // Listeners are removed through the kept views, because the activity fields are already null;
    // the back button is handled the same way even though it never had a field.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewContactPhone.setOnClickListener(null);
    viewContactPhone = null;
    viewContactChat.setOnClickListener(null);
    viewContactChat = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewIvReport.setOnClickListener(null);
    viewIvReport = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvLabelComment.setOnClickListener(null);
    viewTvLabelComment = null;
    viewTvLabelContent.setOnClickListener(null);
    viewTvLabelContent = null;
    viewTvClickRate.setOnClickListener(null);
    viewTvClickRate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

