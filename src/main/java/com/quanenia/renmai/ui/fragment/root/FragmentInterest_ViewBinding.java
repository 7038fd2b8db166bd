/*
 * Binds FragmentInterest's view fields by looking up ids in the inflated source view and sends
 * clicks on the search box, location label, filter, red-bag and close views to onViewClicked. All
 * lookups and listener setup happen in the constructor. unbind reverses it by clearing every field
 * and listener, and it can run only once per binding.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;
import com.quanenia.renmai.common.widget.NotScrollViewPager;

public class FragmentInterest_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FragmentInterest target;

  /**
   * The five clickable views are kept so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View etSearchClickView;
  private View tvLocationClickView;
  private View ivFilterClickView;
  private View ivRedbagClickView;
  private View ivCloseClickView;

  public FragmentInterest_ViewBinding(FragmentInterest target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has a different type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NotScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    // DebouncingOnClickListener drops clicks that come right after another click it has passed on,
    // on top of the AntiShakeUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    ivFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only as a field; clicks on its grid items are handled by the callback set in initView.
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.categoryLayout, "field 'categoryLayout'", AutoMaticPageGridView.class);
    view = Utils.findRequiredView(source, R.id.ivRedbag, "field 'ivRedbag' and method 'onViewClicked'");
    target.ivRedbag = Utils.castView(view, R.id.ivRedbag, "field 'ivRedbag'", ImageView.class);
    ivRedbagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    FragmentInterest target = this.target;
    // A second call fails here instead of trying to clear fields and listeners that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.tvLocation = null;
    target.ivFilter = null;
    target.categoryLayout = null;
    target.ivRedbag = null;
    target.ivClose = null;
    target.mAppBarLayout = null;

    // Removing each listener drops the click view's reference to the fragment, so no click can
    // reach it after unbind.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    ivRedbagClickView.setOnClickListener(null);
    ivRedbagClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
