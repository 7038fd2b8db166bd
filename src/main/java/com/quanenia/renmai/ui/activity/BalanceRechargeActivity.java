/*
 * Runs the balance recharge screen. Intent extras choose the large or small price list and layout,
 * and mark whether the screen was opened from publishing a post. The price tiles sit in a
 * single-select TabFlowLayout, and the chosen index and price are kept in mCurrentSelectId and
 * mCurrentSelectIdAmount. Tapping the recharge button checks the saved agreement flag, then asks
 * the server for an Alipay or WeChat order depending on the checkboxes and passes that order to
 * the matching payment SDK. Bus events refresh the balance text and rebuild the price list, and
 * results 0 and 1 report to the caller whether the user left or paid in the publish flow.
 */
package com.quanenia.renmai.ui.activity;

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
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.pay.ali.Alipay;
import com.quanenia.renmai.sdk.pay.inte.RechargeResultListener;
import com.quanenia.renmai.sdk.pay.weixin.WXPay;
import com.quanenia.renmai.ui.adapter.AdapterVipPrvilege;
import com.quanenia.renmai.ui.adapter.RechargeBalanceTagAdapter;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.NotRechargeDialog;
import com.quanenia.renmai.util.ToWebViewActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BalanceRechargeActivity extends BaseActivity {


    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.cl_bac)
    ConstraintLayout clBac;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tfl_credit)
    TabFlowLayout tflCredit;
    @BindView(R.id.clValue)
    ConstraintLayout clValue;
    @BindView(R.id.clPayStyle)
    ConstraintLayout clPayStyle;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.iv_wechat_select)
    CheckBox ivWechatSelect;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tvAlipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay_select)
    CheckBox ivAlipaySelect;
    @BindView(R.id.tvBalanceDesc)
    TextView tvBalanceDesc;
    @BindView(R.id.iv_argument_select)
    CheckBox ivArgumentSelect;
    @BindView(R.id.tv_argument)
    TextView tvArgument;
    @BindView(R.id.clAgree)
    ConstraintLayout clAgree;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.tvSelectVip)
    TextView tvSelectVip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvChargeDesc)
    TextView tvChargeDesc;
    private LinearLayoutManager layout;
    private AdapterVipPrvilege adapter;
    /**
     * Replaced in fillPriceData by the list held in RuntimeData. mCurrentSelectId indexes into it.
     */
    private List<ChargeBean> chargeList = new ArrayList<>();
    /**
     * Price of the selected tile, sent as the amount of the payment order.
     */
    private double mCurrentSelectIdAmount;
    RechargeBalanceTagAdapter rechargeTagAdapter;

    /**
     * Index of the selected tile. Its credit grade is sent as a string with the order.
     */
    private int mCurrentSelectId = 0;
    private int isBigCharge = 1;//1是大额充值
    private int isPublishCharge = 0;//0不是发布动态的充值 1是发布动态的充值

    @Override
    public int onBindLayout() {
        // The extras are read here because the layout depends on isBigCharge. Any value other than
        // 1 selects the call-fee layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBigCharge = bundle.getInt("isBigCharge", 1);
            isPublishCharge = bundle.getInt("isPublishCharge", 0);
        }
        if (isBigCharge == 1) {
            return R.layout.activity_recharge_balance;
        } else {
            return R.layout.activity_call_fee_recharge_balance;
        }

    }

    @Override
    public void initView() {

        topVipInfoChange(RuntimeData.getInstance().getUserInfo());
        fillPriceData();
        tvBalance.setText(RuntimeData.getInstance().getUserInfo().getBalance() + "");

        // The two checkboxes act as a radio pair. Checking one unchecks the other and makes the
        // checked box unclickable, so once either is checked one of them always stays checked.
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
        // The saved agreement state is restored before the listener is attached, so restoring it
        // does not write the preference back.
        if (SpConfig.getInstance().getChargeArgumentConfig()) {
            ivArgumentSelect.setChecked(true);
        }
        ivArgumentSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // pay reads this saved preference rather than the checkbox, so the two must stay
                // in step through this listener.
                SpConfig.getInstance().setChargeArgumentConfig(isChecked);
            }
        });
    }


    private void topVipInfoChange(UserInfo userInfo) {
        tvBalance.setText(userInfo.getBalance() + "");
    }

    private void fillPriceData() {
        if (isBigCharge == 1) {
            // The large list is used for isBigCharge 1 and the small list for every other value.
            chargeList = RuntimeData.getInstance().getChargeList();
        } else {
            chargeList = RuntimeData.getInstance().getSmallChargeList();
        }

        rechargeTagAdapter = new RechargeBalanceTagAdapter(this, chargeList);
        tflCredit.setAdapter(rechargeTagAdapter);
        // Only one tile can be selected, so the selection set passed to onSelected holds at most
        // one position.
        tflCredit.setMaxSelectCount(1);
        // Selects the third tile by default. chargeList must hold at least three entries here,
        // because index 2 is read directly.
        mCurrentSelectId = 2;
        mCurrentSelectIdAmount = chargeList.get(2).getPrice();
        rechargeTagAdapter.setSelectedList(2);
        tflCredit.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // last selected position, or the first item when nothing is selected
                int position = 0;
                for (Integer i : selectPosSet) {
                    position = i;
                }
                mCurrentSelectId = position;
                // Keeps the amount in step with the index, so both later order requests and
                // retries use the tapped tile.
                mCurrentSelectIdAmount = chargeList.get(position).getPrice();
            }

        });

    }

    /**
     * Handled on the posting thread. The balance text is updated only when the event carries user
     * info.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent userInfo) {
        LogUtil.d(TAG, "userinfo == " + userInfo.toString());
        if (userInfo.getUserInfo() != null) {
            topVipInfoChange(userInfo.getUserInfo());
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_argument, R.id.tv_vip_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_recharge:
                pay();
                break;
            case R.id.iv_back:
                // On back, a balance of zero or less opens a retention dialog, unless one is
                // already showing. In that dialog, cancel leaves with result 0 and confirm starts
                // the same payment as the recharge button.
                if (!NotRechargeDialog.isShowing() && RuntimeData.getInstance().getUserInfo().getBalance() <= 0) {

                    NotRechargeDialog.createDialog(BalanceRechargeActivity.this,
                            "请等一下",
                            "您将错过" + "<size>10W+</size>" + "客户接触的机会",
                            "任何东西都可以发布赚钱",
                            "忍痛离开",
                            "继续支付",
                            new NotRechargeDialog.OnNotRechargeClickListener() {
                                @Override
                                public void cancle() {
                                    setResult(0);
                                    BalanceRechargeActivity.this.finish();
                                }

                                @Override
                                public void confirm() {
                                    pay();
                                }
                            });
                } else {
                    // With a positive balance, the screen closes with result 0, but not while the
                    // dialog is still on screen.
                    if (!NotRechargeDialog.isShowing()){
                        setResult(0);
                        this.finish();
                    }

                }
                break;
            case R.id.tv_argument:
                //充值协议
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.VIP_AGREE);
                break;
        }

    }

    private void pay() {
        // Nothing is requested until the agreement preference is true; until then only a toast is
        // shown.
        if (!SpConfig.getInstance().getChargeArgumentConfig()) {
            ToastUtil.toastShortMessage("请勾选同意《助助会员充值协议》");
        } else {
            // Alipay is used only when its box is checked. In every other case, including neither
            // box checked, the WeChat branch runs.
            if (ivAlipaySelect.isChecked()) {
                // The second amount argument is always 0, and the credit grade of the selected
                // tile is sent as a string.
                HttpModelUtil.getInstance().payAlipay(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_BALANCE, chargeList.get(mCurrentSelectId).getCreditGrade() + "", new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        //充值
                        Alipay.getInstance().pay(BalanceRechargeActivity.this, data, new RechargeResultListener() {
                            @Override
                            public void onSuccess(String platformName, String productName) {
                                ToastUtil.toastLongMessage("充值成功！");
                                // Only in the publish flow does success close the screen with
                                // result 1. Otherwise the user stays here after the toast.
                                if (isPublishCharge == 1) {
                                    setResult(1);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });

                    }

                    @Override
                    public boolean onFailed(int failedCode, String failedReason) {
                        ToastUtil.toastShortMessage(failedReason);
                        return super.onFailed(failedCode, failedReason);
                    }

                    @Override
                    public void retry() {
                        // The retry reads the current selection fields again, so a tile changed
                        // before retrying changes the order.
                        HttpModelUtil.getInstance().payAlipay(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_BALANCE, chargeList.get(mCurrentSelectId).getCreditGrade() + "", this);
                    }

                });

            } else {

                // The server returns the WeChat signing fields, which are passed one by one to the
                // WeChat SDK.
                HttpModelUtil.getInstance().payWechat(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_BALANCE, chargeList.get(mCurrentSelectId).getCreditGrade() + "", new ResponseCallBack<PayResponse>() {
                    @Override
                    public void onSuccess(PayResponse data) {
                        LogUtil.d(TAG, "data == " + data.toString());
                        //充值
                        WXPay.getInstance().pay(BalanceRechargeActivity.this, data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(), new RechargeResultListener() {
                            @Override
                            public void onSuccess(String platformName, String productName) {
                                ToastUtil.toastLongMessage("充值成功！");
                                // As with Alipay, result 1 and closing the screen happen only when
                                // the screen was opened for publishing.
                                if (isPublishCharge == 1) {
                                    setResult(1);
                                    finish();
                                }

                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                    }

                    @Override
                    public boolean onFailed(int failedCode, String failedReason) {
                        ToastUtil.toastShortMessage(failedReason);
                        return super.onFailed(failedCode, failedReason);
                    }

                    @Override
                    public void retry() {
                        // Like the Alipay retry, this resends using the selection held at retry
                        // time.
                        HttpModelUtil.getInstance().payWechat(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_BALANCE, chargeList.get(mCurrentSelectId).getCreditGrade() + "", this);
                    }

                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigChangeReceive(SystemConfigChangeEvent systemConfigChangeEvent) {
        // Rebuilding the price list also resets the selection to index 2, dropping whatever tile
        // the user had picked.
        if (systemConfigChangeEvent.getSystemConfigClient() != null) {
            fillPriceData();
        }

    }

    @Override
    public void initData() {
        // The same extras and defaults are read again, so both values match what onBindLayout used
        // to choose the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBigCharge = bundle.getInt("isBigCharge", 1);
            isPublishCharge = bundle.getInt("isPublishCharge", 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and its @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
