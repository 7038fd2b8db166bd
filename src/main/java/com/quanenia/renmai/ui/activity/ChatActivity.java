/*
 * Runs a one-to-one chat screen built on the IM kit's ChatLayout, with paid and social actions
 * added around it. initView builds the title bar and its popup menu, styles the messages, adds the
 * input panel's extra actions and the sticker listener. chat(Intent) then loads the session from
 * the intent's "chatInfo" extra, so it relies on the views initView assigns. Many actions call
 * HttpModelUtil with the peer id parsed as a long and, on success, post a custom JSON message
 * through chatLayout. RxBus subscriptions refresh message statuses, the love value, title-bar
 * widgets and tips messages on the main thread.
 */
package com.quanenia.renmai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.adapter.GiftAutoMaticPageAdapter;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.ChargeBean;
import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.CustomMessageEmoji;
import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.Gift;
import com.quanenia.renmai.common.bean.LoveValue;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.common.enums.EmojiTypeEnum;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.enums.RedbagStatusEnum;
import com.quanenia.renmai.common.enums.RedbagTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.event.ChatTipsMessageEvent;
import com.quanenia.renmai.common.event.LoveValueEvent;
import com.quanenia.renmai.common.event.UserBalanceChangeEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.BottomView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityChatContract;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.helper.ChatLayoutHelper;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.im.util.MessageConvertUtil;
import com.quanenia.renmai.im.util.SendChatMessageUtil;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpCheckChatLimit;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.presenter.ActivityChatPresenter;
import com.quanenia.renmai.sdk.umeng.share.ShareListener;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.sdk.umeng.statistic.StatisticDataUpload;
import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.quanenia.renmai.sdk.umeng.statistic.enums.MessageType;
import com.quanenia.renmai.sdk.umeng.statistic.event.BeforePaymentMessageReceiveEvent;
import com.quanenia.renmai.ui.adapter.RewardChatValueTagAdapter;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChatActivity extends BaseActivity<ActivityChatPresenter> implements ActivityChatContract.View {
    /**
     * Title bar taken from the chat layout in initView. Its right title is written both by the
     * follow flow ("关注"/"已关注") and by freshLoveValue, and its withdraw-count view opens the reward
     * payment.
     */
    private TitleBarLayout mTitleBar;
    private InputLayout inputLayout;
    private MessageLayout messageLayout;
    /**
     * Session read from the intent extra "chatInfo". It stays null until chat() finds one. Its
     * string id is parsed with Long.valueOf wherever a numeric user id is needed, so a non-numeric
     * id throws NumberFormatException at those calls.
     */
    private ChatInfo mChatInfo;
    /**
     * Avatar URL from the "avatorUrl" extra. It is shown in the title bar and also passed to the
     * share board.
     */
    private String mAvatorUrl;
    @BindView(R.id.chat_skill_label)
    TabFlowLayout chatSkillLabel;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    @BindView(R.id.rl_chat_skill)
    ConstraintLayout rlChatSkill;
    @BindView(R.id.gold_service_count_down)
    TextView goldServiceCountDown;
    /**
     * Button row that chat() hides, together with the follow label and more icon, when the peer id
     * cannot be parsed as a number.
     */
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.edit_skill)
    TextView editSkill;
    UserInfoOpen goldServicerInfo;

    int giftIndex=-1;
    private GiftAutoMaticPageAdapter adapter;
    List<Gift> myData;

    private BottomView bv;

    private TabFlowLayout tflRewardValue;
    /**
     * Price of the reward tag currently selected in the bottom sheet. fillPriceData seeds it with
     * the first tier (3), the select listener updates it, and the reward button reads it at click
     * time.
     */
    private double mCurrentSelectIdAmount;
    private int mCurrentSelectId = 0;
    /**
     * Reward tiers shown in the bottom sheet. The list is refilled on every opening, and positions
     * in it match the tag positions reported by the flow layout.
     */
    private List<ChargeBean> rewardList = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the last accepted topic switch. The value 0 means no switch yet,
     * so the first tap always passes the five-minute check, since the current time is far larger
     * than 300000 ms.
     */
    long chatSkillChangeTime = 0L;

    /**
     * chat() reads chatLayout, mTitleBar and inputLayout, so those views must be assigned by the
     * time it runs. The sticker store is loaded here and released again in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 界面初始化主体逻辑
         */
        chat(getIntent());
        DongtuStore.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DongtuStore.destroy();
    }

    /**
     * Re-runs the session setup for the new intent, so a fresh "chatInfo" extra replaces mChatInfo
     * in the screen that is already open. A new intent without extras leaves the old session in
     * place, because chat() returns early.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /**
         * 界面初始化主体逻辑
         */
        chat(intent);
    }

    @OnClick({R.id.tv_change_wx, R.id.tv_gift})
    void viewClick(View view) {
        // Both cases act on the current peer. tv_change_wx asks to exchange wx accounts, and
        // tv_gift opens the reward sheet.
        switch (view.getId()) {
            case R.id.tv_change_wx:
                // An empty wx account blocks the request. The dialog's confirm only posts
                // TO_EDIT_PERSON_WX_PAGE on RxBus, and cancel does nothing.
                if (StringUtil.empty(RuntimeData.getInstance().getUserInfo().getWxAccount())) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "您尚未完善微信号信息", "暂不", "立即完善", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            RxBus.get().send(Constants.TO_EDIT_PERSON_WX_PAGE);
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                } else {
                    // A count of 0 with WX_REDBAG goes through sendRedBag, which posts the
                    // returned bag as a pending red-bag message in this chat.
                    sendRedBag(0, "我想和您交换微信您是否同意？", RedbagTypeEnum.WX_REDBAG);

                }
                break;
            case R.id.tv_gift:
                // A new BottomView is built on every tap, so tflRewardValue and the adapter are
                // replaced and the tiers are refilled each time.
                bv = new BottomView(ChatActivity.this, R.style.BottomViewTheme_Defalut, R.layout.layout_reward);
                bv.showBottomView(true);
                // tflRewardValue must be looked up from the freshly shown sheet before
                // fillPriceData, which sets its adapter and listener.
                tflRewardValue = bv.getView().findViewById(R.id.tflRewardValue);
                fillPriceData();
                TextView mBtnReward = bv.getView().findViewById(R.id.btn_reward);
                mBtnReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Charges the selected amount from the balance for REWARD_GOLD_SERVICER
                        // against the peer id. Because mCurrentSelectIdAmount is read at click
                        // time, the last tag chosen decides the amount. retry sends the same
                        // request again with this same callback.
                        HttpModelUtil.getInstance().payBalance(mCurrentSelectIdAmount, PayForEnum.REWARD_GOLD_SERVICER, mChatInfo.getId(), new ResponseCallBack<String>() {

                            @Override
                            public void onSuccess(String message) {
                                ToastUtil.toastLongMessage("打赏成功！");
                            }

                            @Override
                            public boolean onFailed(int errorCode, String message) {
                                return super.onFailed(errorCode, message);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().payBalance(mCurrentSelectIdAmount, PayForEnum.REWARD_GOLD_SERVICER, mChatInfo.getId(), this);
                            }
                        });
                    }
                });
                break;
        }
    }

    RewardChatValueTagAdapter rewardValueTagAdapter;

    /**
     * Rebuilds the eight fixed tiers, from 3 up to 98, and limits the flow layout to one
     * selection. It preselects index 0, so the amount is 3 before any tap.
     */
    private void fillPriceData() {
        // Cleared first, so that opening the sheet again does not append a second copy of the
        // tiers.
        rewardList.clear();
        rewardList.add(ChargeBean.builder().showPrice("3助币").price(3).build());

        rewardList.add(ChargeBean.builder().showPrice("5助币").price(5).build());

        rewardList.add(ChargeBean.builder().showPrice("8助币").price(8).build());

        rewardList.add(ChargeBean.builder().showPrice("18助币").price(18).build());

        rewardList.add(ChargeBean.builder().showPrice("28助币").price(28).build());

        rewardList.add(ChargeBean.builder().showPrice("50助币").price(50).build());

        rewardList.add(ChargeBean.builder().showPrice("80助币").price(80).build());

        rewardList.add(ChargeBean.builder().showPrice("98助币").price(98).build());
        rewardValueTagAdapter = new RewardChatValueTagAdapter(this, rewardList);
        tflRewardValue.setAdapter(rewardValueTagAdapter);
        tflRewardValue.setMaxSelectCount(1);
        rewardValueTagAdapter.setSelectedList(new int[]{0});
        mCurrentSelectIdAmount = rewardList.get(0).getPrice();
        tflRewardValue.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Because of setMaxSelectCount(1), the set holds at most one position, and the
                // loop keeps the last one it sees. If the set arrives empty, the loop never runs
                // and the amount falls back to index 0. Example: choosing the fourth tag gives
                // {3}, so the amount becomes 18.
                int selectPos = 0;
                for (Integer pos : selectPosSet) {
                    selectPos = pos;
                }
                mCurrentSelectIdAmount = rewardList.get(selectPos).getPrice();
            }
        });

    }

    /**
     * Asks the server to create a bag of the given type for the peer, then sends it as a REDBAG
     * custom message. The peer id must parse as a long, or Long.valueOf throws before the request
     * is made. Failures toast the server message, and retry repeats the call with the same count,
     * content and type.
     */
    private void sendRedBag(int redbagCount, String content, RedbagTypeEnum type) {
        HttpModelUtil.getInstance().sendRedbag(Long.valueOf(mChatInfo.getId()), redbagCount, content, type, new ResponseCallBack<Redbag>() {
            @Override
            public void onSuccess(Redbag response) {
                // In either branch the status is set to WAITINT_ACCEPT before serializing, so the
                // bubble is built from a pending bag. The message body is the bean's JSON, with
                // the bag's own JSON nested as a string in messageContent.
                if (redbagCount == 0) {
                    response.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(response)).build()));
                    chatLayout.sendMessage(info, true);
                    // Each send path in this class re-applies mChatInfo to the layout right after
                    // sendMessage.
                    chatLayout.setChatInfo(mChatInfo);
                } else {
                    response.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(response)).build()));
                    chatLayout.sendMessage(info, true);
                    chatLayout.setChatInfo(mChatInfo);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String message) {
                ToastUtil.toastShortMessage(message);
                return super.onFailed(errorCode, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().sendRedbag(Long.valueOf(mChatInfo.getId()), redbagCount, content, type, this);
            }
        });
    }

    /**
     * Builds the title bar, popup menu, message styling, input actions and sticker listener. The
     * title-bar listeners read mChatInfo only when tapped, so they pick up whichever session
     * chat() loaded last.
     */
    @Override
    public void initView() {
        /**
         * 界面初始化主体逻辑
         */

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));

        // A failed login check finishes the activity, but finish() only schedules the close, so
        // the view setup below still runs.
        if (!InterceptUtil.LoginIntercept(false)) {
            finish();
        }

        /**
         * 1. 获取聊天面板上的各个控件的实例，如 TitleBar，MessageList，InputBar
         */
        ChatLayout chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        // 2. 修改聊天面板标题栏
        mTitleBar = chatLayout.getTitleBar();
        mTitleBar.setLeftIcon(R.mipmap.icon_back_gray);
        mTitleBar.setRightIcon(R.mipmap.icon_more_gray);
        // The right title works as a follow toggle, and its shown text is the only follow state
        // kept here. If the text reads "已关注", unfollow is called; any other text calls follow.
        // Each success flips the text. Both calls pass 0 as their second argument.
        mTitleBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleBar.getRightTitle().getText().toString().equals("已关注")) {
                    HttpModelUtil.getInstance().cancelAttention(Long.valueOf(mChatInfo.getId()), 0, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String message) {
                            ToastUtil.toastShortMessage(message);
                            mTitleBar.getRightTitle().setText("关注");
                        }

                        @Override
                        public boolean onFailed(int errorCode, String message) {
                            return super.onFailed(errorCode, message);
                        }

                        @Override
                        public void retry() {

                        }
                    });
                } else {
                    HttpModelUtil.getInstance().addAttention(Long.valueOf(mChatInfo.getId()), 0, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String message) {
                            ToastUtil.toastShortMessage(message);
                            mTitleBar.getRightTitle().setText("已关注");
                        }

                        @Override
                        public boolean onFailed(int errorCode, String message) {
                            return super.onFailed(errorCode, message);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().addAttention(Long.valueOf(mChatInfo.getId()), 0, this);
                        }
                    });
                }
            }
        });
        // Opens the peer's profile. A non-numeric id, such as one containing "customer_service",
        // throws NumberFormatException, and the tap is ignored.
        mTitleBar.getUserIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatInfo != null) {
                    try {
                        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", Long.valueOf(mChatInfo.getId()).longValue());
                    } catch (NumberFormatException e) {

                    }
                }
            }
        });
        // The back icon simply closes the screen. No state is saved, since everything is reloaded
        // by chat() on the next launch.
        mTitleBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup is rebuilt on every tap of the more icon, with 56dp action cells and 5dp edge
        // protection. It holds report, block and share actions, plus a fourth action when the
        // check below passes.
        mTitleBar.getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QMUIQuickAction action = QMUIPopups.quickAction(ChatActivity.this,
                        QMUIDisplayHelper.dp2px(ChatActivity.this, 56),
                        QMUIDisplayHelper.dp2px(ChatActivity.this, 56))
                        .shadow(true)
                        .skinManager(QMUISkinManager.defaultInstance(ChatActivity.this))
                        .edgeProtection(QMUIDisplayHelper.dp2px(ChatActivity.this, 5))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_report)
                                .text("举报").onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        // Reporting requires login. The report screen receives the
                                        // peer id and the REPORT_USER code in a Bundle.
                                        if (InterceptUtil.LoginIntercept(true)) {
                                            Intent intent = new Intent(ChatActivity.this, ReportActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putLong("userId", Long.valueOf(mChatInfo.getId()));
                                            bundle.putInt("type", ReportTypeEnum.REPORT_USER.getCode());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                }))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_blacklist)
                                .text("拉黑").onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                        quickAction.dismiss();
                                        // Blocking needs a loaded session; without one, only a
                                        // toast is shown. On failure the server message is
                                        // toasted, and retry repeats the request with the same
                                        // callback.
                                        if (mChatInfo == null) {
                                            ToastUtil.toastShortMessage("会话信息尚未初始化完成！");
                                        } else {
                                            HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {

                                                @Override
                                                public void onSuccess(String message) {
                                                    ToastUtil.toastShortMessage("已拉黑，可以设置—黑名单中左滑移出！");
                                                }

                                                @Override
                                                public boolean onFailed(int errorCode, String message) {
                                                    ToastUtil.toastShortMessage(message);
                                                    return super.onFailed(errorCode, message);
                                                }

                                                @Override
                                                public void retry() {
                                                    HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()), this);
                                                }
                                            });
                                        }
                                    }
                                }))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_share)
                                .text("分享").onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                        // Sharing needs storage and fine-location permissions. If
                                        // any is missing, the request is made only while SpConfig
                                        // still allows asking under the key "ChatActivityShare".
                                        // The result comes back through onRequestPermissionsResult
                                        // with the same request code, which calls share() only
                                        // when every permission is granted.
                                        String[] permissions = new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.READ_EXTERNAL_STORAGE};
                                        if (PermissionUtils.checkPermission(ChatActivity.this, permissions)) {
                                            share();
                                        } else {
                                            //检查、请求权限
                                            if (SpConfig.getInstance().getCanCheckPermission("ChatActivityShare")) {
                                                PermissionUtils.requestPermissions(ChatActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION);
                                            } else {
                                                ToastUtil.toastLongMessage("您可能禁用了读写权限，请前往设置页面手动开启~");
                                            }
                                        }
                                        quickAction.dismiss();
                                    }
                                }));
                // The user-info action is added only when the user is logged in and at least one
                // of these holds: the user's id is below the configured customer-service id
                // ceiling, the account is bound to customer service, or its identity contains
                // "customer_service". The login check is evaluated first, so the user-info reads
                // after it run only once it passes.
                if (InterceptUtil.LoginIntercept(false) && (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()
                        || RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1
                        || RuntimeData.getInstance().getUserInfo().getTimIdentity().contains("customer_service"))) {
                    action.addAction(new QMUIQuickAction.Action()
                            .icon(R.mipmap.ic_user_info)
                            .text("用户信息").onClick(new QMUIQuickAction.OnClickListener() {
                                // Asks the presenter for session info about this user and the
                                // peer. The answer arrives in onChatSessionInfoSuccess.
                                @Override
                                public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                    ((ActivityChatPresenter) mPresenter).loadChatSessionInfo(RuntimeData.getInstance().getUserInfo().getId(), Long.valueOf(mChatInfo.getId()));
                                    quickAction.dismiss();
                                }
                            }));
                }
                action.show(v);
            }
        });

        // Incoming bubbles use the left drawable with black text, and outgoing bubbles use the
        // right drawable with white text.
        messageLayout = chatLayout.getMessageLayout();
        messageLayout.setLeftBubble(ResourcesCompat.getDrawable(getResources(), R.mipmap.chat_bubble_left, null));
        messageLayout.setRightBubble(ResourcesCompat.getDrawable(getResources(), R.mipmap.chat_bubble_right, null));
        messageLayout.setRightChatContentFontColor(Color.parseColor("#FFFFFF"));
        messageLayout.setLeftChatContentFontColor(Color.parseColor("#000000"));


        // Moves the message list 60dp down. chat() sets this margin back to 0 when it hides the
        // button row for non-numeric peers. The cast requires the list's params to be
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 60), 0, 0);
        chatLayout.getMessageLayout().setLayoutParams(layoutParams);
        /**
         * 3. 获取输入布局，关闭发送文件按钮
         */
        inputLayout = chatLayout.getInputLayout();
        inputLayout.disableSendFileAction(true);
        // The shortcut button opens a bottom sheet of preset phrases from RuntimeData. The chosen
        // phrase is sent as a plain text message, the same flow as the shortcut unit in
        // addInputMoreAction.
        inputLayout.setOnShortcutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.createBottomSheet(ChatActivity.this, RuntimeData.getInstance().getShortMessage(), new CommonDialogUtil.OnBottomSheetItemSelectListener<String>() {
                    @Override
                    public void onItemSelect(String item) {
                        MessageInfo info = MessageInfoUtil.buildTextMessage(item);
                        chatLayout.sendMessage(info, true);
                        chatLayout.setChatInfo(mChatInfo);
                    }
                });
            }
        });

        // Needs inputLayout assigned just above, because every unit is registered on it.
        addInputMoreAction();

        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Tips and chat-skill tips get no popup menu on a long press. Every other message,
                // including any whose conversion returns null, shows the menu, and the adapter
                // position is passed with one subtracted.
                CustomMessageBean customMessageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                if (customMessageBean != null && (customMessageBean.getMessageType() == CustomMessageType.CHAT_SKILL_TIPS.getCode() || customMessageBean.getMessageType() == CustomMessageType.TIPS.getCode())) {
                } else {
                    chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Tapping your own avatar does nothing. Tapping another sender opens their
                // profile, and a non-numeric sender id is swallowed.
                try {
                    if (Long.valueOf(messageInfo.getFromUser()).equals(RuntimeData.getInstance().getUserInfo().getId())) {
                        return;
                    } else {
                        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", Long.valueOf(messageInfo.getFromUser()).longValue());
                    }
                } catch (NumberFormatException e) {
                }

            }

            @Override
            public void onSendFailedClick(View view, int position, MessageInfo messageInfo) {
                // Resends the failed message through the chat manager. Both the success and error
                // callbacks are left empty.
                chatLayout.getChatManager().sendMessage(messageInfo, true, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });

        // Sticker picks become custom emoji messages for the current session. A store sticker
        // sends only its code, with the STICKER type.
        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                CustomMessageEmoji customMessageEmoji = new CustomMessageEmoji();
                customMessageEmoji.setEmojiContent(sticker.code);
                customMessageEmoji.setEmojiType(EmojiTypeEnum.STICKER.getCode());
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout, mChatInfo, customMessageEmoji);
            }

            @Override
            public void onSendDTImage(DTImage dtImage) {
                CustomMessageEmoji customMessageEmoji = new CustomMessageEmoji();
                customMessageEmoji.setEmojiContent(dtImage.getImage());
                customMessageEmoji.setEmojiImageHeight(dtImage.getHeight());
                customMessageEmoji.setEmojiImageWidth(dtImage.getWidth());
                customMessageEmoji.setEmojiImageId(dtImage.getId());
                customMessageEmoji.setEmojiImageIsAnimated(dtImage.isAnimated());
                customMessageEmoji.setEmojiType(EmojiTypeEnum.GIF.getCode());
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout, mChatInfo, customMessageEmoji);
                // A DTImage sends its image, size, id and animated flag with the GIF type, and the
                // input text is then cleared.
                inputLayout.getInputText().setText("");
            }
        });
        //设置打赏按钮
        TextView withdrawCount = mTitleBar.getWithdrawCount();
        // The withdraw-count view opens a payment dialog for a fixed reward of 10 to the peer.
        // freshCurrentBalance controls whether this view is visible.
        withdrawCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.createPayForWay(PayForEnum.REWARD_GOLD_SERVICER, mChatInfo.getId(), 10d, new DialogUtil.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.toastShortMessage("打赏成功！好感增加");
                    }
                });
            }
        });

    }

    /**
     * Deletes this conversation's local history page by page. It fetches pageCount messages
     * starting at lastMessage, then deletes each one on the disk-IO executor. A page of 20 or more
     * recurses with that page's last message as the new anchor and a page size of 20. A shorter
     * page ends the loop and reinitializes chatLayout on the main thread. Example: starting with
     * 20 and 45 stored messages gives pages of 20, 20 and 5.
     */
    private void clearLocalMessage(V2TIMMessage lastMessage, int pageCount) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), pageCount, lastMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMMessage history : messages) {
                            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(history, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(int code, String desc) {
                                }
                            });
                            try {
                                // Spaces out the deletions by 10 ms. An interrupt only prints the
                                // stack trace, and the loop goes on.
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // This size test is what stops the recursion. Errors from the fetch or
                        // from a delete reach empty callbacks, so a failed fetch stops the
                        // clearing without any notice.
                        if (messages.size() >= 20) {
                            clearLocalMessage(messages.get(messages.size() - 1), 20);
                        } else {
                            AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    chatLayout.initDefault();
                                }
                            });
                        }

                    }
                });

            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * This handler and the two below receive a message id over RxBus. Each one asks the chat
     * manager to refresh that custom message for one type: REDBAG, APPOINTMENT or SERVICE_BUY.
     */
    @Subscribe(code = Constants.CHAT_MESSAGE_REDBAG_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutRedbagStatusUpdate(String messageId) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.REDBAG, messageId);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutAppointmentStatusUpdate(String messageId) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.APPOINTMENT, messageId);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutGoldServiceStatusUpdate(String messageId) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.SERVICE_BUY, messageId);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void editChatSkillSuccess(String result) {
    }

    @Override
    public void userChatSkillListSuccess(String result) {
    }

    // 付费限制，且切换话题需间隔5分钟
    TabFlowLayout.OnTagClickListener onTagClickListener = new TabFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent, boolean isTopClick) {
            // Returning true consumes the click and blocks the tag change; returning false lets it
            // go ahead. Non-paying users are blocked unless the config value
            // getIsOpenSomeModuleFree is 1.
            if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenSomeModuleFree() != 1 && !InterceptUtil.PayMentUserIntercept(true)) {
                return true;
            }
            // Only a switch more than 300000 ms (5 × 1000 × 60) after the last accepted one
            // passes, and it restarts the timer. A blocked tap does not reset the timer.
            if (System.currentTimeMillis() - chatSkillChangeTime > 5 * 1000 * 60) {
                chatSkillChangeTime = System.currentTimeMillis();
                return false;
            }
            // Example: with the last switch 2.5 minutes ago, the elapsed time is 150000 ms.
            // Integer division by 60000 gives 2, so the toast asks the user to wait 3 minutes. At
            // 4 minutes 59 seconds it still says 1.
            long wait = System.currentTimeMillis() - chatSkillChangeTime;
            wait /= 1000 * 60;
            wait = 5 - wait;
            ToastUtil.toastShortMessage("您切换话题太频繁了，请" + wait + "分钟后，再尝试切换话题！");
            return true;
        }
    };

    /**
     * Holds the VIP-or-invite dialog that is showing, or null once one of its buttons has been
     * pressed.
     */
    LDialog lDialogNeedVipOrMatchSuccess = null;

    /**
     * Only "NeedVipOrMatchSuccess" builds a dialog. "AlertUnlockChat" and any other action do
     * nothing.
     */
    @Subscribe(code = Constants.ALERT_VIP_CHARGE, threadMode = ThreadMode.MAIN)
    public void alertVipCharge(String action) {
        switch (action) {
            case "NeedVipOrMatchSuccess":
                // A dialog that is still showing is dismissed before the new one is built, so
                // repeated events never stack dialogs.
                if (lDialogNeedVipOrMatchSuccess != null && lDialogNeedVipOrMatchSuccess.isShowing()) {
                    lDialogNeedVipOrMatchSuccess.dismiss();
                    lDialogNeedVipOrMatchSuccess = null;
                }
                lDialogNeedVipOrMatchSuccess = CommonDialogUtil.createTwoBtnConfirmDialog(ChatActivity.this, "温馨提示", "平台不提倡闲聊，见面邀约成功或成为会员解锁聊天。", "去邀约", "成为会员", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        lDialogNeedVipOrMatchSuccess = null;
                        MeetUtils.startActivity(VIPRechargeActivity.class);
                    }

                    @Override
                    public void onCancleBtnClick() {
                        // Confirm opens VIP recharge, and cancel opens the peer's profile. Both
                        // clear the field, so the next event finds nothing to dismiss.
                        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", Long.valueOf(mChatInfo.getId()).longValue());
                        lDialogNeedVipOrMatchSuccess = null;
                    }
                });
                break;
            case "AlertUnlockChat":
                break;
        }

    }

    /**
     * VIP users (grade above 0) with a positive unlockCount unlock the chat with the peer and
     * dismiss the dialog on success. With an unlockCount of 0 they are sent to VIP recharge.
     * Everyone else pays for a gift instead.
     */
    private void sendGiftAndDismissDialog(LDialog dialog, int position, int unlockCount) {
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        if (RuntimeData.getInstance().getUserInfo().getVipGrade() > 0) {
            if (unlockCount > 0) {
                HttpModelUtil.getInstance().unlockChat(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.toastLongMessage(response.getMsg());
                        dialog.dismiss();
                    }

                    @Override
                    public boolean onFailed(int errorCode, String message) {
                        ToastUtil.toastLongMessage(message);
                        return super.onFailed(errorCode, message);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().unlockChat(Long.valueOf(mChatInfo.getId()), this);
                    }
                });
            } else {
                MeetUtils.startActivity(VIPRechargeActivity.class);
            }
        } else {
            // position must index the configured gift list. The dialog closes only after a
            // successful payment.
            Gift gift = gifts.get(position);
            DialogUtil.createPayForWay(PayForEnum.SEND_GIFT, mChatInfo.getId(), new BigDecimal(String.valueOf(gift.getPrice())).doubleValue(), new DialogUtil.OnPayResultListener() {
                @Override
                public void onSuccess() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the love value only when the update concerns this peer, as either the target user or
     * the source user. It rounds to one decimal: 36.57 becomes 365.7, rounds to 366, and 366 / 10f
     * gives 36.6, shown as "36.6℃". Null input returns early, and a non-numeric peer id is
     * ignored.
     */
    @Override
    public void freshLoveValue(LoveValue loveValue) {
        if (loveValue == null) {
            return;
        }
        try {
        if (Long.valueOf(mChatInfo.getId()).equals(loveValue.getTargetUserId()) || Long.valueOf(mChatInfo.getId()).equals(loveValue.getUserId())) {
            mTitleBar.getRightTitle().setVisibility(View.VISIBLE);
            mTitleBar.getRightTitle().setText((Math.round(loveValue.getLoveValue() * 10) / 10f) + "℃");
            mTitleBar.getRightTitle().startAnimation(AnimationUtils.loadAnimation(this, R.anim.chat_balance_scale));
        }
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Balance and love-value events arrive from RxBus on the main thread and go straight to the
     * matching refresh method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBalanceChange(UserBalanceChangeEvent event) {
        freshCurrentBalance(event.getBalance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoveValueChange(LoveValueEvent event) {
        freshLoveValue(event.getLoveValue());
    }

    /**
     * The title bar's withdraw-count view is shown for BOY gender and hidden for any other value.
     */
    private void freshCurrentBalance(Float currentBalance) {
        if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            mTitleBar.getWithdrawCount().setVisibility(View.VISIBLE);
        } else {
            mTitleBar.getWithdrawCount().setVisibility(View.GONE);
        }
    }

    /**
     * Reads the session and avatar from the extras and sets up everything tied to the peer. If
     * there are no extras, or no session id, it only logs and leaves the views as they are.
     */
    private void chat(Intent intent) {

        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            LogUtil.d(TAG, "bundle为空");
            return;
        }
        // A missing "chatInfo" extra leaves mChatInfo null, which the next check turns into a log
        // line.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        mAvatorUrl = bundle.getString("avatorUrl");
        if (mChatInfo != null && mChatInfo.getId() != null) {

            // 加载聊天信息
            chatLayout.setChatInfo(mChatInfo);
            mTitleBar.setAvatorUrl(mAvatorUrl);

            // Hands the layout and session to ChatLayoutHelper, which customizes the layout for
            // this session.
            new ChatLayoutHelper(BaseApplication.getContext()).customizeChatLayout(chatLayout, mChatInfo);

            // Customer-service sessions are recognised from the id text, and the shortcut button
            // is hidden for them.
            if (mChatInfo.getId().contains("customer_service")) {
                inputLayout.getShortCutView().setVisibility(View.GONE);
            }
            try {
                // Chatting with your own id shows a toast and closes the screen. Any exception
                // from the comparison, such as a parse failure, is printed and ignored.
                if (RuntimeData.getInstance().getUserInfo().getId().equals(Long.valueOf(mChatInfo.getId()))) {
                    ToastUtil.toastShortMessage("不支持与自己聊天！");
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The server decides whether chatting is allowed; see checkChatLimit.
            checkChatLimit();
            try {
                // The first follow label comes from the server: 1 means followed, any other value
                // means not followed. Long.valueOf runs before the request, so a non-numeric id
                // lands in the catch. The catch hides the follow label, the button row and the
                // more icon, and drops the list's top margin from 60dp to 0.
                HttpModelUtil.getInstance().attentionStatus(Long.valueOf(mChatInfo.getId()), AttentionTypeEnum.NO, new ResponseCallBack<Integer>() {
                    @Override
                    public void onSuccess(Integer response) {
                        if (response == 1) {
                            mTitleBar.getRightTitle().setText("已关注");
                        } else {
                            mTitleBar.getRightTitle().setText("关注");
                        }

                    }

                    @Override
                    public boolean onFailed(int status, String msg) {
                        return super.onFailed(status, msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().attentionStatus(Long.valueOf(mChatInfo.getId()), AttentionTypeEnum.NO, this);
                    }
                });
            } catch (NumberFormatException e) {
                mTitleBar.getRightTitle().setVisibility(View.GONE);
                ll_button.setVisibility(View.GONE);
                mTitleBar.getRightIcon().setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
                layoutParams.setMargins(0, DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 0), 0, 0);
                chatLayout.getMessageLayout().setLayoutParams(layoutParams);
            }

        } else {
            LogUtil.d(TAG, "mChatInfo为空");
        }
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    /**
     * Opens the share board for the peer's profile, using the configured share entry and the
     * avatar. Only errors reach the user, as a toast; the other outcomes are only logged.
     */
    private void share() {
        ShareUtil.showShareUserDetailBoard(this, RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), mChatInfo.getId(), mAvatorUrl, new ShareListener() {
            @Override
            public void onStart() {
                LogUtil.d(TAG, "分享onStart");
            }

            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "分享onSuccess");
            }

            @Override
            public void onFailed() {
                LogUtil.d(TAG, "分享onFailed");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "分享onError=" + e.toString());
                ToastUtil.toastShortMessage(e.getMessage());
            }

            @Override
            public void onCancel() {
                LogUtil.d(TAG, "分享onCancel");
            }
        });

    }

    /**
     * Passes every activity result to ShareUtil, so that share callbacks get through to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 分享
         */
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Finishes the permission request that the share action starts from the popup menu.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION) {
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                // 0 is PackageManager.PERMISSION_GRANTED. Any denied permission shows the
                // explanation dialog and stops here. An empty grantResults array returns before
                // the loop without sharing.
                if (grantResults[i] != 0) {
                    PermissionUtils.showPermissionDialog(this, permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION, "该功能需要您授权 <font color='red'>存储权限</font> 以及 <font color='red'>位置权限</font> 才能正常运行。", null);
                    return;
                }
            }
            share();
        }
    }

    /**
     * Builds a TIPS custom message and passes false to sendMessage, whereas the user-initiated
     * sends in this class pass true. Long-press menus are turned off for this type.
     */
    private void showTipsMessage(String tips) {
        MessageInfo contractSkill = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.TIPS.getCode()).messageContent(tips).build()));
        chatLayout.sendMessage(contractSkill, false);
        chatLayout.setChatInfo(mChatInfo);
    }

    /**
     * Same as showTipsMessage, but with the CHAT_SKILL_TIPS type, which also has no long-press
     * menu.
     */
    private void sendSkillChangeTips(String tips) {
        MessageInfo contractSkill = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.CHAT_SKILL_TIPS.getCode()).messageContent(tips).build()));
        chatLayout.sendMessage(contractSkill, false);
        chatLayout.setChatInfo(mChatInfo);
    }

    /**
     * Each ChatTipsMessageEvent's text becomes a tips message in this chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTipsMessage(ChatTipsMessageEvent event) {

        showTipsMessage(event.getMessage());

    }

    /**
     * Shows the chat-charge alert until the user confirms it once. The flag is stored in SpConfig,
     * so later calls skip the dialog.
     */
    private void dialogChatAgree() {
        if (!SpConfig.getInstance().getIsAgreeChatChargeAlert()) {
            DialogUtil.createChatChargeAlert(new CommonDialogUtil.OnOneBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    SpConfig.getInstance().setChatChargeAlertAgree(true);
                }
            });
        }
    }


    /**
     * A success needs no action. Non-numeric peer ids skip the check entirely, because
     * Long.valueOf throws before the request is made.
     */
    private void checkChatLimit() {
        try {
            HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<RpCheckChatLimit>() {

                @Override
                public void onSuccess(RpCheckChatLimit response) {
                }

                @Override
                public boolean onFailed(int errorCode, String message) {
                    // A failure whose code maps to NOT_ALLOW_CHAT closes the screen. Every
                    // failure, including that one, still shows the server message.
                    if (ResponseExceptionEnum.getByCode(errorCode) == ResponseExceptionEnum.NOT_ALLOW_CHAT) {
                        ChatActivity.this.finish();
                    }
                    ToastUtil.toastShortMessage(message);
                    return super.onFailed(errorCode, message);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()), this);
                }
            });
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Creates six panel units and adds them to inputLayout in this order: shortcut, voice call,
     * red bag, wx, SMS, phone. Each unit except the shortcut first uploads a button-click
     * statistic for non-paying users, whether or not a later gate passes.
     */
    private void addInputMoreAction() {
        InputMoreActionUnit shortcutInputUnit = new InputMoreActionUnit();
        shortcutInputUnit.setIconResId(R.mipmap.icon_input_more_shortcut);
        shortcutInputUnit.setTitleId(R.string.input_more_action_shortcut);
        shortcutInputUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.createBottomSheet(ChatActivity.this, RuntimeData.getInstance().getShortMessage(), new CommonDialogUtil.OnBottomSheetItemSelectListener<String>() {
                    @Override
                    public void onItemSelect(String item) {
                        MessageInfo info = MessageInfoUtil.buildTextMessage(item);
                        chatLayout.sendMessage(info, true);
                        chatLayout.setChatInfo(mChatInfo);
                    }
                });
            }
        });

        InputMoreActionUnit voiceCallUnit = new InputMoreActionUnit();
        voiceCallUnit.setIconResId(R.mipmap.icon_voice_call);
        voiceCallUnit.setTitleId(R.string.input_more_action_voice_call);
        voiceCallUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.AUDIO).build());
                }
                if (InterceptUtil.PayMentUserIntercept(true)) {
                    // Only users who pass PayMentUserIntercept fetch the peer's open info. retry
                    // repeats the fetch with the same callback.
                    HttpModelUtil.getInstance().getUserOpenInfo(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
                        @Override
                        public void onSuccess(RpOpenUserInfo.ResponseData response) {
                            // A canVoice value other than 1 ends with a toast. Otherwise a dialog
                            // shows the peer's per-minute commission.
                            if (response.getUserInfo().getCanVoice() != 1) {
                                ToastUtil.toastShortMessage("对方暂未设置语音通话，去浪漫语音室找找吧~");
                            } else {
                                CommonDialogUtil.createTwoBtnConfirmDialog(ChatActivity.this, "对方设置的语音通话价格为" + response.getUserInfo().getCommission() + "麦粒/分钟,是否继续？", new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        ToastUtil.toastShortMessage("对方语音关闭或正在通话中...");
                                    }

                                    @Override
                                    public void onCancleBtnClick() {
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean onFailed(int errorCode, String message) {
                            return super.onFailed(errorCode, message);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().getUserOpenInfo(Long.valueOf(mChatInfo.getId()), this);
                        }
                    });
                }
            }
        });

        InputMoreActionUnit redbagUnit = new InputMoreActionUnit();
        redbagUnit.setIconResId(R.mipmap.icon_input_more_redbag);
        redbagUnit.setTitleId(R.string.input_more_action_redbag);
        redbagUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.REDBAG).build());
                }
                // Two steps run in sequence. The red-bag dialog creates the bag, then the payment
                // dialog charges its amount under CHAT_REDBAG_SEND, with the bag id passed as a
                // string.
                DialogUtil.createSendRedbagDialog(ChatActivity.this, mChatInfo.getId(), RedbagTypeEnum.CHAT_REDBAG, new DialogUtil.OnSendRedbagResultListener() {
                    @Override
                    public void onSuccess(Redbag response) {
                        // Only after payment is the bag sent, as a pending REDBAG message. An
                        // unpaid bag never appears in the chat.
                        DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, "" + response.getId(), response.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {

                            @Override
                            public void onSuccess() {
                                response.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(response)).build()));
                                chatLayout.sendMessage(info, true);
                                chatLayout.setChatInfo(mChatInfo);

                            }
                        });
                    }
                });
            }
        });

        InputMoreActionUnit wxUnit = new InputMoreActionUnit();
        wxUnit.setIconResId(R.mipmap.icon_chat_wechat);
        wxUnit.setTitleId(R.string.input_more_action_request_wx);
        wxUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.APPOINTMENT).build());
                }
                // Same create-then-pay flow as the red-bag unit, but gated by DiamondUserIntercept
                // and using WX_REDBAG.
                if (InterceptUtil.DiamondUserIntercept(true)) {
                    DialogUtil.createSendRedbagDialog(ChatActivity.this, mChatInfo.getId(), RedbagTypeEnum.WX_REDBAG, new DialogUtil.OnSendRedbagResultListener() {
                        @Override
                        public void onSuccess(Redbag redbag) {
                            DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, "" + redbag.getId(), redbag.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {

                                @Override
                                public void onSuccess() {
                                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build()));
                                    chatLayout.sendMessage(info, true);
                                    chatLayout.setChatInfo(mChatInfo);

                                }
                            });
                        }
                    });
                }

            }
        });


        InputMoreActionUnit smsUnit = new InputMoreActionUnit();
        smsUnit.setIconResId(R.mipmap.icon_input_more_sms);
        smsUnit.setTitleId(R.string.input_more_action_sms);
        smsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.SMS_NOTIFICATION).build());
                }
                // After the paying-user gate and a confirm dialog, asks the server to notify the
                // peer by SMS. Success and failure both toast the server's text.
                if (InterceptUtil.PayMentUserIntercept(true)) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(ChatActivity.this, getResources().getString(R.string.notify_online_message), new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {

                                @Override
                                public void onSuccess(String response) {
                                    ToastUtil.toastShortMessage(response);
                                }

                                @Override
                                public boolean onFailed(int errorCode, String message) {
                                    ToastUtil.toastShortMessage(message);
                                    return super.onFailed(errorCode, message);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()), this);
                                }
                            });

                        }

                        @Override
                        public void onCancleBtnClick() {
                        }
                    });
                }
            }
        });
        InputMoreActionUnit phoneUnit = new InputMoreActionUnit();
        phoneUnit.setIconResId(R.mipmap.icon_input_more_request_phone);
        phoneUnit.setTitleId(R.string.input_more_action_request_phone);
        phoneUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.BUTTON_CLICK).messageType(MessageType.NORMAL).btnClick(MessageReceiveBtnClick.REQUEST_CALL).build());
                }
                // Same gated create-then-pay flow as the wx unit, using CONTACT_REDBAG.
                if (InterceptUtil.DiamondUserIntercept(true)) {
                    DialogUtil.createSendRedbagDialog(ChatActivity.this, mChatInfo.getId(), RedbagTypeEnum.CONTACT_REDBAG, new DialogUtil.OnSendRedbagResultListener() {
                        @Override
                        public void onSuccess(Redbag redbag) {
                            DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, "" + redbag.getId(), redbag.getAmount().doubleValue(), new DialogUtil.OnPayResultListener() {

                                @Override
                                public void onSuccess() {
                                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder().messageType(CustomMessageType.REDBAG.getCode()).messageContent(JsonUtil.toJson(redbag)).build()));
                                    chatLayout.sendMessage(info, true);
                                    chatLayout.setChatInfo(mChatInfo);

                                }
                            });
                        }
                    });
                }

            }
        });

        inputLayout.addAction(shortcutInputUnit);
        inputLayout.addAction(voiceCallUnit);
        inputLayout.addAction(redbagUnit);
        inputLayout.addAction(wxUnit);
        inputLayout.addAction(smsUnit);
        inputLayout.addAction(phoneUnit);
    }

    /**
     * Renders the presenter's session info as HTML-like text with <br/> breaks. An onlineStatus of
     * 0 shows offline in grey, and any other value shows online in blue. The single button gets no
     * listener, so it only closes the dialog.
     */
    @Override
    public void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo chatSessionInfo) {
        CommonDialogUtil.createOneBtnConfirmDialog(this, "用户信息", "用户是否在线：" + (chatSessionInfo.getOnlineStatus() == 0 ? "<font color='#999999'>离线</font>" : "<font color='#2A64F6'>在线</font>") + "<br/>信用：" + chatSessionInfo.getCreditScore() + "<br/>VIP等级：" + chatSessionInfo.getVipGrade() + "<br/>总充值：" + chatSessionInfo.getChargeSum() + "<br/>用户位置：" + chatSessionInfo.getAddress() + "<br/>注册时间：" + chatSessionInfo.getCreateTime() + "<br/>最后上线时间：" + chatSessionInfo.getUpdateTime(), "知道了", null);
    }
}
