/*
 * Binds FragmentPublishInterest's tab strip and pager fields to views found by id in the inflated
 * layout, and clears both fields again on unbind.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanenia.renmai.R;

public class FragmentPublishInterest_ViewBinding implements Unbinder {
  private FragmentPublishInterest target;

  @UiThread
  public FragmentPublishInterest_ViewBinding(FragmentPublishInterest target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentPublishInterest target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
