/*
 * Presenter for the main screen that makes its calls through the HttpModelUtil singleton instead
 * of its own model: the update check, a location upload, the notification list and the unread
 * message count. Only the unread count reaches the view through a contract method. The update
 * check opens screens or dialogs on RuntimeData's top activity, and the notification list becomes
 * an RxBus event. Failures get only ResponseCallBack's default onFailed, with nothing shown by the
 * view.
 */
package com.quanenia.renmai.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanenia.renmai.common.bean.AppVersion;
import com.quanenia.renmai.common.bean.UnreadMessageCount;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.YesOrNoEnum;
import com.quanenia.renmai.common.event.SignUpEvent;
import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.contract.ActivityMainContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.model.ActivityMainModel;
import com.quanenia.renmai.net.http.responsebean.RpNotificationList;
import com.quanenia.renmai.net.util.DownloadUtil;
import com.quanenia.renmai.net.util.OnFileDownloadCallback;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.activity.BrandUpgradeActivity;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;

public class ActivityMainPresenter extends BasePresenter<ActivityMainModel, ActivityMainContract.View> {


    public void checkUpdate() {
        HttpModelUtil.getInstance().checkUpdate(new ResponseCallBack<AppVersion>() {
            @Override
            public void onSuccess(final AppVersion data) {
                // Three outcomes are checked in order. A brand upgrade takes precedence and opens
                // BrandUpgradeActivity with the whole AppVersion parcelled under the key
                // brandUpgradeInfo. Otherwise, if silent download is set, the file is fetched
                // first and the update dialog waits for it. Otherwise the dialog is shown at once.
                if (data.getIsBrandUpgrading() == YesOrNoEnum.YES.getTypeCode()) {
                    //品牌升级页
                    Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), BrandUpgradeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("brandUpgradeInfo", data);
                    intent.putExtras(bundle);
                    MeetUtils.startActivity(intent);
                } else if (data.getIsSilenceDownload() == YesOrNoEnum.YES.getTypeCode()) {
                    //true则下载
                    DownloadUtil.getInstance().downloadFile(data.getFileUrl(), new OnFileDownloadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int progress) {
                        }

                        // The downloaded path is not used; finishing only triggers the dialog. The
                        // dialog is posted through runOnUiThread so it is built on the main thread
                        // whatever thread DownloadUtil calls back on, and this cast requires
                        // mRootView to be an Activity.
                        @Override
                        public void onFinish(String path) {
                            ((Activity) mRootView).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
                                }
                            });
                        }

                        // onStart, onProgress and onFailure do nothing, so if the silent download
                        // fails, no update dialog is shown.
                        @Override
                        public void onFailure() {
                        }
                    });
                } else {
                    DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkUpdate(this);
            }
        });
    }


    /**
     * No callback is passed, so the result and any error are ignored here. locationInfo must be
     * non-null because every argument is read from it.
     */
    public void uploadLocation(LocationInfo locationInfo) {
        HttpModelUtil.getInstance().locationUpload(locationInfo.getLatitude(), locationInfo.getLongitude(), locationInfo.getAddress(), locationInfo.getCountry(), locationInfo.getProvince(), locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(), locationInfo.getStreetNum(), locationInfo.getCityCode(), locationInfo.getAdCode());
    }

    public void loadMyNotificationList() {
        HttpModelUtil.getInstance().loadNofiticationList(new ResponseCallBack<RpNotificationList>() {
            @Override
            public void onSuccess(RpNotificationList data) {
                // Only a sign-up awaiting confirmation is acted on: it is broadcast as a
                // SignUpEvent on RxBus for any subscriber, and the rest of the notification data
                // is ignored.
                if (data.getData().getWaitConfirmSignUp() != null) {
                    RxBus.get().send(SignUpEvent.builder().signUp(data.getData().getWaitConfirmSignUp()).build());
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loadNofiticationList(this);
            }
        });
    }

    //查询未读消息数量
    public void getUnreadMessageCount() {
        HttpModelUtil.getInstance().getUnreadMessageCount(new ResponseCallBack<UnreadMessageCount>() {
            @Override
            public void onSuccess(UnreadMessageCount data) {
                if (mRootView!=null){
                    // Of the unread counts, only attentionUserPublishContentNotRead is passed to
                    // the view.
                    mRootView.attentionUserPublishContentUnreadCount(data.getAttentionUserPublishContentNotRead());
                }
            }

            @Override
            public boolean onFailed(int code, String errorString) {
                return super.onFailed(code, errorString);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUnreadMessageCount(this);
            }
        });
    }
}
