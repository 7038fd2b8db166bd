/*
 * Shows two identical sign-up forms for agents, each with name, mobile and region fields and its
 * own submit button. The mobile fields are prefilled from the stored user info, and both headers
 * show the current sign-up count in red. Each submit checks its own three fields and sends them
 * through HttpModelUtil.agentUser. On success it toasts the server message and closes the screen;
 * on failure it toasts the error.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.util.HttpModelUtil;

public class AgentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvAgentCount)
    TextView tvAgentCount;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etLocation)
    EditText etLocation;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvAgentCount1)
    TextView tvAgentCount1;
    @BindView(R.id.etNickname1)
    EditText etNickname1;
    @BindView(R.id.etMobile1)
    EditText etMobile1;
    @BindView(R.id.etLocation1)
    EditText etLocation1;
    @BindView(R.id.tvSubmit1)
    TextView tvSubmit1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // AgentActivity_ViewBinding; the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_agent;
    }

    @Override
    public void initView() {
        // Only the mobile fields are prefilled; the name and region fields start empty.
        etMobile.setText(RuntimeData.getInstance().getUserInfo().getMobile());
        etMobile1.setText(RuntimeData.getInstance().getUserInfo().getMobile());
        // Html.fromHtml turns the font tag into styled text, so only the count is red: with a
        // count of 25, '目前已经有<font color='red'>25</font>人参加报名' shows 25 in red.
        tvAgentCount.setText(Html.fromHtml("目前已经有<font color='red'>" + RuntimeData.getInstance().getSystemConfigClient().getAgentUserCount() + "</font>人参加报名"));
        tvAgentCount1.setText(Html.fromHtml("目前已经有<font color='red'>" + RuntimeData.getInstance().getSystemConfigClient().getAgentUserCount() + "</font>人参加报名"));
    }

    @Override
    public void initData() {

    }


    /**
     * One handler serves the back arrow and both submit buttons, dispatched on view id.
     */
    @OnClick({R.id.iv_back, R.id.tvSubmit, R.id.tvSubmit1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSubmit:
                // Checks run on trimmed text, so input of only spaces is rejected; the request
                // itself sends the text as typed.
                if (StringUtil.empty(etNickname.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("姓名不能为空！");
                    return;
                }
                if (StringUtil.empty(etMobile.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("电话不能为空！");
                    return;
                }
                if (StringUtil.empty(etLocation.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("地区不能为空！");
                    return;
                }
                // Success toasts the server's message and closes the screen; failure toasts the
                // error and leaves the form open for another try.
                HttpModelUtil.getInstance().agentUser(etNickname.getText().toString(), etMobile.getText().toString(), etLocation.getText().toString(), new ResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.toastLongMessage(response.getMsg());
                        finish();
                    }

                    @Override
                    public boolean onFailed(int code, String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        // Returns whatever the base callback decides, so its handling of the
                        // failure still applies after the toast.
                        return super.onFailed(code, errorMsg);
                    }

                    @Override
                    public void retry() {
                        // Re-reads the fields at retry time, so edits made since the first submit
                        // are sent, and passes this same callback so its toasts and finish apply
                        // again.
                        HttpModelUtil.getInstance().agentUser(etNickname.getText().toString(), etMobile.getText().toString(), etLocation.getText().toString(), this);
                    }
                });
                break;
            // Same steps as the first form, but it reads and sends only the fields suffixed 1.
            case R.id.tvSubmit1:
                if (StringUtil.empty(etNickname1.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("姓名不能为空！");
                    return;
                }
                if (StringUtil.empty(etMobile1.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("电话不能为空！");
                    return;
                }
                if (StringUtil.empty(etLocation1.getText().toString().trim())) {
                    ToastUtil.toastLongMessage("地区不能为空！");
                    return;
                }
                HttpModelUtil.getInstance().agentUser(etNickname1.getText().toString(), etMobile1.getText().toString(), etLocation1.getText().toString(), new ResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.toastLongMessage(response.getMsg());
                        finish();
                    }

                    @Override
                    public boolean onFailed(int code, String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                        return super.onFailed(code, errorMsg);
                    }

                    @Override
                    public void retry() {
                        // Like the first form's retry, this reads the current values of the second
                        // form's fields.
                        HttpModelUtil.getInstance().agentUser(etNickname1.getText().toString(), etMobile1.getText().toString(), etLocation1.getText().toString(), this);
                    }
                });
                break;
        }
    }
}
