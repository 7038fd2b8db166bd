/*
 * Binds FragmentAttention's fields to views by id, routes clicks on the two follow controls to
 * onViewClicked, and undoes both in unbind. Every lookup uses ButterKnife's required variant,
 * which throws on a missing id rather than leaving a field null. The two clickable views are also
 * kept in fields of this binding, so unbind can still detach their listeners after the target's
 * fields are cleared.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;

public class FragmentAttention_ViewBinding implements Unbinder {
  private FragmentAttention target;

  /**
   * A separate reference to the clickable view. target.tvGoAttention is nulled in unbind before
   * the listener is removed, so this field is how unbind reaches the view.
   */
  private View tvGoAttentionView;

  private View ivAddAttentionView;

  @UiThread
  public FragmentAttention_ViewBinding(final FragmentAttention target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivEmptyBack = Utils.findRequiredViewAsType(source, R.id.ivEmptyBack, "field 'ivEmptyBack'", ImageView.class);
    target.ivUsers = Utils.findRequiredViewAsType(source, R.id.ivUsers, "field 'ivUsers'", ImageView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
    // Found first as a plain View so that one reference can be cast for the field, stored for
    // unbind and given the listener. The description names both the field and the method so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tvGoAttention, "field 'tvGoAttention' and method 'onViewClicked'");
    target.tvGoAttention = Utils.castView(view, R.id.tvGoAttention, "field 'tvGoAttention'", TextView.class);
    tvGoAttentionView = view;
    // DebouncingOnClickListener ignores a click that follows another before ButterKnife re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.clEmpty, "field 'clEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAddAttention, "field 'ivAddAttention' and method 'onViewClicked'");
    target.ivAddAttention = Utils.castView(view, R.id.ivAddAttention, "field 'ivAddAttention'", ImageView.class);
    ivAddAttentionView = view;
    // Same pattern as the text control, so both views end up in the same onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHasAttention = Utils.findRequiredViewAsType(source, R.id.llHasAttention, "field 'llHasAttention'", LinearLayout.class);
    target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tvTimeOrder, "field 'tvTimeOrder'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAttention target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.title = null;
    target.ivEmptyBack = null;
    target.ivUsers = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvGoAttention = null;
    target.clEmpty = null;
    target.ivAddAttention = null;
    target.llHasAttention = null;
    target.tvTimeOrder = null;
    target.clContent = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // fragment, from views that may outlive this binding.
    tvGoAttentionView.setOnClickListener(null);
    tvGoAttentionView = null;
    ivAddAttentionView.setOnClickListener(null);
    ivAddAttentionView = null;
  }
}
