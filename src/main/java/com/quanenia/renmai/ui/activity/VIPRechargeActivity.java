/*
 * Shows the VIP recharge screen: the user's avatar, nickname, grade and credit line at the top, a
 * single-select grid of price tiers, a pair of mutually exclusive payment checkboxes and an
 * agreement checkbox. initView draws the header and fills the tiers from RuntimeData, defaulting
 * to position 2. Each tier pick updates mCurrentSelectId and mCurrentSelectIdAmount. pay() reads
 * those two fields and the stored agreement flag, asks HttpModelUtil for an Alipay or WeChat
 * order, and hands the result to the matching payment SDK. Bus events refresh the header line when
 * user info changes and rebuild the tiers when the system config changes.
 */
package com.quanenia.renmai.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.ChargeBean;
import com.quanenia.renmai.common.bean.PayResponse;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.event.SystemConfigChangeEvent;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.pay.ali.Alipay;
import com.quanenia.renmai.sdk.pay.inte.RechargeResultListener;
import com.quanenia.renmai.sdk.pay.weixin.WXPay;
import com.quanenia.renmai.sdk.umeng.statistic.StatisticDataUpload;
import com.quanenia.renmai.sdk.umeng.statistic.enums.VipAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.VipPageIndex;
import com.quanenia.renmai.sdk.umeng.statistic.event.VipEvent;
import com.quanenia.renmai.ui.adapter.AdapterVipPrvilege;
import com.quanenia.renmai.ui.adapter.RechargeTagAdapter;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.NotRechargeDialog;
import com.quanenia.renmai.util.ToWebViewActivityUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VIPRechargeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvBuTui)
    TextView tvBuTui;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.grade_or_credit)
    TextView gradeOrCredit;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tvSelectVip)
    TextView tvSelectVip;
    @BindView(R.id.tfl_credit)
    TabFlowLayout tflCredit;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tvAlipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay_select)
    CheckBox ivAlipaySelect;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.iv_wechat_select)
    CheckBox ivWechatSelect;
    @BindView(R.id.clPayStyle)
    ConstraintLayout clPayStyle;
    @BindView(R.id.iv_argument_select)
    CheckBox ivArgumentSelect;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.tv_argument)
    TextView tvArgument;
    @BindView(R.id.clAgree)
    ConstraintLayout clAgree;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.cl_bac)
    ConstraintLayout clBac;
    private AdapterVipPrvilege adapter;
    private LinearLayoutManager layout;
    /**
     * Price tiers shown in tflCredit. fillPriceData replaces the whole list, and positions
     * reported by the flow layout index into it.
     */
    private List<ChargeBean> chargeList = new ArrayList<>();
    /**
     * Position in chargeList of the selected tier; pay() sends that entry's credit grade. It
     * starts at 0, but fillPriceData sets it to 2.
     */
    private int mCurrentSelectId = 0;
    /**
     * Price of the selected tier, kept in step with mCurrentSelectId and sent as the payment
     * amount.
     */
    private double mCurrentSelectIdAmount;
    /**
     * Start time in milliseconds, subtracted from the current time to give the stay duration
     * reported in onBackPressed.
     */
    long comeInTime = 0;
    /**
     * Reported as isChargeVip in the page-stop statistic.
     */
    boolean isChargeVip = false;

    /**
     * The header is read from RuntimeData's current user several times, so that user must be
     * non-null when this runs.
     */
    @Override
    public void initView() {
        topVipInfoChange(RuntimeData.getInstance().getUserInfo());
        fillPriceData();
        // Together with the next listener, this keeps the payment choice exclusive. Checking one
        // box unchecks the other, and the checked box is made unclickable, so tapping it cannot
        // uncheck it. The only way to switch is to tap the other box.
        ivAlipaySelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ivWechatSelect.setChecked(false);
                    ivAlipaySelect.setClickable(false);
                    ivWechatSelect.setClickable(true);
                }
            }
        });
        ivWechatSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ivAlipaySelect.setChecked(false);
                    ivAlipaySelect.setClickable(true);
                    ivWechatSelect.setClickable(false);
                }

            }
        });
        // The stored consent is restored before the listener below is attached, so this initial
        // setChecked does not write back to SpConfig.
        if (SpConfig.getInstance().getChargeArgumentConfig()) {
            ivArgumentSelect.setChecked(true);
        }
        ivArgumentSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // pay() checks this stored flag rather than the checkbox, so consent persists
                // after the user leaves the screen.
                SpConfig.getInstance().setChargeArgumentConfig(isChecked);
            }
        });
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        nickname.setText(RuntimeData.getInstance().getUserInfo().getNickname());
        // Builds the same text as topVipInfoChange: the grade name, two spaces, then the credit
        // label, the score and the points unit.
        gradeOrCredit.setText(UserInfoConvertUtil.getVipgradeName(RuntimeData.getInstance().getUserInfo().getVipGrade()) + "  " + "信用" + RuntimeData.getInstance().getUserInfo().getCreditScore() + "分");

        // Shows the grade icon to the right of the nickname. setBounds is needed because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds.
        Drawable nav_up = getResources().getDrawable(UserInfoConvertUtil.getVipgradeResSmall(RuntimeData.getInstance().getUserInfo().getVipGrade()));
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        nickname.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Rewrites only the grade and credit line; the avatar, nickname and grade icon set in initView
     * are not refreshed.
     */
    private void topVipInfoChange(UserInfo userInfo) {
        gradeOrCredit.setText(UserInfoConvertUtil.getVipgradeName(userInfo.getVipGrade()) + "  " + "信用" + userInfo.getCreditScore() + "分");
    }

    /**
     * Runs on whichever thread posts the event, and ignores an event that carries no user info.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG, "userinfo == " + event.toString());
        if (event.getUserInfo() != null) {
            topVipInfoChange(event.getUserInfo());
        }
    }

    /**
     * One click handler for the back arrow, the agreement link and the pay button, attached
     * through the view binding.
     */
    @OnClick({R.id.iv_back, R.id.tv_argument, R.id.tv_vip_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // A user whose vip grade is 0 or below gets a retention dialog instead of leaving.
                // Its cancel finishes the activity and its confirm starts pay(). The isShowing
                // check keeps a second dialog from opening over the first.
                if (!NotRechargeDialog.isShowing() && RuntimeData.getInstance().getUserInfo().getVipGrade() <= 0) {
                    NotRechargeDialog.createDialog(this,
                            "请等一下",
                            "您将错过<size>10W+</size>客户接触的机会",
                            "任何东西都可以发布赚钱",
                            "忍痛离开", "继续支付",
                            new NotRechargeDialog.OnNotRechargeClickListener() {
                                @Override
                                public void cancle() {
                                    finish();
                                }

                                @Override
                                public void confirm() {
                                    pay();
                                }
                            });
                } else {
                    // A user who already has a grade leaves directly, unless the dialog is still
                    // showing.
                    if (!NotRechargeDialog.isShowing() ){
                        finish();
                    }
                }
                break;
            case R.id.tv_argument://会员协议
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.VIP_AGREE);
                break;
            case R.id.tv_vip_recharge://支付
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * Checks consent, then requests a server-side order for the selected tier and launches the
     * chosen payment SDK with it. A successful payment only shows a toast.
     */
    private void pay() {
        if (!SpConfig.getInstance().getChargeArgumentConfig()) {
            ToastUtil.toastShortMessage("请勾选同意《助助会员充信用协议》");
            return;
        }
        // Alipay is used when its box is checked. Any other state, including neither box checked,
        // goes to WeChat.
        if (ivAlipaySelect.isChecked()) {
            // The arguments are the selected tier's price, 0.0 as the second amount, the
            // VIP_DIAMOND purpose, and the tier's credit grade as a string. The server's order
            // string is passed straight to the Alipay SDK.
            HttpModelUtil.getInstance().payAlipay(mCurrentSelectIdAmount, 0.0d, PayForEnum.VIP_DIAMOND, "" + chargeList.get(mCurrentSelectId).getCreditGrade(), new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String orderInfo) {
                    Alipay.getInstance().pay(VIPRechargeActivity.this, orderInfo, new RechargeResultListener() {
                        @Override
                        public void onSuccess(String tradeNo, String msg) {
                            ToastUtil.toastLongMessage("充值成功！");
                        }

                        @Override
                        public void onFailure(String code) {

                        }
                    });
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage(msg);
                    // Shows the server message, then returns whatever the base callback returns.
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().payAlipay(mCurrentSelectIdAmount, 0.0d, PayForEnum.VIP_DIAMOND, "" + chargeList.get(mCurrentSelectId).getCreditGrade(), this);
                }
            });
        } else {
            HttpModelUtil.getInstance().payWechat(mCurrentSelectIdAmount, 0.0d, PayForEnum.VIP_DIAMOND, "" + chargeList.get(mCurrentSelectId).getCreditGrade(), new ResponseCallBack<PayResponse>() {
                @Override
                public void onSuccess(PayResponse data) {
                    LogUtil.d(VIPRechargeActivity.this.TAG, "data received");
                    // Each prepay field from the server response is forwarded unchanged to the
                    // WeChat SDK.
                    WXPay.getInstance().pay(VIPRechargeActivity.this, data.getAppId(), data.getPartnerId(), data.getPrepayId(),
                            data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(), new RechargeResultListener() {
                                @Override
                                public void onSuccess(String tradeNo, String msg) {
                                    ToastUtil.toastLongMessage("充值成功！");
                                }

                                @Override
                                public void onFailure(String code) {

                                }
                            });
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage(msg);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().payWechat(mCurrentSelectIdAmount, 0.0d, PayForEnum.VIP_DIAMOND, "" + chargeList.get(mCurrentSelectId).getCreditGrade(), this);
                }
            });
        }
    }

    /**
     * Replaces chargeList with the runtime list and builds a fresh adapter, so the selection
     * resets to the default tier whenever this runs again. Position 2 is preselected, which needs
     * at least three tiers; otherwise get(2) throws IndexOutOfBoundsException.
     */
    private void fillPriceData() {
        chargeList = RuntimeData.getInstance().getChargeVipList();
        rechargeTagAdapter = new RechargeTagAdapter(VIPRechargeActivity.this, chargeList);
        tflCredit.setAdapter(rechargeTagAdapter);
        tflCredit.setMaxSelectCount(1);
        mCurrentSelectIdAmount = chargeList.get(2).getPrice();
        mCurrentSelectId = 2;
        rechargeTagAdapter.setSelectedList(2);
        // With a maximum select count of 1, the set holds at most one position, and the loop keeps
        // the last one. If the set is empty, id stays 0. For example, deselecting tier 2 then
        // makes pay() use chargeList.get(0).
        tflCredit.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                int id = 0;
                for (Integer temp : selectPosSet) {
                    id = temp;
                }
                mCurrentSelectIdAmount = chargeList.get(id).getPrice();
                mCurrentSelectId = id;
            }
        });

    }

    /**
     * Delivered on the main thread because fillPriceData touches views. The tiers are rebuilt only
     * when the event carries a config.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigChangeReceive(SystemConfigChangeEvent configChangeEvent) {
        if (configChangeEvent.getSystemConfigClient() != null) {
            fillPriceData();
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Adapter for tflCredit, created again on each fillPriceData call.
     */
    RechargeTagAdapter rechargeTagAdapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the system back path reports the page-stop event, with a duration equal to the current
     * time minus comeInTime in milliseconds. Leaving through finish() from the back arrow does not
     * pass through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatisticDataUpload.UploadEvent(VipEvent.builder()
                .action(VipAction.STOP_PAGE)
                .duration(System.currentTimeMillis() - comeInTime)
                .isChargeVip(isChargeVip)
                .pageIndex(VipPageIndex.VIP_PAGE)
                .build());
    }
}
