package com.quanenia.renmai;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PageDirectEnum;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.event.AccountLogoutEvent;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.event.LocationEvent;
import com.quanenia.renmai.common.event.PageDirectEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.RxBusStick;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityMainContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.presenter.ActivityMainPresenter;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.sdk.lbs.LocationUtil;
import com.quanenia.renmai.ui.activity.BigImageActivity;
import com.quanenia.renmai.ui.activity.BreakRuleNoticeActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;
import com.quanenia.renmai.ui.activity.mine.MineCompleteInfoActivity;
import com.quanenia.renmai.ui.activity.mine.MineNickActivity;
import com.quanenia.renmai.ui.fragment.root.FragmentAttention;
import com.quanenia.renmai.ui.fragment.root.FragmentChat;
import com.quanenia.renmai.ui.fragment.root.FragmentInterest;
import com.quanenia.renmai.ui.fragment.root.FragmentMine;
import com.quanenia.renmai.ui.fragment.root.FragmentPublish;
import com.quanenia.renmai.util.AlertPublishDialog;
import com.quanenia.renmai.util.HeartJumpUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.UserInfoCheckUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 主页面（启动页）：底部五个标签 首页/关注/发布/消息/我的，标签页用 hide/show 切换。
 * 启动时取系统配置、检查更新、定位并上报位置；已登录时刷新用户信息（并重新登录 IM）、取通知和关注未读数。
 * 接收只有主页面处理的总线消息：编辑微信号、查看用户、VIP 充值、客服未读数、看大图、拨号、页面跳转、退出登录。
 */
public class MainActivity extends BaseActivity<ActivityMainPresenter> implements ActivityMainContract.View,
        ConversationManagerKit.MessageUnreadWatcher {

    public static final int TAB_INTEREST = 0;
    public static final int TAB_ATTENTION = 1;
    public static final int TAB_PUBLISH = 2;
    public static final int TAB_CHAT = 3;
    public static final int TAB_MINE = 4;

    private static final String TAB_TAG = "main_tab_";
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private TextView tvAttentionUnread;
    private TextView tvChatUnread;
    private int currentTab = -1;
    /**
     * IM 会话未读总数，和客服会话的未读数（RxBus 1412）；客服会话也在会话里，消息标签显示两者中大的
     */
    private int chatUnread;
    private int contactUsUnread;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_interest), findViewById(R.id.tv_tab_attention),
                findViewById(R.id.tv_tab_publish), findViewById(R.id.tv_tab_chat), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        tvAttentionUnread = findViewById(R.id.tv_tab_attention_unread);
        tvChatUnread = findViewById(R.id.tv_tab_chat_unread);
        selectTab(TAB_INTEREST);
        subscribeStickEvent();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);

        loadSystemConfig();
        mPresenter.checkUpdate();
        if (InterceptUtil.LoginIntercept(false)) {
            refreshUserInfo();
        }
        startLocation();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 显示第 index 个标签页，其余的隐藏；标签页第一次显示时才创建
     */
    public void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                fragments[i] = fm.findFragmentByTag(TAB_TAG + i);
            }
            if (i != index && fragments[i] != null && !fragments[i].isHidden()) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            ft.add(R.id.fl_main_content, fragments[index], TAB_TAG + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        currentTab = index;
        if (index == TAB_ATTENTION) {
            // 关注页会加载关注的人发布的内容，即已看过
            attentionUserPublishContentUnreadCount(0);
        }
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_ATTENTION:
                return new FragmentAttention();
            case TAB_PUBLISH:
                return new FragmentPublish();
            case TAB_CHAT:
                return new FragmentChat();
            case TAB_MINE:
                return new FragmentMine();
            default:
                return new FragmentInterest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HeartJumpUtil.getInstance().checkIsRuning();
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getUnreadMessageCount();
        }
    }

    /**
     * 登录成功后回到这里（singleTask）
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (InterceptUtil.LoginIntercept(false)) {
            onUserReady(RuntimeData.getInstance().getUserInfo());
        }
    }

    @Override
    protected void onDestroy() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroy();
    }

    private void loadSystemConfig() {
        // 成功时 HttpModelUtil 发出 SystemConfigChangeEvent，RuntimeData 收到后保存
        HttpModelUtil.getInstance().getSystemConfig(new ResponseCallBack<SystemConfigClient>() {
            @Override
            public void onSuccess(SystemConfigClient data) {
                if (data != null && data.getIsOpenBreakRuleNotice() == YesOrNoEnum.YES.getTypeCode()) {
                    MeetUtils.startActivity(BreakRuleNoticeActivity.class);
                }
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getSystemConfig(this);
            }
        });
    }

    /**
     * 启动时以服务器上的资料为准，并重新登录 IM（本地恢复的用户还没有登录 IM）
     */
    private void refreshUserInfo() {
        HttpModelUtil.getInstance().getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserInfoHandleUtil.OnUserInfoFresh(data, true, true);
                onUserReady(data);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        });
        HttpModelUtil.getInstance().loadBindAccount(null);
    }

    /**
     * 已登录的用户：基本资料没填完时先去补全（该页不能返回），否则取通知，到时间时弹发布提醒
     */
    private void onUserReady(UserInfo userInfo) {
        if (!UserInfoCheckUtil.isCompleteFirstPageInfo(userInfo)) {
            MeetUtils.startActivity(MineCompleteInfoActivity.class);
            return;
        }
        mPresenter.loadMyNotificationList();
        long now = System.currentTimeMillis();
        if (now - SpConfig.getInstance().getAlertPublishTime() > RuntimeData.getInstance().getSystemConfigClient().getAlertPublishMinTime()) {
            SpConfig.getInstance().setAlertPublishTime(now);
            AlertPublishDialog.createDialog(this);
        }
    }

    private void startLocation() {
        if (PermissionUtils.checkPermission(this, LOCATION_PERMISSIONS)) {
            LocationUtil.startLocation(this, this::onLocation);
        } else if (SpConfig.getInstance().getCanCheckPermission(TAG)) {
            SpConfig.getInstance().setCheckPermissionTime(TAG);
            PermissionUtils.requestPermissions(this, LOCATION_PERMISSIONS, Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_REQUEST_BASE_NEED_PERMSSION && PermissionUtils.checkPermission(this, LOCATION_PERMISSIONS)) {
            LocationUtil.startLocation(this, this::onLocation);
        }
    }

    /**
     * 定位结果：保存为真实位置并上报；定位到城市时也作为当前选择的位置，通知各页面
     */
    private void onLocation(LocationInfo info) {
        copyLocation(info, RuntimeData.getInstance().getCurrentLocationInfo());
        mPresenter.uploadLocation(info);
        if (!StringUtil.empty(info.getCity())) {
            copyLocation(info, RuntimeData.getInstance().getLocationInfo());
            RxBus.get().send(LocationEvent.builder().locationInfo(RuntimeData.getInstance().getLocationInfo()).build());
        }
    }

    private static void copyLocation(LocationInfo from, LocationInfo to) {
        to.setLatitude(from.getLatitude());
        to.setLongitude(from.getLongitude());
        to.setAddress(from.getAddress());
        to.setCountry(from.getCountry());
        to.setProvince(from.getProvince());
        to.setCity(from.getCity());
        to.setDistrict(from.getDistrict());
        to.setStreet(from.getStreet());
        to.setStreetNum(from.getStreetNum());
        to.setCityCode(from.getCityCode());
        to.setAdCode(from.getAdCode());
    }

    @Override
    public void attentionUserPublishContentUnreadCount(int count) {
        showBadge(tvAttentionUnread, currentTab == TAB_ATTENTION ? 0 : count);
    }

    @Override
    public void updateUnread(int count) {
        chatUnread = count;
        showBadge(tvChatUnread, Math.max(chatUnread, contactUsUnread));
    }

    private static void showBadge(TextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * 页面跳转路径的第一级是本页面：切到下一级所在的标签，再把事件带着下一级的标记发出去
     */
    private void subscribeStickEvent() {
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PageDirectEvent event) {
                        if (!MainActivity.class.getSimpleName().equals(event.getPageTag())) {
                            return;
                        }
                        String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
                        if (FragmentPublish.class.getSimpleName().equals(nextLevelPageTag)) {
                            selectTab(TAB_PUBLISH);
                            RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                    .pageDirectEnum(event.getPageDirectEnum())
                                    .pageTag(nextLevelPageTag)
                                    .build());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Subscribe(code = Constants.TO_EDIT_PERSON_WX_PAGE, threadMode = ThreadMode.MAIN)
    public void toEditWxPage() {
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                .putExtra("originContent", userInfo == null || userInfo.getWxAccount() == null ? "" : userInfo.getWxAccount())
                .putExtra("type", MineNickActivity.EDIT_TYPE_WX));
    }

    @Subscribe(code = Constants.LOOK_USER_DETAIL, threadMode = ThreadMode.MAIN)
    public void lookUserDetail(Long userId) {
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", userId.longValue());
    }

    @Subscribe(code = Constants.TO_VIP_CHARGE_PAGE, threadMode = ThreadMode.MAIN)
    public void toVipChargePage() {
        MeetUtils.startActivity(VIPRechargeActivity.class);
    }

    @Subscribe(code = Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, threadMode = ThreadMode.MAIN)
    public void onContactUsUnreadCount(Integer count) {
        contactUsUnread = count;
        showBadge(tvChatUnread, Math.max(chatUnread, contactUsUnread));
    }

    @Subscribe(code = Constants.LOOK_BIG_IMAGE, threadMode = ThreadMode.MAIN)
    public void lookBigImage(List<String> imageUrls) {
        MeetUtils.startActivity(new Intent(this, BigImageActivity.class)
                .putStringArrayListExtra("ImageUrl", new ArrayList<>(imageUrls))
                .putExtra("position", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallPhone(CallPhoneEvent event) {
        MeetUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getMobilePhone())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountLogout(AccountLogoutEvent event) {
        attentionUserPublishContentUnreadCount(0);
        selectTab(TAB_INTEREST);
    }
}
