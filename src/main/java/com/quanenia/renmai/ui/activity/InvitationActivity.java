/*
 * Shows the current user's invitation figures and actions without a presenter. onResume fetches
 * the code, the invite count and the commission from HttpModelUtil each time the page comes to the
 * front. The click handler sends an entered code for exchange, opens the share board, or opens the
 * level-1, level-2 and record lists.
 */
package com.quanenia.renmai.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.InvitationCommissionInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.util.HttpModelUtil;

/**
 * 分享赚钱（“分享赚钱”菜单和红包弹窗的“分享”进入）：我的邀请码、已邀请人数和累计佣金（每次回到页面刷新），
 * 填写好友的邀请码兑换，分享邀请链接，查看一级/二级盟友和邀请记录。
 */
public class InvitationActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_invitation_count)
    TextView tvInvitationCount;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected boolean useMVP() {
        // No presenter is created, and every request goes straight through HttpModelUtil.
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("分享赚钱");
        // The tips text from the client system config is HTML, so it is rendered with
        // Html.fromHtml.
        tvTips.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getInvitationIntroductTips()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the figures refresh whenever the page is shown again. retry
        // repeats the same request with this same callback.
        HttpModelUtil.getInstance().loadInvitationCommission(new ResponseCallBack<InvitationCommissionInfo>() {
            @Override
            public void onSuccess(InvitationCommissionInfo data) {
                tvInvitationCode.setText(data.getInvitationCode());
                tvInvitationCount.setText(String.valueOf(data.getInvitationCount()));
                tvCommission.setText(String.valueOf(data.getCommission()));
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loadInvitationCommission(this);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange, R.id.tv_share, R.id.tv_level1, R.id.tv_level2, R.id.tv_invite_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                // The entered code is trimmed before it is sent. On success the server's message
                // is shown and the field is cleared.
                HttpModelUtil.getInstance().invitationExchange(etCode.getText().toString().trim(), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtil.toastShortMessage(msg);
                        etCode.setText("");
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        ToastUtil.toastShortMessage(msg);
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        // Retry reads the field again, so it sends whatever the field holds at
                        // that moment.
                        HttpModelUtil.getInstance().invitationExchange(etCode.getText().toString().trim(), this);
                    }
                });
                break;
            case R.id.tv_share:
                // The share board gets the share entry from system config, the user's own
                // invitation code and the user id as a string. The last argument is null.
                ShareUtil.showShareInvitationBoard(this, RuntimeData.getInstance().getSystemConfig().getShareEntry(),
                        RuntimeData.getInstance().getUserInfo().getInvitationCode(), String.valueOf(RuntimeData.getInstance().getUserInfo().getId()), null);
                break;
            case R.id.tv_level1:
                // Both levels open the same list page and differ only in the level extra, 1 or 2.
                MeetUtils.startActivity(InvitationUserListActivity.class, "level", 1);
                break;
            case R.id.tv_level2:
                MeetUtils.startActivity(InvitationUserListActivity.class, "level", 2);
                break;
            case R.id.tv_invite_record:
                // The record page gets the current user's id as a long.
                MeetUtils.startActivity(InviteRecordActivity.class, "userId", RuntimeData.getInstance().getUserInfo().getId().longValue());
                break;
        }
    }
}
