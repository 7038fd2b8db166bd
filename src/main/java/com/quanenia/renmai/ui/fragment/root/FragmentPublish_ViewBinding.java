/*
 * Binds FragmentPublish's tab strip, pager and publish button by id, and forwards debounced clicks
 * on the button to onViewClicked. unbind() nulls those three fields, detaches the listener and
 * throws if called twice.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.quanenia.renmai.R;

public class FragmentPublish_ViewBinding implements Unbinder {
    private FragmentPublish target;

    private View tvPublishClickView;

    /**
     * A missing id or a wrong view type throws during lookup, so a layout change must keep all
     * three ids and their types.
     */
    public FragmentPublish_ViewBinding(final FragmentPublish target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared before the fields, so a repeated call fails fast instead of touching
     * null views.
     */
    @Override
    public void unbind() {
        FragmentPublish target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvPublish = null;

        tvPublishClickView.setOnClickListener(null);
        tvPublishClickView = null;
    }
}
