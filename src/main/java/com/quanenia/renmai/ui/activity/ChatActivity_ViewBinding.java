/*
 * Binds ChatActivity's chat layout, button row, countdown text, skill-label flow layout, its
 * container and the edit-skill text into the activity's fields, searching under the window's decor
 * view unless another root is given. Two more views, tv_gift and tv_change_wx, are looked up only
 * to attach click listeners, and both listeners call viewClick. unbind clears the fields and both
 * listeners, and a second call throws.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * These two fields hold the click-only views so unbind can detach their listeners; the activity
   * itself keeps no reference to them.
   */
  private View view2131297626;

  private View view2131297692;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.goldServiceCountDown = Utils.findRequiredViewAsType(source, R.id.gold_service_count_down, "field 'goldServiceCountDown'", TextView.class);
    target.chatSkillLabel = Utils.findRequiredViewAsType(source, R.id.chat_skill_label, "field 'chatSkillLabel'", TabFlowLayout.class);
    target.rlChatSkill = Utils.findRequiredViewAsType(source, R.id.rl_chat_skill, "field 'rlChatSkill'", ConstraintLayout.class);
    target.editSkill = Utils.findRequiredViewAsType(source, R.id.edit_skill, "field 'editSkill'", TextView.class);
    // The description names only the method because there is no field, and the lookup still throws
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'viewClick'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, so the one viewClick method receives both taps
        // along with the view that was tapped.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_wx, "method 'viewClick'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
    target.ll_button = null;
    target.goldServiceCountDown = null;
    target.chatSkillLabel = null;
    target.rlChatSkill = null;
    target.editSkill = null;

    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
  }
}
