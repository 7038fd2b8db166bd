/*
 * Binds the views of FragmentPublishDemand from an inflated root by id and casts each to its
 * field's type. A missing or mismatched view makes Utils throw with the given description. The
 * tv_expand, tv_submit and relativeLayout views also get a debouncing click listener that forwards
 * to onViewClicked, which switches on the view id. Those three views are kept in fields so unbind
 * can detach their listeners. unbind nulls every bound field on the fragment and may run only
 * once.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.quanenia.renmai.R;

public class FragmentPublishDemand_ViewBinding implements Unbinder {
  private FragmentPublishDemand target;

  private View tvExpandView;

  private View tvSubmitView;

  private View relativeLayoutView;

  public FragmentPublishDemand_ViewBinding(final FragmentPublishDemand target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here because the view must be stored both as the
    // fragment field and locally for its click listener.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tv_expand_content, "field 'tvExpandContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.tv_content_limit, "field 'tvContentLimit'", TextView.class);
    target.reportPic = Utils.findRequiredViewAsType(source, R.id.report_pic, "field 'reportPic'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBindFinish' and method 'onViewClicked'");
    // The tv_submit view is stored in the fragment's tvBindFinish field.
    target.tvBindFinish = Utils.castView(view, R.id.tv_submit, "field 'tvBindFinish'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativeLayout has no field on the fragment; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublishDemand target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
    target.tvExpandContent = null;
    target.etContent = null;
    target.tvContentLimit = null;
    target.reportPic = null;
    target.tvBindFinish = null;

    // Listeners are removed so the views no longer hold a reference to the fragment through their
    // click callbacks.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
