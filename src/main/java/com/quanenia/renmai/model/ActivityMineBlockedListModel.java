/*
 * Blacklist model with two requests: listing one page of blocked users, and removing one user.
 * Both run on the io scheduler and deliver on the main thread. Response code 0 counts as success,
 * any other code goes to onFailed with the server's code and message, and a transport error
 * becomes -1 with the generic message.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserBlacklist;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityMineBlockedListContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpBlackList;
import com.quanenia.renmai.net.http.responsebean.RpOperateBlackList;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 黑名单 ActivityMineBlockedList Model
 **/
public class ActivityMineBlockedListModel extends BaseModel implements ActivityMineBlockedListContract.Model {

    @Override
    public void myBlackList(int pageIndex, ResponseCallBack<List<UserBlacklist>> callBack) {
        // pageIndex selects the page of blocked users; the server chooses the page size.
        RetrofitManager.getInstance().getServer().myBlackList(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpBlackList value) {
                        if (value.getCode() == 0) {
                            // data.blackList is handed to the callback as is for this page.
                            callBack.onSuccess(value.getData().getBlackList());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 is not TOKEN_INVALID, so a transport failure is reported without a
                        // token refresh.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 移出黑名单，成功时回调服务器的提示信息
     */
    @Override
    public void removeBlackList(Long targetId, ResponseCallBack<String> callBack) {
        // Removes targetId from the current user's blacklist.
        RetrofitManager.getInstance().getServer().removeBlackList(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpOperateBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpOperateBlackList value) {
                        if (value.getCode() == 0) {
                            // Success delivers the top-level msg rather than any data object, so
                            // the caller shows the server's text directly.
                            callBack.onSuccess(value.getMsg());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same -1 mapping, so a network failure never triggers the token retry.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
