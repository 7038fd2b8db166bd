/*
 * Fills the profile tab from the user kept in RuntimeData and keeps it current. The cached user is
 * drawn at once, a fresh copy is fetched whenever the tab is resumed or shown again, and a
 * UserInfoChangeEvent redraws it with the user it carries. Header views go through onViewClicked
 * and the two menu grids through onMenuClick. Both require login for everything except closing the
 * red-packet badge and explaining paid chat. Menu actions are picked by label text, so the label
 * lists and the switch must agree.
 */
package com.quanenia.renmai.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CertTypeEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.activity.AgentActivity;
import com.quanenia.renmai.ui.activity.AttentionUserActivity;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.ui.activity.CollectListActivity;
import com.quanenia.renmai.ui.activity.CompanyShareRechargeActivity;
import com.quanenia.renmai.ui.activity.FeedbackActivity;
import com.quanenia.renmai.ui.activity.InvitationActivity;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;
import com.quanenia.renmai.ui.activity.mine.MineAccountActivity;
import com.quanenia.renmai.ui.activity.mine.MineBalanceActivity;
import com.quanenia.renmai.ui.activity.mine.MineCertificateActivity;
import com.quanenia.renmai.ui.activity.mine.MineCommentActivity;
import com.quanenia.renmai.ui.activity.mine.MineContactUsActivity;
import com.quanenia.renmai.ui.activity.mine.MineEditPersonalActivity;
import com.quanenia.renmai.ui.activity.mine.MineFeeHelpActivity;
import com.quanenia.renmai.ui.activity.mine.MineOrderActivity;
import com.quanenia.renmai.ui.activity.mine.MineSettingActivity;
import com.quanenia.renmai.ui.activity.mine.MineWithdrawActivity;
import com.quanenia.renmai.ui.activity.mine.PublishProviderManagerActivity;
import com.quanenia.renmai.ui.adapter.MenuNormalTagAdapter;
import com.quanenia.renmai.ui.adapter.MenuRecommendTagAdapter;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.OpenFeeChatDialog;
import com.quanenia.renmai.util.ShareMoneyDialog;
import com.quanenia.renmai.util.UserInfoCheckUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.util.Arrays;
import java.util.List;

/**
 * “我的”标签：当前用户的头像、昵称、信用等级、认证、收藏数、信用分、可提现、被关注数和收费咨询设置，
 * 发布管理等助手入口，常用功能和推荐功能两组菜单。未登录时显示“点击登录”，点入口先弹登录提醒。
 * 视图由 FragmentMine_ViewBinding 绑定，所有点击都到 onViewClicked。
 */
public class FragmentMine extends BaseFragment {

    ImageView ivSetting;
    TextView tvNickName;
    TextView tvVipGrade;
    TextView tvUserType;
    TextView tvEditInfo;
    TextView tvOpenNoFree;
    TextView tvCollect;
    LinearLayout llCollect;
    TextView credit;
    LinearLayout llCredit;
    TextView allWithdraw;
    TextView attention;
    LinearLayout llAttention;
    LinearLayout llInfo;
    ImageView ivVip;
    ConstraintLayout rlToVip;
    ConstraintLayout clTop;
    ConstraintLayout clManagerProvider;
    TextView tvFee;
    TextView tvFeeHelp;
    ImageView ivFeeHelp;
    TextView tvFeeHelpUnread;
    ConstraintLayout clFeeHelp;
    TextView tvRewardPublish;
    ImageView ivRewardPublish;
    TextView tvRewardPublishUnread;
    ConstraintLayout clRewardPublish;
    ConstraintLayout clZhushou;
    TextView tvNormalFun;
    ConstraintLayout clNormalFuction;
    TextView tvRecommendFun;
    ConstraintLayout clRecommendFuction;
    TabFlowLayout flRecommendFun;
    AsyncImageView ivHead;
    TabFlowLayout flNormalFun;
    ImageView ivRedbag;
    ImageView ivClose;

    /**
     * 菜单的文字也决定图标（MenuNormalTagAdapter / MenuRecommendTagAdapter 按文字取图标）
     */
    private final List<String> normalFun = Arrays.asList("充值", "精准客户", "我的订单", "待评价", "提现", "我的账单", "投诉建议", "联系客服", "官方认证");
    /**
     * Like normalFun, each label doubles as an onMenuClick case; the last label shares its case
     * with the last one in normalFun and opens the same page.
     */
    private final List<String> recommendFun = Arrays.asList("平台股东", "城市合伙人", "分享赚钱", "身份认证");

    @Override
    public int onBindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        flNormalFun.setAdapter(new MenuNormalTagAdapter(getActivity(), normalFun));
        // The tapped position indexes the same list the adapter was built from, so the label
        // passed on is the one tapped.
        flNormalFun.setOnTagClickListener((view, position, parent, isSelect) -> {
            onMenuClick(normalFun.get(position));
            return true;
        });
        flRecommendFun.setAdapter(new MenuRecommendTagAdapter(getActivity(), recommendFun));
        flRecommendFun.setOnTagClickListener((view, position, parent, isSelect) -> {
            onMenuClick(recommendFun.get(position));
            return true;
        });
        // 审核版本不显示红包入口
        if (RuntimeData.getInstance().getIsAuditVersion()) {
            // Hidden only here; in other builds the badge stays until ivClose is tapped.
            ivRedbag.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        // The cached user, or the logged-out placeholders when it is null, is drawn immediately.
        showUserInfo(RuntimeData.getInstance().getUserInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        // Draws the user carried by the event rather than re-reading RuntimeData.
        showUserInfo(event.getUserInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the request; onHiddenChanged fetches once the tab becomes visible.
        if (!isHidden()) {
            freshUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The cached copy is shown first so the tab is not stale while the request runs.
            showUserInfo(RuntimeData.getInstance().getUserInfo());
            freshUserInfo();
        }
    }

    /**
     * 标签页显示时以服务器上的资料为准（认证、会员、余额、信用分可能在别的页面变了），和启动时一样交给 UserInfoHandleUtil
     */
    private void freshUserInfo() {
        // With no cached user there is nothing to refresh, so no request is made.
        if (RuntimeData.getInstance().getUserInfo() == null) {
            return;
        }
        HttpModelUtil.getInstance().getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserInfo current = RuntimeData.getInstance().getUserInfo();
                // The result is applied only if the same user is still current, so a reply
                // arriving after logout or an account switch is dropped.
                if (current != null && current.getId().equals(data.getId())) {
                    UserInfoHandleUtil.OnUserInfoFresh(data);
                }
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        });
    }

    private void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            // Logged-out state: an empty avatar URL, the tap-to-login text, zero for every count
            // and the closed paid-chat label.
            ivHead.setUrl("").load();
            tvNickName.setText(R.string.mine_click_login);
            tvVipGrade.setText("");
            tvUserType.setText("");
            ivVip.setImageResource(R.mipmap.trans_bg);
            tvCollect.setText("0");
            credit.setText("0");
            allWithdraw.setText("0");
            attention.setText("0");
            tvFee.setText(R.string.mine_fee_chat_closed);
            return;
        }
        // A missing VIP grade counts as grade 0 for both the name and the badge.
        int vipGrade = userInfo.getVipGrade() == null ? 0 : userInfo.getVipGrade();
        ivHead.setUrl(AvatarConvertUtil.convert(userInfo.getPhotos())).load();
        tvNickName.setText(userInfo.getNickname());
        tvVipGrade.setText(UserInfoConvertUtil.getVipgradeName(vipGrade));
        ivVip.setImageResource(UserInfoConvertUtil.getVipgradeResBig(vipGrade));
        tvUserType.setText(CertTypeEnum.getByCode(userInfo.getHasCertificate()).getTypeDesc());
        tvCollect.setText(String.valueOf(userInfo.getCollectCount() == null ? 0 : userInfo.getCollectCount()));
        // intValue drops any fraction of the credit score, so 87.6 shows as 87.
        credit.setText(String.valueOf(userInfo.getCreditScore() == null ? 0 : userInfo.getCreditScore().intValue()));
        allWithdraw.setText(String.valueOf(userInfo.getCanWithdrawCashSum() == null ? 0 : userInfo.getCanWithdrawCashSum()));
        attention.setText(String.valueOf(userInfo.getFansCount() == null ? 0 : userInfo.getFansCount()));
        // The price shows only when paid chat is switched on (1) and the price is above 0;
        // switched on with price 0 still reads as closed.
        if (userInfo.getIsOpenFeeChat() == 1 && userInfo.getFeeChatPrice() > 0) {
            tvFee.setText(getString(R.string.mine_fee_chat_price, userInfo.getFeeChatPrice()));
        } else {
            tvFee.setText(R.string.mine_fee_chat_closed);
        }
    }

    public void onViewClicked(View view) {
        // Repeated taps are filtered before any case, including those that need no login.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
                // Closing only hides the badge and its close button in this view; nothing is saved
                // here.
                ivClose.setVisibility(View.GONE);
                ivRedbag.setVisibility(View.GONE);
                return;
            case R.id.ivFeeChatWhy:
                CommonDialogUtil.createOneBtnConfirmDialog(getActivity(), getString(R.string.mine_fee_chat_title),
                        getString(R.string.mine_fee_chat_why), getString(R.string.mine_fee_chat_ok), null);
                return;
        }
        // Every case below needs a logged-in user; when LoginIntercept returns false the tap is
        // dropped.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_setting:
                MeetUtils.startActivity(MineSettingActivity.class);
                break;
            case R.id.iv_head:
            // Both the avatar and the edit link open the profile editor.
            case R.id.tvEditInfo:
                MeetUtils.startActivity(MineEditPersonalActivity.class);
                break;
            case R.id.tvOpenNoFree:
                // The settings dialog opens only if UserInfoCheckUtil allows it; otherwise the tap
                // does nothing here.
                if (UserInfoCheckUtil.checkIsCanOpenFeeChat()) {
                    OpenFeeChatDialog.createSettingDialog(getActivity());
                }
                break;
            case R.id.llCollect:
                MeetUtils.startActivity(CollectListActivity.class);
                break;
            case R.id.ll_attention:
                MeetUtils.startActivity(AttentionUserActivity.class);
                break;
            case R.id.ll_credit:
                // Credit opens the account page in its credit mode through the type extra.
                MeetUtils.startActivity(MineAccountActivity.class, "type", MineAccountActivity.TYPE_CREDIT);
                break;
            case R.id.rl_to_vip:
                MeetUtils.startActivity(VIPRechargeActivity.class);
                break;
            case R.id.clManagerProvider:
                // One manager activity serves both the provider and help lists, told apart by the
                // type extra.
                MeetUtils.startActivity(PublishProviderManagerActivity.class, "type", PublishContentTypeEnum.PROVIDER.getCode());
                break;
            case R.id.clRewardPublish:
                MeetUtils.startActivity(PublishProviderManagerActivity.class, "type", PublishContentTypeEnum.HELP.getCode());
                break;
            case R.id.clFeeHelp:
                MeetUtils.startActivity(MineFeeHelpActivity.class);
                break;
            case R.id.ivRedbag:
                // The red-packet badge opens the share dialog and, unlike its close button,
                // requires login.
                ShareMoneyDialog.createDialog(getActivity());
                break;
        }
    }

    private void onMenuClick(String menu) {
        // Same login check as onViewClicked, but without the repeated-tap filter.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        // Switches on the label text, so renaming a label in normalFun or recommendFun needs the
        // matching case renamed too, or the tap does nothing.
        switch (menu) {
            case "充值":
                MeetUtils.startActivity(BalanceRechargeActivity.class);
                break;
            case "精准客户":
                // Two menu items open MineOrderActivity, told apart by the type extra.
                MeetUtils.startActivity(MineOrderActivity.class, "type", MineOrderActivity.TYPE_CUSTOMER);
                break;
            case "我的订单":
                MeetUtils.startActivity(MineOrderActivity.class, "type", MineOrderActivity.TYPE_ORDER);
                break;
            case "待评价":
                MeetUtils.startActivity(MineCommentActivity.class);
                break;
            case "提现":
                MeetUtils.startActivity(MineWithdrawActivity.class);
                break;
            case "我的账单":
                MeetUtils.startActivity(MineBalanceActivity.class);
                break;
            case "投诉建议":
                MeetUtils.startActivity(FeedbackActivity.class);
                break;
            case "联系客服":
                MeetUtils.startActivity(MineContactUsActivity.class);
                break;
            case "官方认证":
            case "身份认证":
                MeetUtils.startActivity(MineCertificateActivity.class);
                break;
            case "平台股东":
                MeetUtils.startActivity(CompanyShareRechargeActivity.class);
                break;
            case "城市合伙人":
                MeetUtils.startActivity(AgentActivity.class);
                break;
            case "分享赚钱":
                MeetUtils.startActivity(InvitationActivity.class);
                break;
        }
    }
}
