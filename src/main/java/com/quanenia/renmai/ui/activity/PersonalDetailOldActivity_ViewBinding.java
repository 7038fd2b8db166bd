/*
 * Binds the widgets of the older personal detail layout into PersonalDetailOldActivity and wires
 * eight clickable views to its onViewClicked. Six of those clickable views are also stored in
 * activity fields; iv_back and rl_item1 are reachable only as the View passed to the handler. The
 * constructor resolves every view immediately and stops with IllegalStateException at the first
 * missing id or wrong widget type. unbind undoes all of it once, nulling the activity's thirty
 * view fields and detaching the eight listeners.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.CustomViewPager;

public class PersonalDetailOldActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null here marks the binding as already released.
   */
  private PersonalDetailOldActivity target;

  /**
   * Remembered only for unbind; the other View fields here follow the same rule.
   */
  private View ivAddAttentionView;

  private View ivMoreView;

  private View tvSayHiView;

  private View tvPublishSignView;

  private View ivSettingView;

  private View rlItem2View;

  private View ivBackView;

  private View rlItem1View;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public PersonalDetailOldActivity_ViewBinding(PersonalDetailOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailOldActivity_ViewBinding(final PersonalDetailOldActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast into ivAddAttention and given a listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAddAttention' and method 'onViewClicked'");
    target.ivAddAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    ivAddAttentionView = view;
    // ButterKnife's debounce: after a click, further clicks on any debounced view are ignored
    // until a posted runnable re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and typed in one call, so a widget of another type in the
    // layout throws here rather than at first use.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvShadowLover = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover, "field 'tvShadowLover'", TextView.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_say_hi, "field 'tvSayHi' and method 'onViewClicked'");
    target.tvSayHi = Utils.castView(view, R.id.tv_say_hi, "field 'tvSayHi'", TextView.class);
    tvSayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A clickable bound to both a field and the handler; its description names both, so a missing
    // tv_publish_sign is reported against either use.
    view = Utils.findRequiredView(source, R.id.tv_publish_sign, "field 'tvPublishSign' and method 'onViewClicked'");
    target.tvPublishSign = Utils.castView(view, R.id.tv_publish_sign, "field 'tvPublishSign'", TextView.class);
    tvPublishSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPublishSign = Utils.findRequiredViewAsType(source, R.id.iv_publish_sign, "field 'ivPublishSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetId = Utils.findRequiredViewAsType(source, R.id.tv_meet_id, "field 'tvMeetId'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // Needs the custom TabFlowLayout class at fl_label; any other layout class fails the cast.
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclewView, "field 'mRecyclerView'", RecyclerView.class);
    // The same scrollview id is read here as a framework ScrollView, while
    // PersonalDetailActivity's binding expects a NestedScrollView. A layout built for one of these
    // screens therefore fails the cast in the other.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    // Stored without a cast, so view_item1 and view_item2 may be any View.
    target.viewItem1 = Utils.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
    // rl_item2 is bound to the field rlPublishTitle, so code that touches rlPublishTitle acts on
    // the second item row.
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
    target.clChoose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'clChoose'", ConstraintLayout.class);
    target.clPersonlInfo = Utils.findRequiredViewAsType(source, R.id.cl_personl_info, "field 'clPersonlInfo'", ConstraintLayout.class);
    // Must be the custom CustomViewPager class at viewpager, not a plain pager, or the cast
    // throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // Listener-only binding. The description mentions just the method because no field receives
    // this view.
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
   * Must be called at most once; the second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    PersonalDetailOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer points at the activity even if a later line throws.
    this.target = null;

    // After this the activity's view fields are null, so any activity code that still runs later
    // must check them before use.
    target.ivAddAttention = null;
    target.ivMore = null;
    target.tvNick = null;
    target.tvDistance = null;
    target.tvShadowLover = null;
    target.tvCreditScore = null;
    target.tvAge = null;
    target.tvAuth = null;
    target.ivChat = null;
    target.tvSayHi = null;
    target.tvPublishSign = null;
    target.ivPublishSign = null;
    target.ivSetting = null;
    target.tvMeetId = null;
    target.tvIndustry = null;
    target.tvIncome = null;
    target.tvCar = null;
    target.flLabel = null;
    target.tvFinishCount = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.mRecyclerView = null;
    target.scrollView = null;
    target.viewItem1 = null;
    target.rlPublishTitle = null;
    target.viewItem2 = null;
    target.clChoose = null;
    target.clPersonlInfo = null;
    target.mViewPager = null;
    target.llFinish = null;

    // Each listener holds the activity, so detaching it stops views that outlive the activity from
    // keeping it reachable.
    ivAddAttentionView.setOnClickListener(null);
    ivAddAttentionView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvSayHiView.setOnClickListener(null);
    tvSayHiView = null;
    tvPublishSignView.setOnClickListener(null);
    tvPublishSignView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
  }
}
