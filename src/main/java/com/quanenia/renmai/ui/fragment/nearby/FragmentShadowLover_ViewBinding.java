/*
 * Connects FragmentShadowLover to its inflated layout: it looks up the five views by id into the
 * fragment's fields and sends tv_expand clicks through a debouncing listener to viewClick. unbind
 * reverses this, and a second call throws.
 */
package com.quanenia.renmai.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class FragmentShadowLover_ViewBinding implements Unbinder {
  private FragmentShadowLover target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvExpandView;

  public FragmentShadowLover_ViewBinding(final FragmentShadowLover target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tvExpandContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'viewClick'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentShadowLover target = this.target;
    // The target is cleared first, so a repeated unbind reaches the throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandContent = null;
    target.tvExpand = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;

    // Removing the listener drops its reference to the fragment held through target.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
  }
}
