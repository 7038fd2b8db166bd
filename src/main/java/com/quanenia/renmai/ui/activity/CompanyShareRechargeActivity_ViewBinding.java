/*
 * Connects a CompanyShareRechargeActivity to the views of its layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners to four views, all of which call the activity's onViewClicked. unbind
 * reverses this once, nulling the activity's fields and detaching those listeners. The four
 * listened-to views are also kept in this object's own fields so unbind can still reach them after
 * the activity's references are cleared.
 */
package com.quanenia.renmai.ui.activity;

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
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class CompanyShareRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private CompanyShareRechargeActivity target;

  /**
   * Holds the back button apart from target.ivBack so unbind can remove its listener; the other
   * three View fields below serve the same purpose for their views.
   */
  private View ivBackView;

  private View ivArgumentSelectView;

  private View tvArgumentView;

  private View tvVipRechargeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails and throws.
   */
  public CompanyShareRechargeActivity_ViewBinding(CompanyShareRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyShareRechargeActivity_ViewBinding(final CompanyShareRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given description, when the id is
    // absent. Lookup and cast are two steps here because the uncast reference is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the clicked view
    // is forwarded so the shared onViewClicked handler receives which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and throws if the id is missing or the view is of another class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tvCompanyShareCount = Utils.findRequiredViewAsType(source, R.id.tvCompanyShareCount, "field 'tvCompanyShareCount'", TextView.class);
    target.clUserInfo = Utils.findRequiredViewAsType(source, R.id.clUserInfo, "field 'clUserInfo'", ConstraintLayout.class);
    target.tvSelectVip = Utils.findRequiredViewAsType(source, R.id.tvSelectVip, "field 'tvSelectVip'", TextView.class);
    target.tflCredit = Utils.findRequiredViewAsType(source, R.id.tfl_credit, "field 'tflCredit'", TabFlowLayout.class);
    target.tvChargeDesc = Utils.findRequiredViewAsType(source, R.id.tvChargeDesc, "field 'tvChargeDesc'", TextView.class);
    target.clValue = Utils.findRequiredViewAsType(source, R.id.clValue, "field 'clValue'", ConstraintLayout.class);
    target.tvDianzi = Utils.findRequiredViewAsType(source, R.id.tvDianzi, "field 'tvDianzi'", TextView.class);
    target.ivDianziSelect = Utils.findRequiredViewAsType(source, R.id.iv_dianzi_select, "field 'ivDianziSelect'", CheckBox.class);
    target.tvYouji = Utils.findRequiredViewAsType(source, R.id.tvYouji, "field 'tvYouji'", TextView.class);
    target.ivYoujiSelect = Utils.findRequiredViewAsType(source, R.id.iv_youji_select, "field 'ivYoujiSelect'", CheckBox.class);
    target.clCompanyType = Utils.findRequiredViewAsType(source, R.id.clCompanyType, "field 'clCompanyType'", ConstraintLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", TextView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", CheckBox.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'tvWechat'", TextView.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", CheckBox.class);
    target.clPayStyle = Utils.findRequiredViewAsType(source, R.id.clPayStyle, "field 'clPayStyle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
    target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", CheckBox.class);
    ivArgumentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAgree = Utils.findRequiredViewAsType(source, R.id.clAgree, "field 'clAgree'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge' and method 'onViewClicked'");
    target.tvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    tvVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etSite = Utils.findRequiredViewAsType(source, R.id.etSite, "field 'etSite'", EditText.class);
    target.clSite = Utils.findRequiredViewAsType(source, R.id.clSite, "field 'clSite'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CompanyShareRechargeActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.avatar = null;
    target.nickname = null;
    target.num = null;
    target.tvCompanyShareCount = null;
    target.clUserInfo = null;
    target.tvSelectVip = null;
    target.tflCredit = null;
    target.tvChargeDesc = null;
    target.clValue = null;
    target.tvDianzi = null;
    target.ivDianziSelect = null;
    target.tvYouji = null;
    target.ivYoujiSelect = null;
    target.clCompanyType = null;
    target.ivAlipay = null;
    target.tvAlipay = null;
    target.ivAlipaySelect = null;
    target.ivWechat = null;
    target.tvWechat = null;
    target.ivWechatSelect = null;
    target.clPayStyle = null;
    target.ivArgumentSelect = null;
    target.textView36 = null;
    target.tvArgument = null;
    target.clAgree = null;
    target.tvVipRecharge = null;
    target.clBac = null;
    target.etName = null;
    target.etMobile = null;
    target.etSite = null;
    target.clSite = null;

    // Listeners are removed through the saved views, not the target fields, since those were just
    // nulled; this drops the anonymous listeners, which each hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivArgumentSelectView.setOnClickListener(null);
    ivArgumentSelectView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvVipRechargeView.setOnClickListener(null);
    tvVipRechargeView = null;
  }
}
