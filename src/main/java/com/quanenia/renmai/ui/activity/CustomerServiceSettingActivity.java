/*
 * Lets the current user, read from RuntimeData, choose which of three customer-service message
 * kinds they receive, held as a list of enum codes. onResume loads the stored setting through
 * HttpModelUtilCustomerService. updateUI turns the server's JSON list into receieveMessageList and
 * checks the matching radio buttons. onCheckedChanged adds or removes a code as the user picks Yes
 * or No in each of the three pairs. The submit button sends the list back as JSON and reapplies
 * the server's answer.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.CustomerService;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CustomerServiceReceieveMessageEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpCustomerService;
import com.quanenia.renmai.util.HttpModelUtilCustomerService;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceSettingActivity extends BaseActivity {

    @BindView(R.id.rbChargeOnlineYes)
    RadioButton rbChargeOnlineYes;
    @BindView(R.id.rbChargeOnlineNo)
    RadioButton rbChargeOnlineNo;
    @BindView(R.id.rbChargeYes)
    RadioButton rbChargeYes;
    @BindView(R.id.rbChargeNo)
    RadioButton rbChargeNo;
    @BindView(R.id.rbNoChargeOnlineYes)
    RadioButton rbNoChargeOnlineYes;
    @BindView(R.id.rbNoChargeOnlineNo)
    RadioButton rbNoChargeOnlineNo;

    /**
     * Set to the most recent record passed to updateUI.
     */
    CustomerService customerService;
    /**
     * Starts empty, is replaced when the server returns a non-empty list and emptied otherwise.
     */
    List<Integer> receieveMessageList = new ArrayList<>();

    @OnCheckedChanged({R.id.rbChargeOnlineYes, R.id.rbChargeOnlineNo, R.id.rbChargeNo,
            R.id.rbChargeYes, R.id.rbNoChargeOnlineYes, R.id.rbNoChargeOnlineNo})
    void onCheckedChanged(CompoundButton button, boolean checked) {
        // Calls for a button becoming unchecked are ignored, so the list changes only through the
        // button that became checked.
        if (!checked) return;
        // Each Yes button adds its code only if absent and each No button removes it only if
        // present, so this handler never adds a second copy of a code.
        switch (button.getId()) {
            case R.id.rbChargeOnlineYes:
                if(!receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE_ONLINE.getCode())) {
                    receieveMessageList.add(CustomerServiceReceieveMessageEnum.CHARGE_ONLINE.getCode());
                }
                break;
            case R.id.rbChargeOnlineNo:
                if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE_ONLINE.getCode())) {
                    // Boxing explicitly selects List.remove(Object); with a bare int, remove(int)
                    // would treat the code as an index, e.g. a code of 1 would drop the second
                    // element whatever it is.
                    receieveMessageList.remove(Integer.valueOf(CustomerServiceReceieveMessageEnum.CHARGE_ONLINE.getCode()));
                }
                break;
            case R.id.rbChargeYes:
                if(!receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE.getCode())) {
                    receieveMessageList.add(CustomerServiceReceieveMessageEnum.CHARGE.getCode());
                }
                break;
            case R.id.rbChargeNo:
                if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE.getCode())) {
                    receieveMessageList.remove(Integer.valueOf(CustomerServiceReceieveMessageEnum.CHARGE.getCode()));
                }
                break;
            case R.id.rbNoChargeOnlineYes:
                if(!receieveMessageList.contains(CustomerServiceReceieveMessageEnum.NO_CHARGE_ONLINE.getCode())) {
                    receieveMessageList.add(CustomerServiceReceieveMessageEnum.NO_CHARGE_ONLINE.getCode());
                }
                break;
            case R.id.rbNoChargeOnlineNo:
                if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.NO_CHARGE_ONLINE.getCode())) {
                    receieveMessageList.remove(Integer.valueOf(CustomerServiceReceieveMessageEnum.NO_CHARGE_ONLINE.getCode()));
                }
                break;
        }
    }

    /**
     * Called with the server's record after both loading and submitting; it replaces the whole
     * local list, discarding any choices not yet submitted.
     */
    private void updateUI(CustomerService customerService) {
        this.customerService = customerService;
        // When StringUtil.empty reports the server list empty, the current list is replaced by an
        // empty one.
        if(!StringUtil.empty(customerService.getMessageList())) {
            receieveMessageList = JsonUtil.fromJsonToListInterge(customerService.getMessageList());
        } else {
            receieveMessageList = new ArrayList<>();
        }
        // Each pair ends with one button checked to match the list. setChecked may fire
        // onCheckedChanged, but the chosen button already agrees with the list, so its contains
        // checks change nothing. E.g. a list holding only the CHARGE code checks rbChargeYes
        // (already present, no add) and rbChargeOnlineNo and rbNoChargeOnlineNo (absent, no
        // removal).
        if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.NO_CHARGE_ONLINE.getCode())) {
            rbNoChargeOnlineYes.setChecked(true);
        } else {
            rbNoChargeOnlineNo.setChecked(true);
        }

        if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE_ONLINE.getCode())) {
            rbChargeOnlineYes.setChecked(true);
        } else {
            rbChargeOnlineNo.setChecked(true);
        }
        if(receieveMessageList.contains(CustomerServiceReceieveMessageEnum.CHARGE.getCode())) {
            rbChargeYes.setChecked(true);
        } else {
            rbChargeNo.setChecked(true);
        }

    }

    @OnClick({R.id.btn_back, R.id.tvSubmit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tvSubmit:
                // Sends the current user's id with the list serialized as JSON; the list is read
                // at click time, so toggles made after the tap are not in this request.
                HttpModelUtilCustomerService.getInstance().updateReceieveMessage(RuntimeData.getInstance().getUserInfo().getId(),
                        JsonUtil.toJson(receieveMessageList),
                        new ResponseCallBack<RpCustomerService>() {
                            @Override
                            public void onSuccess(RpCustomerService obj) {
                                ToastUtil.toastLongMessage(obj.getMsg());
                                // The record returned by the server then replaces the local list
                                // and radio state.
                                updateUI(obj.getData().getCustomerService());
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // After showing the message, the base callback decides the
                                // returned flag.
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // The list is serialized again on retry, so it carries any changes
                                // made since the first attempt; passing this reuses the same
                                // callback for the new request.
                                HttpModelUtilCustomerService.getInstance().updateReceieveMessage(RuntimeData.getInstance().getUserInfo().getId(),
                                        JsonUtil.toJson(receieveMessageList),
                                        this);
                            }
                        });
                break;
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_customer_service_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the saved setting for the current user and applies it via updateUI; on failure only
     * a toast is shown and the list and buttons keep their current state.
     */
    private void loadData() {
        HttpModelUtilCustomerService.getInstance().getCustomerService(RuntimeData.getInstance().getUserInfo().getId(), new ResponseCallBack<RpCustomerService>() {
            @Override
            public void onSuccess(RpCustomerService obj) {
                updateUI(obj.getData().getCustomerService());
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastLongMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                HttpModelUtilCustomerService.getInstance().getCustomerService(RuntimeData.getInstance().getUserInfo().getId(), this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the screen shows the server's setting each time it
        // returns to the foreground, overwriting any selection that was not submitted.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void initData() {

    }
}
