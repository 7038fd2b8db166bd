/*
 * Presenter for the settings screen. Each public method starts one network request and hands the
 * result to the view. Most requests go through the HttpModelUtil singleton; account removal goes
 * through the screen's own mModel. Every request gets an anonymous ResponseCallBack that captures
 * the method's final arguments, so retry() can resend the identical request and reuse the same
 * callback object. Results reach the view only when mRootView is non-null. Failures go to
 * onApiFailed first, and then the base callback's onFailed runs and its boolean is returned
 * unchanged.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.bean.AppVersion;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityMineSettingContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityMineSettingModel;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityMineSettingPresenter extends BasePresenter<ActivityMineSettingModel, ActivityMineSettingContract.View> {

    /**
     * 修改一项资料；按字段把结果交给对应的回调
     */
    public void editUserInfo(final String field, final String value) {
        // field is used twice: it is sent to the server, and it is read again in onSuccess to
        // choose which view callback receives the returned UserInfo. value is only sent.
        HttpModelUtil.getInstance().editUserInfo(field, value, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // When no view is set, the response is dropped; without this check the view calls
                // below would throw NullPointerException.
                if (mRootView == null) return;
                // equals is called on the literal, so a null field does not throw; it falls
                // through to the last branch.
                if ("smsNotificationSwitch".equals(field)) {
                    mRootView.onEditSmsNotificationSuccess(data);
                } else if ("locationPrivateSwitch".equals(field)) {
                    // The locationPrivateSwitch field is reported through onEditAutoHelloSuccess,
                    // not through a callback named after location.
                    mRootView.onEditAutoHelloSuccess(data);
                } else {
                    // Every remaining field ends here, including null: any field other than the
                    // two literals above produces onEditAutoHelloContentSuccess.
                    mRootView.onEditAutoHelloContentSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                // The view is told first, then the base implementation runs and its boolean is
                // passed back unchanged to whoever invoked onFailed.
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // Passing this reuses the current callback, so a retried edit dispatches on the
                // same captured field and can itself be retried again.
                HttpModelUtil.getInstance().editUserInfo(field, value, this);
            }
        });
    }

    public void getAlipayAuthInfo() {
        // The result goes to onAuthInfoSuccess as a raw String; this presenter does not parse or
        // check it.
        HttpModelUtil.getInstance().getAlipayAuthInfo(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.onAuthInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getAlipayAuthInfo(this);
            }
        });
    }

    /**
     * 绑定微信，参数依次为 loginByWechat 的字段 openid、nickname、gender、province、country、headimgurl、unionid
     */
    public void loginByWechat(final String openid, final String nickname, final String gender, final String province,
                              final String country, final String headimgurl, final String unionid) {
        // All seven WeChat values are captured, so retry sends them again in the same positional
        // order.
        HttpModelUtil.getInstance().loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onLoginSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
            }
        });
    }

    /**
     * 绑定支付宝（在工作线程调用）
     */
    public void loginByAlipay(final String authCode, final String alipayOpenId, final String memo) {
        // Shares onLoginSuccess with the WeChat binding, so the view cannot tell from the callback
        // alone which provider succeeded.
        HttpModelUtil.getInstance().loginByAlipay(authCode, alipayOpenId, memo, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) mRootView.onLoginSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loginByAlipay(authCode, alipayOpenId, memo, this);
            }
        });
    }

    /**
     * 检查更新：有新版本时弹出更新框（已是最新版本时服务器不返回版本信息）
     */
    public void checkUpdate() {
        HttpModelUtil.getInstance().checkUpdate(new ResponseCallBack<AppVersion>() {
            @Override
            public void onSuccess(AppVersion data) {
                // Unlike the other callbacks, this one does not check mRootView. It builds the
                // dialog on whatever RuntimeData reports as the top activity, so it runs even when
                // mRootView is null.
                DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkUpdate(this);
            }
        });
    }

    /**
     * 注销账号
     */
    public void unSubscribeAccount() {
        // Goes through mModel rather than HttpModelUtil, and mModel is dereferenced without a
        // check, so calling this before a model is set throws NullPointerException.
        mModel.unSubscribeAccount(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.unsubscribeAccountSuccess();
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailed(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                // A null model makes retry do nothing instead of throwing; the original call above
                // has no such guard.
                if (mModel != null) mModel.unSubscribeAccount(this);
            }
        });
    }
}
