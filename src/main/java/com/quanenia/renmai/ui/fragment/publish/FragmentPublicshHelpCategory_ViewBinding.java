/*
 * Connects FragmentPublicshHelpCategory to its layout by looking up the recycler, refresh and
 * loading views into the fragment's fields. unbind sets them back to null. There are no click
 * listeners to remove, and calling unbind a second time throws.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class FragmentPublicshHelpCategory_ViewBinding implements Unbinder {
  private FragmentPublicshHelpCategory target;

  public FragmentPublicshHelpCategory_ViewBinding(FragmentPublicshHelpCategory target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPublicshHelpCategory target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
