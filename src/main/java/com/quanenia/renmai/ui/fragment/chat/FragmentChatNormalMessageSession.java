/*
 * Shows the Tencent IM kit's conversation list with a banner that asks the user to turn on system
 * notifications. Taps route each conversation to a screen. Ids containing customer_service open
 * the contact page, custom items with fixed ids open notice or notification lists, and any other
 * item opens a chat after a login check. A long press opens a two-action popup that either deletes
 * the conversation or walks all conversations page by page on a background thread, marking unread
 * ones as read. Custom notice data is fetched from initData when the login check passes, and again
 * 1.5 seconds after any login status event.
 */
package com.quanenia.renmai.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.NoticeTypeEnum;
import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.IntentUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.contract.FragmentChatContract;
import com.quanenia.renmai.presenter.FragmentChatPresenter;
import com.quanenia.renmai.ui.activity.NoticeActivity;
import com.quanenia.renmai.ui.activity.NotificationActivity;
import com.quanenia.renmai.ui.activity.mine.MineContactUsActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.util.List;

/**
 * The view fields below are filled by FragmentChatNormalMessageSession_ViewBinding and set to null
 * again by its unbind, so they are usable only between those two points.
 */
public class FragmentChatNormalMessageSession extends BaseFragment<FragmentChatPresenter> implements FragmentChatContract.View {

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.tv_to_turn_on)
    TextView tvToTurnOn;
    @BindView(R.id.iv_close_notification_tip)
    ImageView ivCloseNotificationTip;
    @BindView(R.id.notification_turn_on)
    RelativeLayout layoutNotificationTurnOn;

    private View mBaseView;

    /**
     * Set to true only when the user closes the banner, and never reset on this instance. While
     * notifications stay off, it keeps checkNotificationHasTurnOn from showing the banner again.
     */
    boolean isManualCloseNotificationTip = false;

    @OnClick({R.id.tv_to_turn_on, R.id.iv_close_notification_tip})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binding's click listeners. The turn-on link opens
        // the notification settings page, while the close icon hides the banner and records that
        // choice.
        switch (view.getId()) {
            case R.id.tv_to_turn_on:
                IntentUtil.goNotificationSettingPage(RuntimeData.getInstance().getContext());
                break;
            case R.id.iv_close_notification_tip:
                layoutNotificationTurnOn.setVisibility(View.GONE);
                isManualCloseNotificationTip = true;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecking on every resume lets the banner go away once the user comes back from the
        // settings page with notifications enabled.
        checkNotificationHasTurnOn();
    }

    private void checkNotificationHasTurnOn() {
        boolean isEnabled = NotificationManagerCompat.from(RuntimeData.getInstance().getContext()).areNotificationsEnabled();
        // When notifications are enabled the banner is always hidden, even if it was never closed.
        // When they are disabled it is shown only if the user has not dismissed it.
        if (isEnabled) {
            layoutNotificationTurnOn.setVisibility(View.GONE);
        } else {
            if (!isManualCloseNotificationTip) {
                layoutNotificationTurnOn.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * The fragment must be built through this factory, because onCreateView reads viewTag from
     * getArguments without a null check.
     */
    public static FragmentChatNormalMessageSession newInstance(int viewTag) {
        Bundle args = new Bundle();
        FragmentChatNormalMessageSession fragment = new FragmentChatNormalMessageSession();
        args.putInt("viewTag", viewTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from onBindLayout. The root is kept in mBaseView so
        // that the popup's auto-dismiss timer can post onto it.
        mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        mBaseView.setTag(getArguments().getInt("viewTag"));
        return mBaseView;
    }

    @Override
    public void initView() {
        conversationLayout.initDefault();
        ((TitleBarLayout) conversationLayout.findViewById(R.id.conversation_title)).setVisibility(View.GONE);

        // 消息列表
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // This is a substring match, so any id containing customer_service goes to the
                // contact page, not only an exact match. That route skips the login check used by
                // startChatActivity.
                if (messageInfo.getId().contains("customer_service")) {
                    MeetUtils.startActivity(MineContactUsActivity.class);
                } else {
                    startChatActivity(messageInfo);
                }
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });
        // Custom items are matched on exact ids, and an unlisted id does nothing. The three
        // notification entries return early unless LoginIntercept(true) passes, while the notice
        // and income entries open without a login check.
        conversationLayout.getConversationList().setOnCustomItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                if ("notice".equals(messageInfo.getId())) {
                    Intent intent = new Intent(getActivity(), NoticeActivity.class);
                    intent.putExtra("noticeType", 0);
                    MeetUtils.startActivity(intent);
                } else if ("notification_online".equals(messageInfo.getId())) {
                    if (!InterceptUtil.LoginIntercept(true)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), NotificationActivity.class);
                    intent.putExtra("type", SystemAlertTypeEnum.ONLINE_ALERT.getTypeCode());
                    MeetUtils.startActivity(intent);
                } else if ("notification_look_me".equals(messageInfo.getId())) {
                    if (!InterceptUtil.LoginIntercept(true)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), NotificationActivity.class);
                    intent.putExtra("type", SystemAlertTypeEnum.LOOK_ME.getTypeCode());
                    MeetUtils.startActivity(intent);
                } else if ("notification_attention_me".equals(messageInfo.getId())) {
                    if (!InterceptUtil.LoginIntercept(true)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), NotificationActivity.class);
                    intent.putExtra("type", SystemAlertTypeEnum.ATTENTION_ME.getTypeCode());
                    MeetUtils.startActivity(intent);
                } else if ("income".equals(messageInfo.getId())) {
                    Intent intent = new Intent(getActivity(), NoticeActivity.class);
                    intent.putExtra("noticeType", NoticeTypeEnum.INCOME.getTypeCode());
                    MeetUtils.startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // The Handler takes the main looper, because this subscriber runs on the main thread.
        // After 1500 ms the list listeners are installed again and the notice data is fetched
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
                freshCustomizeMessage();
            }
        }, 1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG, "userinfo == " + event.toString());
    }

    @Override
    public void initData() {
        if (InterceptUtil.LoginIntercept(false)) {
            freshCustomizeMessage();
        }
    }

    /**
     * 刷新自定义消息
     */
    private void freshCustomizeMessage() {
        // 刷新至新的消息
        HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.ALL, null);
        // Each of the three calls asks for page 1 and passes null as its last argument, so nothing
        // in this fragment reacts to the results.
        HttpModelUtil.getInstance().getNoticeList(1, NoticeTypeEnum.INCOME, null);
        HttpModelUtil.getInstance().getSystemAlertList(1, null);
    }

    /**
     * Note the argument order changes here: showItemPopMenu takes the position first and the view
     * last.
     */
    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        showItemPopMenu(position, conversationInfo, view);
    }

    /**
     * 显示会话长按菜单，10秒后自动关闭
     *
     * @param index            对话索引
     * @param conversationInfo 对话信息
     * @param view             view
     */
    private void showItemPopMenu(int index, ConversationInfo conversationInfo, View view) {
        // The popup's two size arguments are both 56 dp converted to pixels, and it keeps 5 dp of
        // edge protection.
        QMUIQuickAction quickAction = QMUIPopups.quickAction(getContext(),
                QMUIDisplayHelper.dp2px(getContext(), 56), QMUIDisplayHelper.dp2px(getContext(), 56))
                .shadow(true)
                .preferredDirection(0)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .edgeProtection(QMUIDisplayHelper.dp2px(getContext(), 5))
                .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_read_all).text("全部已读").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        // The mark-read pass starts at sequence 0, which is the first page.
                        readAllUnread(0);
                    }
                }))
                .addAction(new QMUIQuickAction.Action().icon(R.mipmap.ic_delete_session).text("删除会话").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {

                        quickAction.dismiss();
                        // Deletion goes through the kit's layout, using the position and item
                        // captured when the popup was opened.
                        conversationLayout.deleteConversation(index, conversationInfo);
                    }
                }));
        quickAction.show(view);
        // This timer is not cancelled when an action closes the popup early, so dismiss runs a
        // second time after 10000 ms.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                quickAction.dismiss();
            }
        }, 10000);
    }

    /**
     * 从指定位置开始，获取50个会话，然后将有未读消息的会话标记为已读
     *
     * @param nextSeq 分页起始位置
     */
    private void readAllUnread(long nextSeq) {
        // Asks for up to 50 conversations starting at nextSeq. The result carries the next
        // sequence and an isFinished flag that drive the recursion below. For example, with 120
        // conversations the calls run at 0 and then at each returned nextSeq, for pages of 50, 50
        // and 20, and the third page reports finished.
        V2TIMManager.getInstance().getConversationManager().getConversationList(nextSeq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // 在后台线程中逐个标记
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        // 遍历指定会话，将未读消息全部标成已读
                        List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                        for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                            // 没有未读消息的会话跳过
                            if (v2TIMConversation.getUnreadCount() == 0) {
                                continue;
                            }
                            // 按单聊标记已读
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(v2TIMConversation.getUserID(), new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    LogUtil.d(TAG, "消息已读成功！");
                                }

                                @Override
                                public void onError(int i, String s) {
                                    LogUtil.d(TAG, "消息已读失败！" + i + "==" + s);
                                }
                            });
                            try {
                                // The 20 ms pause spaces out the mark-read requests, so 40 unread
                                // conversations add about 800 ms to a page. An interrupt only
                                // prints its stack trace, and the loop carries on.
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // 如果会话没获取完毕，就继续拿会话
                        if (!v2TIMConversationResult.isFinished()) {
                            // The next page is requested only after this page's loop ends, and its
                            // marking runs in a new executor task, so pages are handled one after
                            // another.
                            readAllUnread(v2TIMConversationResult.getNextSeq());
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        List<Object> objectList = conversationInfo.getIconUrlList();
        // The string form of the first icon entry becomes the avatar URL. A null or empty list
        // gives an empty string.
        String faceUrl = (objectList == null || objectList.size() == 0) ? "" : objectList.get(0).toString();
        // This uses LoginIntercept(true), where initData uses false. If the check fails, the chat
        // is not opened.
        if (InterceptUtil.LoginIntercept(true)) {
            ToChatActivityUtil.goWithInfo(getActivity(), conversationInfo.getId(), conversationInfo.getTitle(), faceUrl);
        }
    }

}
