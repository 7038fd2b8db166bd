/*
 * Lets the signed-in user buy company shares: it shows their profile and share count, offers price
 * tags from the runtime company-share list, and takes a certificate delivery choice and a payment
 * method. initView restores the saved agreement flag and sets up checkbox pairs that act like
 * radio buttons. fillPriceData fills the tag layout and tracks the chosen price in
 * mCurrentSelectIdAmount. The recharge click checks the persisted agreement flag, builds the
 * delivery string, asks HttpModelUtil for an order, then hands the reply to the Alipay or WeChat
 * SDK. Bus events refresh the share count and the prices, and entry and back-press events go to
 * statistics.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.StringUtil;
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
import com.quanenia.renmai.ui.adapter.RechargeBalanceTagAdapter;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToWebViewActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Uses no MVP presenter and binds its views with ButterKnife in onCreate, so the bound fields
 * below can only be used after onCreate has run.
 */
public class CompanyShareRechargeActivity  extends BaseActivity {
    RechargeBalanceTagAdapter rechargeTagAdapter;
    private LinearLayoutManager layout;
    private AdapterVipPrvilege adapter;
    private List<ChargeBean> chargeList = new ArrayList<>();
    private int mCurrentSelectId = 0;
    /**
     * Price of the selected tag, sent as the amount by both payment requests and by their retries;
     * set in fillPriceData and by the tag select listener.
     */
    private double mCurrentSelectIdAmount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.clCompanyType)
    ConstraintLayout clCompanyType;
    @BindView(R.id.iv_dianzi_select)
    CheckBox ivDianziSelect;
    @BindView(R.id.tvDianzi)
    TextView tvDianzi;
    @BindView(R.id.iv_youji_select)
    CheckBox ivYoujiSelect;
    @BindView(R.id.tvYouji)
    TextView tvYouji;
    @BindView(R.id.iv_argument_select)
    CheckBox ivArgumentSelect;
    @BindView(R.id.tv_argument)
    TextView tvArgument;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.tvCompanyShareCount)
    TextView tvCompanyShareCount;
    @BindView(R.id.clSite)
    ConstraintLayout clSite;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etSite)
    EditText etSite;
    @BindView(R.id.clValue)
    ConstraintLayout clValue;
    @BindView(R.id.tfl_credit)
    TabFlowLayout tflCredit;
    @BindView(R.id.tvChargeDesc)
    TextView tvChargeDesc;
    @BindView(R.id.clUserInfo)
    ConstraintLayout clUserInfo;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.tvSelectVip)
    TextView tvSelectVip;
    @BindView(R.id.clPayStyle)
    ConstraintLayout clPayStyle;
    @BindView(R.id.iv_alipay_select)
    CheckBox ivAlipaySelect;
    @BindView(R.id.tvAlipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat_select)
    CheckBox ivWechatSelect;
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.clAgree)
    ConstraintLayout clAgree;
    @BindView(R.id.cl_bac)
    ConstraintLayout clBac;
    /**
     * Set when initView runs and read on back press, where the stay duration in milliseconds is
     * now minus this value.
     */
    long	comeInTime = 0;

    /**
     * Only passed into the statistics events here and left false.
     */
    boolean isChargeVip = false;
    /**
     * Delivery value sent with the order; holds the electronic-certificate label unless mail is
     * chosen, when it becomes a JSON array of recipient details.
     */
    String site="电子证书";

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Taken before the entry event so the back-press duration covers the whole stay.
        comeInTime = System.currentTimeMillis();
        // 进入会员充值界面
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.COMEIN_PAGE).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).isChargeVip(isChargeVip).build());

        topVipInfoChange(RuntimeData.getInstance().getUserInfo());
        // 给价格赋值
        fillPriceData();
        // The certificate and mail boxes form a radio pair: checking one unchecks the other and
        // makes the checked box unclickable, so the user cannot clear both, while the other box
        // becomes clickable again.
        ivDianziSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ivYoujiSelect.setChecked(false);
                    ivDianziSelect.setClickable(false);
                    ivYoujiSelect.setClickable(true);
                }
            }
        });
        // Besides the radio behaviour, the address form clSite is shown only while mail is
        // checked; when checking the certificate box clears mail, this branch hides it.
        ivYoujiSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ivDianziSelect.setChecked(false);
                    ivYoujiSelect.setClickable(false);
                    ivDianziSelect.setClickable(true);
                    clSite.setVisibility(View.VISIBLE);
                }else{
                    clSite.setVisibility(View.GONE);
                }
            }
        });
        // Same radio pattern for the payment boxes; at pay time anything other than a checked
        // Alipay box goes to WeChat Pay.
        ivAlipaySelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ivWechatSelect.setChecked(false);
                    ivAlipaySelect.setClickable(false);
                    ivWechatSelect.setClickable(true);
                }
            }
        });
        ivWechatSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ivAlipaySelect.setChecked(false);
                    ivAlipaySelect.setClickable(true);
                    ivWechatSelect.setClickable(false);
                }
            }
        });

        // The saved flag is applied before the listener below is attached, so restoring it does
        // not write it back.
        if (SpConfig.getInstance().getCompanyShareArgumentConfig()) {
            ivArgumentSelect.setChecked(true);
        }
        // Every change is persisted, and the recharge button reads the stored flag rather than the
        // checkbox.
        ivArgumentSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SpConfig.getInstance().setCompanyShareArgumentConfig(b);
            }
        });
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        nickname.setText(RuntimeData.getInstance().getUserInfo().getNickname());
        // The label is prepended to the user id.
        num.setText("编号；"+ RuntimeData.getInstance().getUserInfo().getId());
        etMobile.setText(RuntimeData.getInstance().getUserInfo().getMobile()+"（仅自己可见）");
    }

    @Override
    public void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_companyshare_recharge;
    }

    private void topVipInfoChange(UserInfo userInfo) {
        // Only the share count depends on the user here, so this is also the refresh path for
        // user-change events.
        tvCompanyShareCount.setText("股份："+userInfo.getCompanyShareSum());
    }

    /**
     * 给价格赋值
     */
    private void fillPriceData() {
        // Reassigning chargeList matters because the select listener reads this field when it
        // looks up a price.
        chargeList = RuntimeData.getInstance().getCompanyShareList();
        rechargeTagAdapter = new RechargeBalanceTagAdapter(this, chargeList);
        tflCredit.setAdapter(rechargeTagAdapter);
        // With one selectable tag the selection set given to the listener holds at most one index.
        tflCredit.setMaxSelectCount(1);
        // The third entry is the default, so the list needs at least three entries or get(2)
        // throws; with prices 6, 30, 68, 128 the default amount is 68.
        mCurrentSelectIdAmount = chargeList.get(2).getPrice();
        rechargeTagAdapter.setSelectedList(2);
        tflCredit.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The loop keeps the last index in the set; if the set is empty, index 0 stays and
                // the first entry's price is used.
                int selectIndex = 0;
                for (Integer i : selectPosSet) {
                    selectIndex = i;
                }
                mCurrentSelectIdAmount = chargeList.get(selectIndex).getPrice();
            }
        });
    }


    /**
     * Only non-null user data updates the header; the event is handled on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG,"userinfo == "+event.toString());
        if (event.getUserInfo() != null) {
            topVipInfoChange(event.getUserInfo());
        }
    }


    /**
     * Handles back, opening the agreement page, starting payment and the agreement checkbox click.
     */
    @OnClick({R.id.iv_back, R.id.tv_argument, R.id.tv_vip_recharge, R.id.iv_argument_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_argument_select:
                // By the time the click arrives the checkbox has already toggled, so negating the
                // current state gives the old one; for a box that just became checked, before is
                // false and after is true.
                boolean beforeIsAgreed = !ivArgumentSelect.isChecked();
                // 变化前是同意的话，就是不同意了，取反
                boolean afterIsAgreed = !beforeIsAgreed;
                // Mirrors the checked state into the selected state and stores the same value the
                // change listener already wrote.
                ivArgumentSelect.setSelected(afterIsAgreed);
                SpConfig.getInstance().setCompanyShareArgumentConfig(afterIsAgreed);
                break;

            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.COMPANY_SHARE);
                break;
            // Payment is blocked until the stored agreement flag is true; otherwise only a toast
            // is shown.
            case R.id.tv_vip_recharge:
                if (!SpConfig.getInstance().getCompanyShareArgumentConfig()) {
                    ToastUtil.toastShortMessage("请勾选同意《助助会员充值协议》");
                } else {
                    // Reset on each click so that recipient JSON from an earlier mail attempt is
                    // not sent once the user switches back to the certificate.
                    site="电子证书";
                    if(ivYoujiSelect.isChecked()){
                        // Each of name, mobile and address must be non-empty for mail; the first
                        // empty one shows its toast and ends the click with no request sent.
                        if(StringUtil.empty(etName.getText().toString())){
                            ToastUtil.toastShortMessage("您选择了邮寄，请输入收件人姓名！");
                            return;
                        }
                        if(StringUtil.empty(etMobile.getText().toString())){
                            ToastUtil.toastShortMessage("您选择了邮寄，请输入收件人手机！");
                            return;
                        }
                        if(StringUtil.empty(etSite.getText().toString())){
                            ToastUtil.toastShortMessage("您选择了邮寄，请输入收件人地址！");
                            return;
                        }
                        List<String> transfer = new ArrayList<>();
                        transfer.add(etName.getText().toString());
                        transfer.add(etMobile.getText().toString().replace("（仅自己可见）", ""));
                        transfer.add(etSite.getText().toString());
                        // For example, name A, mobile 123 and address B give the JSON array of
                        // those three strings in that order.
                        site = JsonUtil.toJson(transfer);
                    }
                    if (ivAlipaySelect.isChecked()) {
                        // The server returns an order string, which goes straight to the Alipay
                        // SDK; success only shows a long toast.
                        HttpModelUtil.getInstance().payAlipay(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_COMPANY_SHARE,site, new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                Alipay.getInstance().pay(CompanyShareRechargeActivity.this, response, new RechargeResultListener() {
                                    @Override
                                    public void onSuccess(String resultStatus, String resultInfo) {
                                        ToastUtil.toastLongMessage("充值成功！");
                                    }

                                    @Override
                                    public void onFailure(String resultStatus) {
                                    }
                                });
                            }

                            // Shows the server message, then keeps the base class result for
                            // whether the failure counts as handled.
                            @Override
                            public boolean onFailed(int resultCode, String msg) {
                                ToastUtil.toastShortMessage(msg);

                                return super.onFailed(resultCode, msg);

                            }

                            // Reissues the request with this same callback, reading the amount and
                            // site fields at retry time, so a selection changed in the meantime is
                            // what gets sent.
                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().payAlipay(CompanyShareRechargeActivity.this.mCurrentSelectIdAmount,0d, PayForEnum.CHARGE_COMPANY_SHARE,site, this);
                            }
                        });
                    } else {
                        // WeChat Pay needs the structured PayResponse; its fields are passed in
                        // the order the WXPay helper takes them.
                        HttpModelUtil.getInstance().payWechat(mCurrentSelectIdAmount, 0d, PayForEnum.CHARGE_COMPANY_SHARE,site, new ResponseCallBack<PayResponse>() {
                            @Override
                            public void onSuccess(PayResponse data) {
                                LogUtil.d(TAG,"data == "+data.toString());
                                WXPay.getInstance().pay(CompanyShareRechargeActivity.this, data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(), new RechargeResultListener() {
                                    @Override
                                    public void onSuccess(String resultStatus, String resultInfo) {
                                        ToastUtil.toastLongMessage("充值成功！");
                                    }

                                    @Override
                                    public void onFailure(String resultStatus) {
                                    }
                                });
                            }

                            @Override
                            public boolean onFailed(int resultCode, String msg) {
                                ToastUtil.toastShortMessage(msg);

                                // As with Alipay, the toast comes first and the base class decides
                                // the return value.
                                return super.onFailed(resultCode, msg);
                            }

                            @Override
                            public void retry() {
                                // Same retry pattern as Alipay, re-reading the current amount and
                                // site.
                                HttpModelUtil.getInstance().payWechat(CompanyShareRechargeActivity.this.mCurrentSelectIdAmount,0d, PayForEnum.CHARGE_COMPANY_SHARE,site, this);
                            }
                        });
                    }
                }
                break;
        }
    }


    /**
     * When a new system config arrives, the adapter is rebuilt and the default third tag is
     * selected again, which drops any choice the user made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigChangeReceive(SystemConfigChangeEvent messageDto) {
        if (messageDto.getSystemConfigClient() != null) {
            fillPriceData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent only on the system back key; the iv_back button calls finish directly, so that path
        // sends no stop event.
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.STOP_PAGE).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
    }
}
