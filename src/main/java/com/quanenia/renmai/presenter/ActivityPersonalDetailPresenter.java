/*
 * Presenter for a user's detail page. It fetches the user's public profile, reads the follow
 * status, records a visit, and adds or removes a follow, all through the HttpModelUtil singleton.
 * Each callback captures userId and any type, so retry() resends the same request. While mRootView
 * is set, results go to matching view methods and failures go to onApiFailure. The one-argument
 * addAttention is the exception: it reports nothing to the view.
 */
package com.quanenia.renmai.presenter;

import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.contract.ActivityPersonalDetailContract;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityPersonalDetailPresenter extends BasePresenter<BaseModel, ActivityPersonalDetailContract.View> {

    public void getOpenUserInfo(final long userId) {
        // The profile data is handed to getOpenUserInfoSuccess as received, and retry asks for the
        // same userId.
        HttpModelUtil.getInstance().getUserOpenInfo(userId, new ResponseCallBack<RpOpenUserInfo.ResponseData>() {
            @Override
            public void onSuccess(RpOpenUserInfo.ResponseData data) {
                if (mRootView != null) mRootView.getOpenUserInfoSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUserOpenInfo(userId, this);
            }
        });
    }

    //关注状态
    public void getAttentionStatus(final long userId) {
        // The status lookup is always made with AttentionTypeEnum.NO. The Integer result reaches
        // the view as received, so a null would be passed through.
        HttpModelUtil.getInstance().attentionStatus(userId, AttentionTypeEnum.NO, new ResponseCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (mRootView != null) mRootView.getAttentionStatusSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().attentionStatus(userId, AttentionTypeEnum.NO, this);
            }
        });
    }

    /**
     * 访问记录（看过我）：onlyVisit 为 YES，与首页 attentionMeTop3(YES) 读取的是同一类记录。
     * 静默提交，不回调页面（addAttentionSuccess 会切换关注按钮）。
     */
    public void addAttention(final long userId) {
        // This overload fixes the second argument to YesOrNoEnum.YES's type code; the two-argument
        // overload below takes that value from the caller.
        HttpModelUtil.getInstance().addAttention(userId, YesOrNoEnum.YES.getTypeCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            // Failure is also kept from the view; only the base onFailed runs.
            @Override
            public boolean onFailed(int code, String errorString) {
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addAttention(userId, YesOrNoEnum.YES.getTypeCode(), this);
            }
        });
    }

    /**
     * Unlike the one-argument overload, this form passes type through as given and reports success
     * to addAttentionSuccess.
     */
    public void addAttention(final long userId, final int type) {
        HttpModelUtil.getInstance().addAttention(userId, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.addAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addAttention(userId, type, this);
            }
        });
    }

    /**
     * Mirror of addAttention(userId, type): it takes the same argument pair and reports the
     * outcome to cancelAttentionSuccess or onApiFailure.
     */
    public void cancelAttention(final long userId, final int type) {
        HttpModelUtil.getInstance().cancelAttention(userId, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null) mRootView.cancelAttentionSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                if (mRootView != null) mRootView.onApiFailure(code, errorString);
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().cancelAttention(userId, type, this);
            }
        });
    }
}
