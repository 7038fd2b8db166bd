/*
 * Settings screen that shows the app version, cache size, message and location-privacy switches,
 * and Alipay and WeChat binding status, and turns taps into presenter requests or screen launches.
 * It reads most state from RuntimeData's cached user and system config. Presenter results come
 * back through the ActivityMineSettingContract.View callbacks at the bottom; these push the
 * returned user to UserInfoHandleUtil.OnUserInfoFresh and update the matching views. Logging out
 * and a successful account cancellation both end in logout(), which clears the session and closes
 * the screen.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.AutoContent;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CacheUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.ActivityMineSettingContract;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.net.util.ApiHeaderInfoUtil;
import com.quanenia.renmai.net.util.DownloadUtil;
import com.quanenia.renmai.presenter.ActivityMineSettingPresenter;
import com.quanenia.renmai.sdk.umeng.fastlogin.AlipayAuthResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginUtil;
import com.quanenia.renmai.sdk.umeng.fastlogin.WxUserInfo;
import com.quanenia.renmai.util.AccountDestoryDialog;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.ToWebViewActivityUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class MineSettingActivity extends BaseActivity<ActivityMineSettingPresenter> implements ActivityMineSettingContract.View{
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.iv_message_switch)
    ImageView ivMessageSwitch;
    @BindView(R.id.ivLocationPrivate)
    ImageView ivLocationPrivate;
    @BindView(R.id.iv_bind_alipay)
    ImageView ivBindAlipay;
    @BindView(R.id.tv_bind_alipay_status)
    TextView tvBindAlipayStatus;
    @BindView(R.id.iv_bind_wechat)
    ImageView ivBindWechat;
    @BindView(R.id.tv_bind_wechat_status)
    TextView tvBindWechatStatus;
    @BindView(R.id.cl_account_destroy)
    ConstraintLayout clAccountDestroy;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.cl_account_manager)
    ConstraintLayout clAccountManager;
    /**
     * Filled in initData with the content string of each AutoContent entry, in the same order as
     * autoContentBean.
     */
    private List<String> autoContent = new ArrayList<>();
    private List<AutoContent> autoContentBean;
    /**
     * Snapshot taken in initData; initView reads the switch states from it, while the click
     * handlers read RuntimeData's user directly.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so nothing before it may touch them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        userInfo = RuntimeData.getInstance().getUserInfo();
        autoContentBean = RuntimeData.getInstance().getAutoContent();
        for (AutoContent autoContent : autoContentBean) {
            this.autoContent.add(autoContent.getContent());
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The account-manager row starts hidden. It is shown only for a logged-in user whose
        // customer-service flag is 1 or whose id is below the configured max customer-service id.
        // For example, with a max of 100, a user with id 42 sees the row.
        clAccountManager.setVisibility(View.GONE);
        // A false result hides the logout button and leaves the binding labels and account-manager
        // row untouched.
        if (InterceptUtil.LoginIntercept(false)) {
            logout.setVisibility(View.VISIBLE);
            freshAccountBindStatus(RuntimeData.getInstance().getUserInfo());
            if(RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1 || RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()){
                clAccountManager.setVisibility(View.VISIBLE);
            }
        } else {
            logout.setVisibility(View.GONE);
        }
        // The cache size covers the challenge download path; the clear-cache handler repeats this
        // call to refresh the label.
        tvClearCache.setText(CacheUtil.getTotalCacheSize(this, DownloadUtil.PATH_CHALLENGE_DOWNLOAD));
        // Without a cached user, both switches keep their default unselected state.
        if (null != userInfo) {
            // Only the value 1 counts as on; any other value shows the switch off.
            ivMessageSwitch.setSelected(userInfo.getSmsNotificationSwitch() == 1);
            ivLocationPrivate.setSelected(userInfo.getLocationPrivateSwitch() == 1);
        }
        tvCurrentVersion.setText("当前版本V " + ApiHeaderInfoUtil.appVersionName(this));
    }

    /**
     * With null, both labels reset to "未绑定". Otherwise a label changes only when that account is
     * bound and keeps its previous text if not. The bound check uses the argument, but the
     * nickname is read from RuntimeData's current user; an empty nickname shows "已绑定".
     */
    private void freshAccountBindStatus(UserInfo notNullUserInfo) {
        if(notNullUserInfo == null){
            tvBindAlipayStatus.setText("未绑定");
            tvBindWechatStatus.setText("未绑定");
            return;
        }
        if(notNullUserInfo.getAlipayBind() !=null && notNullUserInfo.getAlipayBind().getIsBind() == YesOrNoEnum.YES.getTypeCode()){
            String nickNameAp = RuntimeData.getInstance().getUserInfo().getAlipayBind().getNickName();
            tvBindAlipayStatus.setText(StringUtil.empty(nickNameAp) ? "已绑定": nickNameAp);
        }
        if(notNullUserInfo.getWechatBind() !=null && notNullUserInfo.getWechatBind().getIsBind() == YesOrNoEnum.YES.getTypeCode()){
            String nickName = RuntimeData.getInstance().getUserInfo().getWechatBind().getNickName();
            tvBindWechatStatus.setText(StringUtil.empty(nickName) ? "已绑定": nickName);
        }
    }

    /**
     * Dispatches on the view id; an id that matches no case does nothing.
     */
    @OnClick({2131296565, 2131296566, 2131297881, 2131297884, 2131297155, 2131297018, 2131296577, 2131296568, 2131296988, 2131297901, 2131296560, 2131296573, 2131298037, 2131296561, 2131296562})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.cl_message_switch:
                //站内信开关
                if(!InterceptUtil.LoginIntercept(true)){
                    break;
                }
                // Sends the opposite of the current flag as a string. A current value of 1 sends
                // "0", and any other value sends "1". The updated user comes back in
                // onEditSmsNotificationSuccess.
                mPresenter.editUserInfo("smsNotificationSwitch", RuntimeData.getInstance().getUserInfo().getSmsNotificationSwitch() == 1?"0":"1");
                break;

            case R.id.cl_blocked_list:
                if(!InterceptUtil.LoginIntercept(true)){
                    break;
                }
                MeetUtils.startActivity(MineBlockedListActivity.class);
                break;
            case R.id.ivLocationPrivate:
                if(!InterceptUtil.LoginIntercept(true)){
                    break;
                }
                // Same toggle rule for location privacy; the result arrives in
                // onEditAutoHelloSuccess, which updates ivLocationPrivate.
                mPresenter.editUserInfo("locationPrivateSwitch", RuntimeData.getInstance().getUserInfo().getLocationPrivateSwitch() == 1?"0":"1");
                break;
            case R.id.cl_bind_alipay:
                if(InterceptUtil.LoginIntercept(true)){
                    // Users whose id is below the max customer-service id are refused binding. For
                    // example, with a max of 100, id 42 gets the "不支持的操作！" toast.
                    if(RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() > RuntimeData.getInstance().getUserInfo().getId()) {
                        ToastUtil.toastShortMessage("不支持的操作！");
                        break;
                    }
                    if (RuntimeData.getInstance().getUserInfo().getAlipayBind() == null
                            || RuntimeData.getInstance().getUserInfo().getAlipayBind()
                            .getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                        // Binding proceeds only when there is no Alipay record or its flag is NO;
                        // the flow continues in onAuthInfoSuccess once the presenter returns the
                        // auth string.
                        mPresenter.getAlipayAuthInfo();
                    } else {
                        ToastUtil.toastShortMessage("您已经绑定过支付宝，无需再次绑定！");
                    }
                }
                break;
            case R.id.cl_bind_wechat:
                if(InterceptUtil.LoginIntercept(true)){
                    if(RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() > RuntimeData.getInstance().getUserInfo().getId()) {
                        ToastUtil.toastShortMessage("不支持的操作！");
                        break;
                    }
                    if (RuntimeData.getInstance().getUserInfo().getWechatBind() == null
                            || RuntimeData.getInstance().getUserInfo().getWechatBind()
                            .getIsBind() == YesOrNoEnum.NO.getTypeCode()) {
                        // On success, the WeChat profile fields go to loginByWechat; cancel and
                        // error are only logged, so the labels stay as they were.
                        FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>() {

                            @Override
                            public void onSuccess(WxUserInfo result) {
                                LogUtil.d("微信授权结果onSuccess", result.toString());
                                mPresenter.loginByWechat(result.getOpenid(), result.getNickname(),
                                        result.getGender(), result.getProvince(), result.getCountry(),
                                        result.getHeadimgurl(), result.getUnionid());
                            }

                            @Override
                            public void onCancel() {
                                LogUtil.d("微信授权结果onCancel", "onCancel");
                            }

                            @Override
                            public void onError(Throwable error) {
                                LogUtil.d("微信授权结果onError", error.toString());
                            }
                        });
                    } else {
                        ToastUtil.toastShortMessage("您已经绑定过微信，无需再次绑定！");
                    }
                }
                break;
            case R.id.cl_current_version:
                mPresenter.checkUpdate();
                break;
            case R.id.tv_clear_cache:
                // Clears the cache first, then recomputes the size so the label reflects what
                // remains.
                CacheUtil.clearAllCache(this,DownloadUtil.PATH_CHALLENGE_DOWNLOAD);
                ToastUtil.toastShortMessage("清理成功");
                tvClearCache.setText(CacheUtil.getTotalCacheSize(this, DownloadUtil.PATH_CHALLENGE_DOWNLOAD));
                break;
            case R.id.cl_account_destroy:
                // Unlike the other guarded cases, this one passes false and shows its own
                // not-logged-in toast.
                if(!InterceptUtil.LoginIntercept(false)){
                    ToastUtil.toastShortMessage("您尚未登录！");
                    break;
                }
                {
                    CommonDialogUtil.createTwoBtnConfirmDialog(this, "温馨提示", "您确认要注销吗？可能其中一些服务和人脉会对您起到帮助的作用\n还可以把自已的商品，信息，技能，人脉发布赚钱哟", "确定注销", "再考虑一下", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            finish();
                        }

                        @Override
                        public void onCancleBtnClick() {
                            // The reason dialog is shown on RuntimeData's top activity. Picking a
                            // reason calls unSubscribeAccount without passing the reason, and
                            // success arrives in unsubscribeAccountSuccess.
                            AccountDestoryDialog.createSettingDialog(RuntimeData.getInstance().getTopActivity(), new AccountDestoryDialog.OnSelectDestoryReason() {
                                @Override
                                public void onSelect(String reason) {
                                    mPresenter.unSubscribeAccount();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.cl_about_mine:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.ABOUT_US);
                break;
            case R.id.cl_account_manager:
                // Repeats the visibility test from initView, so the row only acts for users who
                // met it.
                if(RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1 || RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()){
                    MeetUtils.startActivity(MineAccountManagerActivity.class);
                }else{
                    ToastUtil.toastShortMessage("您不在内测受邀用户名单，敬请期待！");
                }
                break;
        }
    }

    /**
     * Clears the session, hides the logout button and resets both binding labels to "未绑定" before
     * closing the screen.
     */
    private void logout() {
        UserInfoHandleUtil.logout();
        logout.setVisibility(View.GONE);
        freshAccountBindStatus(null);
        finish();
    }

    @Override
    public void onApiFailed(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onAuthInfoSuccess(String authInfo) {
        // Runs the Alipay SDK call on the network IO executor instead of the calling thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult result = FastLoginUtil.AlipayLogin(MineSettingActivity.this,
                        authInfo);
                // Both the status "9000" and the code "200" must match. Any other pair, including
                // nulls, shows the failure toast.
                if("9000".equals(result.getResultStatus()) && "200".equals(result.getResultCode())){
                    mPresenter.loginByAlipay(result.getAuthCode(), result.getAlipayOpenId(),
                            result.getMemo());
                } else {
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Refreshes the shared user first, then redraws the binding labels from the returned user.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        freshAccountBindStatus(userInfo);
    }

    @Override
    public void onEditSmsNotificationSuccess(UserInfo userInfo) {
        // Reflects the server-returned flag rather than the value that was sent.
        ivMessageSwitch.setSelected(userInfo.getSmsNotificationSwitch() == 1);
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void onEditAutoHelloSuccess(UserInfo userInfo) {
        // Updates the location-privacy switch from the returned user.
        ivLocationPrivate.setSelected(userInfo.getLocationPrivateSwitch() == 1);
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void onEditAutoHelloContentSuccess(UserInfo userInfo) {
        // Only refreshes the shared user; no view on this screen changes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
    }

    @Override
    public void unsubscribeAccountSuccess() {
        // Account cancellation reuses logout, so the session is cleared and the screen closes.
        logout();
    }
}
