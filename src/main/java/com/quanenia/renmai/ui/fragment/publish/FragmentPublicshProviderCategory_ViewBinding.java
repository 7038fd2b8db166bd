/*
 * Binds the recycler, refresh and loading views of FragmentPublicshProviderCategory from an
 * inflated root by their ids, and clears them again. Each lookup requires the view to exist and
 * have the stated type. unbind may run only once.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.LoadingLayout;

public class FragmentPublicshProviderCategory_ViewBinding implements Unbinder {
  private FragmentPublicshProviderCategory target;

  public FragmentPublicshProviderCategory_ViewBinding(FragmentPublicshProviderCategory target,
      View source) {
    this.target = target;

    // The description string is only used in the exception thrown when the id is missing or the
    // view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPublicshProviderCategory target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
