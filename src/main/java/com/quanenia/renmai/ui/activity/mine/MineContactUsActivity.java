/*
 * Loads the support settings once and fills phone, WeChat and service hours from them, and shows
 * the support chat's unread count from RxBus. config stays null until contactUsConfig succeeds
 * with code 0, and every click target but back checks it first, so taps before then do nothing.
 * onResume hides the badge and asks for a recount, and onContactUsUnreadCount draws any result on
 * the main thread. The request's subscription is held in mDisposables and cleared in onDestroy.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.CopyUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.util.UnreadContactUsMessageUtil;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpContactUsConfig;
import com.quanenia.renmai.util.ToChatActivityUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 联系客服：在线客服（IM 客服账号的聊天，带未读数，RxBus 1412）、客服电话、客服微信、服务时间，取自 contactUsConfig
 */
public class MineContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;

    /**
     * Last good settings from the server; null while loading or after a failed load.
     */
    private RpContactUsConfig.ResponseData config;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_contact_us;
    }

    @Override
    public void initView() {
        // The request starts once per view setup, not on each resume.
        RetrofitManager.getInstance().getServer().contactUsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpContactUsConfig>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(RpContactUsConfig value) {
                        // A non-zero code keeps config null, so the phone, WeChat and online
                        // service rows stay inactive.
                        if (value.getCode() != 0) {
                            ToastUtil.toastShortMessage(value.getMsg());
                            return;
                        }
                        config = value.getData();
                        // Each value goes through a format string, so the labels carry their fixed
                        // text around the server value.
                        tvPhone.setText(getString(R.string.contact_us_phone, config.getServicePhone()));
                        tvWechat.setText(getString(R.string.contact_us_wechat, config.getServiceWechat()));
                        tvServiceTime.setText(getString(R.string.contact_us_time, config.getServiceTime()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage(getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 只有未读不为 0 时才会收到 1412，所以先清掉，再重新统计
        tvUnread.setVisibility(View.GONE);
        // Asks for a recount with a start value of 0; any positive result comes back through
        // onContactUsUnreadCount.
        UnreadContactUsMessageUtil.freshUnreadCount(0);
    }

    @Subscribe(code = Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, threadMode = ThreadMode.MAIN)
    public void onContactUsUnreadCount(Integer count) {
        tvUnread.setText(String.valueOf(count));
        // A count of 0 or less hides the badge; its text is still set.
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Disposes the settings request if it is still running.
        mDisposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_online_service, R.id.tv_phone, R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_online_service:
                // Needs both a loaded config and a non-empty service account before opening the
                // chat.
                if (config != null && !StringUtil.empty(config.getCustomerServiceAccount())) {
                    ToChatActivityUtil.goWithInfo(this, config.getCustomerServiceAccount(), getString(R.string.contact_us_online), "");
                }
                break;
            case R.id.tv_phone:
                if (config != null && !StringUtil.empty(config.getServicePhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getServicePhone())));
                }
                break;
            case R.id.tv_wechat:
                if (config != null && !StringUtil.empty(config.getServiceWechat())) {
                    // Copies the WeChat id so the user can paste it; the toast confirms the copy.
                    CopyUtils.copyToClipboard(config.getServiceWechat());
                    ToastUtil.toastShortMessage(getString(R.string.contact_us_copied));
                }
                break;
        }
    }
}
