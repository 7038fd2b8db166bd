/*
 * Binds the brand-upgrade screen's two description texts, icon view and update button into
 * BrandUpgradeActivity's fields, searching under the window's decor view unless another root is
 * given. Clicks on the update button go to onViewClicked. unbind clears the fields, detaches that
 * listener and rejects a second call.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class BrandUpgradeActivity_ViewBinding implements Unbinder {
  private BrandUpgradeActivity target;

  /**
   * Kept only so unbind can remove the update button's listener, which captures the activity.
   */
  private View view2131297822;

  public BrandUpgradeActivity_ViewBinding(BrandUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandUpgradeActivity_ViewBinding(final BrandUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.descOne = Utils.findRequiredViewAsType(source, R.id.desc_one, "field 'descOne'", TextView.class);
    target.upgradeTargetLogo = Utils.findRequiredViewAsType(source, R.id.upgrade_target_logo, "field 'upgradeTargetLogo'", AsyncImageView.class);
    target.descTwo = Utils.findRequiredViewAsType(source, R.id.desc_two, "field 'descTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view2131297822 = view;
    // Debouncing drops repeat taps until the main thread runs its reset, so a double tap opens one
    // update dialog and sends one click event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descOne = null;
    target.upgradeTargetLogo = null;
    target.descTwo = null;
    target.tvUpdate = null;

    view2131297822.setOnClickListener(null);
    view2131297822 = null;
  }
}
