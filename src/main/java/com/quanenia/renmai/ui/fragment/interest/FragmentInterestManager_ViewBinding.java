/*
 * Connects FragmentInterestManager to its inflated layout by finding the tab strip and the pager
 * by id and assigning them to the fragment's fields; unbind clears both and throws if called a
 * second time.
 */
package com.quanenia.renmai.ui.fragment.interest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabNoIndicatLayout;
import com.quanenia.renmai.R;

public class FragmentInterestManager_ViewBinding implements Unbinder {
  private FragmentInterestManager target;

  @UiThread
  public FragmentInterestManager_ViewBinding(FragmentInterestManager target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails at binding time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabNoIndicatLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInterestManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
