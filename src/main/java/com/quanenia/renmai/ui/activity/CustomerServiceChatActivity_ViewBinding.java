/*
 * Attaches a CustomerServiceChatActivity to its layout by looking up each required view by id,
 * casting it and assigning it to the activity's field. Six clickable views are routed through
 * debounced listeners to the activity's single viewClick method. unbind may run only once; it
 * nulls the activity's fields and detaches the six listeners through views this object keeps for
 * that purpose.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.voice.RecordButton;

public class CustomerServiceChatActivity_ViewBinding implements Unbinder {
  private CustomerServiceChatActivity target;

  private View avatarView;

  private View btnSendImageView;

  private View userInfoView;

  private View btnSendFaceView;

  private View avatarServicerView;

  private View btnBackView;

  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target) {
    // Searches from the window's decor view, so this form only works once the activity's layout is
    // in place; any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceChatActivity_ViewBinding(final CustomerServiceChatActivity target,
      View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is found once, cast for the
    // field, and kept uncast in avatarView for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    avatarView = view;
    // Every clickable view forwards itself to viewClick, so the one handler receives the view that
    // was tapped; the debouncing wrapper drops rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvLover = Utils.findRequiredViewAsType(source, R.id.tv_lover, "field 'tvLover'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", DTStoreEditView.class);
    // The field name differs from the layout id here, as with mRecyclerView, mRefreshLayout and
    // recordButton, so a layout change must keep the id, not the field name.
    target.DTkeyboard = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'DTkeyboard'", DTStoreKeyboard.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_image, "field 'btnSendImage' and method 'viewClick'");
    target.btnSendImage = Utils.castView(view, R.id.btn_send_image, "field 'btnSendImage'", Button.class);
    btnSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'viewClick'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", TextView.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_face, "field 'btnSendFace' and method 'viewClick'");
    target.btnSendFace = Utils.castView(view, R.id.btn_send_face, "field 'btnSendFace'", Button.class);
    btnSendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.nicknameServicer = Utils.findRequiredViewAsType(source, R.id.nickname_servicer, "field 'nicknameServicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_servicer, "field 'avatarServicer' and method 'viewClick'");
    target.avatarServicer = Utils.castView(view, R.id.avatar_servicer, "field 'avatarServicer'", AsyncImageView.class);
    avatarServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'recordButton'", RecordButton.class);
    target.ivInputMode = Utils.findRequiredViewAsType(source, R.id.iv_input_mode, "field 'ivInputMode'", ImageView.class);
    // mMainContainer is bound as a plain View, so findRequiredView is used without any cast.
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    // The back button has a click method but no field on the activity, so btnBackView is the only
    // reference to it and unbind relies on it to clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceChatActivity target = this.target;
    // Throws on a repeated unbind, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.tvLover = null;
    target.etInput = null;
    target.DTkeyboard = null;
    target.rlInput = null;
    target.btnSendImage = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.userInfo = null;
    target.btnSendFace = null;
    target.nicknameServicer = null;
    target.avatarServicer = null;
    target.recordButton = null;
    target.ivInputMode = null;
    target.mMainContainer = null;

    // Listener removal runs after the activity's fields are nulled because it uses only this
    // object's saved views, which stay set until each is cleared here.
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnSendImageView.setOnClickListener(null);
    btnSendImageView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    btnSendFaceView.setOnClickListener(null);
    btnSendFaceView = null;
    avatarServicerView.setOnClickListener(null);
    avatarServicerView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
