/*
 * Binds FragmentChat's pager, scaling tab strip and title text to views by id in the inflated
 * layout, and nulls all three fields again on unbind.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.quanenia.renmai.R;

public class FragmentChat_ViewBinding implements Unbinder {
  private FragmentChat target;

  @UiThread
  public FragmentChat_ViewBinding(FragmentChat target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentChat target = this.target;
    // target is cleared on the first call, so any repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.tvTitle = null;
  }
}
