/*
 * Loads one page of users invited by the current user at a given invitation level. The request
 * runs on the io scheduler and is delivered on the main thread. On response code 0 the callback
 * gets the user list. Any other code goes to onFailed with the server's code and message, and a
 * transport error becomes -1 with a generic message.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInvitationInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityInvitationUserListContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpInvitationUsersList;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我邀请的用户 ActivityInvitationUserList Model
 **/
public class ActivityInvitationUserListModel extends BaseModel implements ActivityInvitationUserListContract.Model {

    /**
     * level：一级/二级邀请
     */
    @Override
    public void loadUserListByPage(int pageIndex, int level, ResponseCallBack<List<UserInvitationInfo>> callBack) {
        // The server call takes level first and pageIndex second, the reverse of this method's
        // parameter order. Swapping them would silently request the wrong page or level.
        RetrofitManager.getInstance().getServer().invitationUserList(level, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpInvitationUsersList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpInvitationUsersList value) {
                        if (value.getCode() == 0) {
                            // data.userList is passed straight through for the current page.
                            callBack.onSuccess(value.getData().getUserList());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a local failure, which the default onFailed does not retry.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
