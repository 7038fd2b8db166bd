/*
 * Connects FragmentChatNormalMessageSession's annotated fields and its click handler to the views
 * under a given root, and undoes that on unbind. The constructor finds four required views by id,
 * casts each to its field type, and routes clicks on the two clickable views to onViewClicked
 * through debouncing listeners. Those two views are also kept here so that unbind can clear their
 * listeners.
 */
package com.quanenia.renmai.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.quanenia.renmai.R;

public class FragmentChatNormalMessageSession_ViewBinding implements Unbinder {
    private FragmentChatNormalMessageSession target;

    /**
     * Holds the tv_to_turn_on view so unbind can remove its click listener.
     */
    private View view7f0906f1;

    /**
     * Holds the iv_close_notification_tip view for the same reason.
     */
    private View view7f090305;

    public FragmentChatNormalMessageSession_ViewBinding(final FragmentChatNormalMessageSession target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when a view is missing or has the wrong type. The description
        // strings name the field and method for that error.
        target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_turn_on, "field 'tvToTurnOn' and method 'onViewClicked'");
        target.tvToTurnOn = Utils.castView(view, R.id.tv_to_turn_on, "field 'tvToTurnOn'", TextView.class);
        view7f0906f1 = view;
        // A debouncing listener drops a click that comes too soon after another, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_notification_tip, "field 'ivCloseNotificationTip' and method 'onViewClicked'");
        target.ivCloseNotificationTip = Utils.castView(view, R.id.iv_close_notification_tip, "field 'ivCloseNotificationTip'", ImageView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutNotificationTurnOn = Utils.findRequiredViewAsType(source, R.id.notification_turn_on, "field 'layoutNotificationTurnOn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentChatNormalMessageSession target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.conversationLayout = null;
        target.tvToTurnOn = null;
        target.ivCloseNotificationTip = null;
        target.layoutNotificationTurnOn = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // call back into the fragment.
        view7f0906f1.setOnClickListener(null);
        view7f0906f1 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
    }
}
