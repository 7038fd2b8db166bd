/*
 * Connects MineCompleteInfoActivity's annotated fields to views in its window and routes five of
 * them to onViewClicked, then undoes this in unbind. Each clickable view is looked up as required,
 * cast to its field type, stored in a private field so its listener can be cleared later, and
 * given a DebouncingOnClickListener. clWx is bound as a field only and gets no listener. unbind
 * works once; a second call throws because target is already null.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;

public class MineCompleteInfoActivity_ViewBinding implements Unbinder {
  private MineCompleteInfoActivity target;

  private View ivBackView;
  private View tvUseWxHeadView;
  private View ivPicView;
  private View etNicknameView;
  private View btnNextView;

  @UiThread
  public MineCompleteInfoActivity_ViewBinding(MineCompleteInfoActivity target) {
    // The activity constructor binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompleteInfoActivity_ViewBinding(final MineCompleteInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with this description naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseWxHead, "field 'tvUseWxHead' and method 'onViewClicked'");
    target.tvUseWxHead = Utils.castView(view, R.id.tvUseWxHead, "field 'tvUseWxHead'", TextView.class);
    tvUseWxHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", AsyncImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etNickname, "field 'etNickname' and method 'onViewClicked'");
    target.etNickname = Utils.castView(view, R.id.etNickname, "field 'etNickname'", EditText.class);
    etNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the field only, with no click handling.
    target.clWx = Utils.findRequiredViewAsType(source, R.id.clWx, "field 'clWx'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later unbind reaches the throw above.
    this.target = null;

    target.ivBack = null;
    target.tvUseWxHead = null;
    target.ivPic = null;
    target.etNickname = null;
    target.btnNext = null;
    target.clWx = null;

    // Listeners are removed so the views no longer call back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUseWxHeadView.setOnClickListener(null);
    tvUseWxHeadView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    etNicknameView.setOnClickListener(null);
    etNicknameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
