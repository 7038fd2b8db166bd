/*
 * Loads a page of nearby service users for a location, excluding ones already shown. The request
 * runs on an io thread and is observed on the main thread. Code 0 passes the unwrapped user list
 * to onSuccess, and other codes go to onFailed with the server's code and message. Network or
 * parse errors go to onFailed as -1 with the app's generic error text.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.FragmentShadowLoverContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpNearbyUser;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 附近-瞬影服务者 FragmentShadowLover Model
 **/
public class FragmentShadowLoverModel extends BaseModel implements FragmentShadowLoverContract.Model {

    /**
     * hasServicerUserIds：已展示的服务者 id（JSON 数组），服务器据此不再重复返回
     */
    @Override
    public void getShadowLoverList(Double latitude, Double longitude, int pageIndex, String hasServicerUserIds,
                                   ResponseCallBack<List<UserInfoOpen>> callBack) {
        // Coordinates, page and the already-shown id list are forwarded unchanged; nothing here
        // adds returned ids to that list, so the caller keeps it current.
        RetrofitManager.getInstance().getServer().getShadowLoverList(latitude, longitude, pageIndex, hasServicerUserIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbyUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNearbyUser value) {
                        if (value.getCode() == 0) {
                            // Only the user list inside the data field is handed on.
                            callBack.onSuccess(value.getData().getUserList());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
