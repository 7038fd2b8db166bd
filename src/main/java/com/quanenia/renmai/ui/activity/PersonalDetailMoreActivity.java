/*
 * Shows the "more" options for another user's profile: back, share, block and report. initData
 * reads the user id and avatar URL from the starting intent, and the click handler uses both.
 * Blocking and reporting first need InterceptUtil.LoginIntercept(true) to return true. Blocking
 * also needs a confirm in a two-button dialog before the presenter is asked to add the user to the
 * blacklist. The presenter answers through addBlackListSuccess or onApiFailure, and each answer is
 * shown as a short toast.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.ActivityPersonalDeatilMoreContract;
import com.quanenia.renmai.presenter.ActivityPersonalDetailMorePresenter;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.util.InterceptUtil;

public class PersonalDetailMoreActivity extends BaseActivity<ActivityPersonalDetailMorePresenter>
        implements ActivityPersonalDeatilMoreContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Boxed from the extra; it is 0 when the intent carries no "userId" extra.
     */
    private Long userId;
    /**
     * Empty string when no "avatorUrl" extra is set; it is passed to the share board unchanged.
     */
    private String avator;

    @Override
    public void initData() {
        userId = getIntent().getExtras().getLong("userId", 0);
        avator = getIntent().getExtras().getString("avatorUrl", "");
    }

    @Override
    public void initView() {
        tvTopTitle.setText("更多");
    }

    @Override
    public void addBlackListSuccess(String msg) {
        ToastUtil.toastShortMessage("已拉黑，可以设置—黑名单中左滑移出！");
    }

    @Override
    public void onApiFailure(int errorCode, String message) {
        // Shows the text that came with the failure.
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal_detail_more;
    }

    @OnClick({R.id.iv_back, R.id.cl_blocked, R.id.cl_report, R.id.cl_share_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_share_info:
                // The id becomes text by concatenation: for example, 12345 becomes "12345", and a
                // missing extra gives "0".
                ShareUtil.showShareUserDetailBoard(this,
                        RuntimeData.getInstance().getSystemConfigClient().getShareEntry(),
                        userId + "", avator, null);
                break;
            case R.id.cl_blocked:
                if (InterceptUtil.LoginIntercept(true)) {
                    // The dialog is created only after the login check passes, so a user who fails
                    // it never sees the prompt.
                    CommonDialogUtil.createTwoBtnConfirmDialog(this, "加入黑名单后将收不到对方的消息，确定将对方加入黑名单吗？", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // Runs only after the user confirms. The result comes back through
                            // addBlackListSuccess or onApiFailure.
                            mPresenter.addBlackList(userId);
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
                break;
            case R.id.cl_report:
                if (InterceptUtil.LoginIntercept(true)) {
                    // Passes the id as a primitive long under the key "userId".
                    MeetUtils.startActivity(ReportActivity.class, "userId", userId.longValue());
                }
                break;
        }
    }
}
