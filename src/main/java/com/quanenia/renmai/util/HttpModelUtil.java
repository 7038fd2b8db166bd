/*
 * Wraps the app's server endpoints, each taken from RetrofitManager's service, in one method per
 * call. Each method runs its request on the RxJava io scheduler and delivers the outcome on the
 * Android main thread. A response code of 0 becomes onSuccess with some part of the payload. Any
 * other code becomes onFailed with the server's code and message, and a transport error becomes
 * onFailed with -1. State that outlives a call sits outside the class: RuntimeData is read for
 * context, location and system config and written with notice events and bound accounts, while
 * RxBus receives the events published by the notice, alert and config fetches.
 */
package com.quanenia.renmai.util;

import android.util.Log;
import android.view.Gravity;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.AppVersion;
import com.quanenia.renmai.common.bean.Appointment;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.bean.IncomeTips;
import com.quanenia.renmai.common.bean.InvitationCommissionInfo;
import com.quanenia.renmai.common.bean.InviteRecord;
import com.quanenia.renmai.common.bean.LoveValue;
import com.quanenia.renmai.common.bean.MyComment;
import com.quanenia.renmai.common.bean.NearbyUserInfo;
import com.quanenia.renmai.common.bean.OneKeyHelloData;
import com.quanenia.renmai.common.bean.PayResponse;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UnreadMessageCount;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CommentTypeEnum;
import com.quanenia.renmai.common.enums.GroupHelloTypeEnum;
import com.quanenia.renmai.common.enums.NoticeTypeEnum;
import com.quanenia.renmai.common.enums.PayForEnum;
import com.quanenia.renmai.common.enums.RateTypeEnum;
import com.quanenia.renmai.common.enums.RedbagTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.enums.SMSTypeEnum;
import com.quanenia.renmai.common.event.IncomeTipsEvent;
import com.quanenia.renmai.common.event.NoticeEvent;
import com.quanenia.renmai.common.event.SystemAlertEvent;
import com.quanenia.renmai.common.event.SystemConfigChangeEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.MimeTypeUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.ProgressRequestBody;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpAccountManager;
import com.quanenia.renmai.net.http.responsebean.RpAlipayAuthInfo;
import com.quanenia.renmai.net.http.responsebean.RpAlipayResponse;
import com.quanenia.renmai.net.http.responsebean.RpAppointmentInfo;
import com.quanenia.renmai.net.http.responsebean.RpAttention;
import com.quanenia.renmai.net.http.responsebean.RpAttentionStatus;
import com.quanenia.renmai.net.http.responsebean.RpChatSkillList;
import com.quanenia.renmai.net.http.responsebean.RpCheckChatLimit;
import com.quanenia.renmai.net.http.responsebean.RpCheckUpdate;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceChatSessionInfo;
import com.quanenia.renmai.net.http.responsebean.RpCustomizePublishContent;
import com.quanenia.renmai.net.http.responsebean.RpFileConvertUrl;
import com.quanenia.renmai.net.http.responsebean.RpGroupHelloNormal;
import com.quanenia.renmai.net.http.responsebean.RpImageConvertUrls;
import com.quanenia.renmai.net.http.responsebean.RpInvitationCommissionInfo;
import com.quanenia.renmai.net.http.responsebean.RpInviteRecord;
import com.quanenia.renmai.net.http.responsebean.RpIsNeedAlertCharge;
import com.quanenia.renmai.net.http.responsebean.RpLoveValue;
import com.quanenia.renmai.net.http.responsebean.RpMyCommentList;
import com.quanenia.renmai.net.http.responsebean.RpNearbySkilledList;
import com.quanenia.renmai.net.http.responsebean.RpNearbyUser;
import com.quanenia.renmai.net.http.responsebean.RpNearbyUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpNoticeList;
import com.quanenia.renmai.net.http.responsebean.RpNotificationList;
import com.quanenia.renmai.net.http.responsebean.RpOneKeyHelloData;
import com.quanenia.renmai.net.http.responsebean.RpOnlineMatch;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpOperateBlackList;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentCount;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentList;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.net.http.responsebean.RpRedbagInfo;
import com.quanenia.renmai.net.http.responsebean.RpServiceBuyHistory;
import com.quanenia.renmai.net.http.responsebean.RpSignUp;
import com.quanenia.renmai.net.http.responsebean.RpSignUpCheck;
import com.quanenia.renmai.net.http.responsebean.RpSignUpList;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlertEvent;
import com.quanenia.renmai.net.http.responsebean.RpSystemConfig;
import com.quanenia.renmai.net.http.responsebean.RpUnreadMessageCount;
import com.quanenia.renmai.net.http.responsebean.RpUserContactInfo;
import com.quanenia.renmai.net.http.responsebean.RpUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpUserList;
import com.quanenia.renmai.net.http.responsebean.RpWechatPayResponse;
import com.quanenia.renmai.ui.activity.NoticeActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Callers pass a ResponseCallBack typed to the piece of the response they want. The methods differ
 * mainly in three ways: which getter pulls that piece out, whether they guard against a null
 * callback, and what text they report for transport errors.
 */
public class HttpModelUtil {

    /**
     * The only reader of this field is the debug log in getMyCustomizePublishContent.
     */
    private String TAG = HttpModelUtil.class.getSimpleName();

    /**
     * volatile makes a fully built instance visible to other threads before they can see a
     * non-null reference, which the unlocked first check in getInstance relies on.
     */
    private volatile static HttpModelUtil INSTANCE;

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists; the inner
     * test stops a thread that waited on the lock from building a second one. Example: threads A
     * and B both see null, A takes the lock and creates the instance, then B takes the lock, finds
     * it set and returns the same object.
     */
    public static HttpModelUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpModelUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpModelUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sends a red packet of redbagAmount with a greeting to targetId, sending the enum as its
     * code. On success the callback receives only the redbag info nested in the response data, not
     * the wrapper. A null callBack is allowed because every branch checks it: the request still
     * goes out and its outcome is simply dropped.
     */
    public void sendRedbag(Long targetId, int redbagAmount, String greeting, RedbagTypeEnum redbagType, final ResponseCallBack<Redbag> callBack){
        // subscribeOn(io) runs the network call off the main thread and observeOn(mainThread)
        // brings onNext and onError back to it, so callbacks may touch views. Every request method
        // below uses this same chain.
        RetrofitManager.getInstance().getServer().sendRedbag(targetId, redbagAmount, greeting, redbagType.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpRedbagInfo>() {
                    // The Disposable is not kept, so nothing can cancel this request once
                    // subscribed, and the callback can still fire after the screen that asked for
                    // it has gone. The same holds for every method in the class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpRedbagInfo rpRedbagInfo) {
                        // 0 is the server's success code. Any other code is handed on unchanged
                        // together with the server's message, so callers can tell server-side
                        // failures apart from the -1 used for transport errors.
                        if(rpRedbagInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpRedbagInfo.getData().getRedbagInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpRedbagInfo.getCode(),rpRedbagInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server for an appointment between userId and targetId at the given position. The
     * boxed Double coordinates are passed through as they are. Success yields the appointment info
     * from the data block, and every branch tolerates a null callBack.
     */
    public void requestAppointment(Long userId, Long targetId,Double latitude,Double longitude,final  ResponseCallBack<Appointment> callBack){
        RetrofitManager.getInstance().getServer().requestAppointment(userId, targetId,latitude,longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAppointmentInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAppointmentInfo rpAppointmentInfo) {
                        // Only code 0 leads to reading getData(), so a failed response with no
                        // data block never reaches the getter.
                        if(rpAppointmentInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpAppointmentInfo.getData().getAppointmentInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpAppointmentInfo.getCode(),rpAppointmentInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Triggers the server's SMS online notice for targetId. BaseResponse has no typed payload
     * here, so success hands the server's message text to the callback instead of any data.
     */
    public void sendSMSNotifyOnline(Long targetId, final  ResponseCallBack<String> callBack){
        RetrofitManager.getInstance().getServer().smsNotifyOnline(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds targetId to the blacklist. The response is typed RpOperateBlackList, but only its
     * message is read, on success and on failure alike, so any extra fields it carries are
     * ignored.
     */
    public void addBlackList(Long targetId, final ResponseCallBack<String> callBack){
        RetrofitManager.getInstance().getServer().addBlackList(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpOperateBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpOperateBlackList rpOperateBlackList) {
                        if(rpOperateBlackList.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpOperateBlackList.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpOperateBlackList.getCode(),rpOperateBlackList.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Uploads one image as a multipart form and returns the URL the server reports for it, taken
     * from the fileUrl of the data block.
     */
    public void imageConvertUrl(File imgFile, final ResponseCallBack<String> callBack) {
        // The media type is always image/jpg; the file's name or extension is not consulted,
        // unlike audioConvertUrl and videoConvertUrl, which ask MimeTypeUtil.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
        // The part goes under the form field uploadFile with the file's own name as filename. The
        // batch upload uses uploadFiles instead, so the two methods cannot share a part builder
        // without changing that name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", imgFile.getName(), requestFile);

        RetrofitManager.getInstance().getServer().imageConvertUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpFileConvertUrl data) {
                        if(data.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(data.getData().getFileUrl());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(data.getCode(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads an audio file under the same uploadFile field as single images. The content type is
     * derived from the file path instead of being fixed, and success yields the returned fileUrl.
     */
    public void audioConvertUrl(File imgFile, final ResponseCallBack<String> callBack) {
        // MimeTypeUtil maps the absolute path to a MIME string. OkHttp's MediaType.parse returns
        // null for text that is not a valid media type, and the body is then sent without a
        // content type.
        RequestBody requestFile = RequestBody.create(MediaType.parse(MimeTypeUtil.getMimeType(imgFile.getAbsolutePath())), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", imgFile.getName(), requestFile);

        RetrofitManager.getInstance().getServer().audioConvertUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpFileConvertUrl data) {
                        if(data.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(data.getData().getFileUrl());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(data.getCode(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads a video while reporting progress. The ProgressRequestBody gets the UploadCallbacks,
     * and the separate ResponseCallBack gets the final URL or failure, so the caller receives
     * progress during the upload and one result at the end.
     */
    public void videoConvertUrl(File imgFile, ProgressRequestBody.UploadCallbacks callback, final ResponseCallBack<String> callBack) {
        // The MIME string from MimeTypeUtil is handed to ProgressRequestBody as text, not parsed
        // with MediaType.parse as audioConvertUrl does; turning it into a content type is left to
        // that class.
        ProgressRequestBody requestBody = new ProgressRequestBody(imgFile,MimeTypeUtil.getMimeType(imgFile.getAbsolutePath()),callback);

        // Same field name, uploadFile, as the other single-file uploads, so the server sees the
        // same form shape for image, audio and video.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", imgFile.getName(), requestBody);

        RetrofitManager.getInstance().getServer().videoConvertUrl(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpFileConvertUrl data) {
                        if(data.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(data.getData().getFileUrl());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(data.getCode(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    /**
     * Uploads several images in one request and returns their URLs as a String array from the data
     * block. Each file becomes its own image/jpg part under the shared field name uploadFiles. An
     * empty array still sends a request with no parts. A null array throws NullPointerException in
     * the loop before any request is made.
     */
    public void batchImageConvertUrl(File[] imgFiles, final ResponseCallBack<String[]> callBack) {
        List<MultipartBody.Part> partList = new ArrayList<>();

        // Parts are appended in the order of imgFiles, and each RequestBody reads its file only
        // when the request body is written on the io thread, not here.
        for(File imgFile:imgFiles){
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFiles", imgFile.getName(), requestFile);
            partList.add(body);
        }
        RetrofitManager.getInstance().getServer().batchImageConvertUrl(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpImageConvertUrls>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpImageConvertUrls data) {
                        if(data.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(data.getData().getFileUrls());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(data.getCode(),data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Marks messages with targetId as read on the server. Success carries only the server's
     * message text, and every branch allows a null callBack.
     */
    public void readPrivateMessage(Long targetId, final ResponseCallBack<String> callBack){
        RetrofitManager.getInstance().getServer().readPrivateMessage(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of notices of the given type. If callerCallBack is null, a default callback is
     * built that publishes the result app-wide through RuntimeData, RxBus and the conversation
     * unread total. If callerCallBack is given, it gets the raw response and none of that publishing
     * happens.
     */
    public void getNoticeList(int pageIndex, NoticeTypeEnum typeEnum, ResponseCallBack<RpNoticeList> callerCallBack){
        // The ternary decides the callback once: a caller-supplied one is used as is and never
        // publishes anything; only a null argument creates the publishing default. The result is
        // effectively final, so the Observer below can capture it.
        ResponseCallBack<RpNoticeList> callBack = callerCallBack==null?new ResponseCallBack<RpNoticeList>(){
            @Override
            public void onSuccess(RpNoticeList data) {
                // The default callback reads data.getData() without a null check, so it relies on
                // a successful response always carrying a data block.
                NoticeEvent noticeEvent = data.getData().getNoticeEvent();
                // Income notices go out as an IncomeTipsEvent stored with setIncomeTipsEvent.
                // Every other type goes out as the raw NoticeEvent stored with setNoticeEvent, so
                // the two kinds never overwrite each other's slot in RuntimeData.
                if(typeEnum== NoticeTypeEnum.INCOME){
                    if(noticeEvent!=null){
                        // The nested IncomeTips takes its title and content from
                        // noticeEvent.getNotice(), so a non-null noticeEvent must also carry a
                        // notice. createTime is the timestamp turned into text by string
                        // concatenation; a lastMessageTime of 12345 becomes "12345".
                        IncomeTipsEvent incomeTipsEvent = IncomeTipsEvent.builder()
                                .unreadCount(noticeEvent.getUnreadCount())
                                .lastMessageTime(noticeEvent.getLastMessageTime())
                                .noticeIcon(noticeEvent.getNoticeIcon())
                                .title(noticeEvent.getTitle())
                                .incomeTips(IncomeTips.builder()
                                        .tipsTitle(noticeEvent.getNotice().getTitle())
                                        .tipsContent(noticeEvent.getNotice().getSummary())
                                        .createTime(noticeEvent.getLastMessageTime()+"")
                                        .build()).build();
                        // The event is saved in RuntimeData before it is posted, so a subscriber
                        // that reads RuntimeData while handling it sees the new value.
                        RuntimeData.getInstance().setIncomeTipsEvent(incomeTipsEvent);
                        RxBus.get().send(incomeTipsEvent);
                    }else{
                        // With no income notice, an event built with no fields is still posted, so
                        // listeners get an update on every fetch. RuntimeData is not touched in
                        // this branch and keeps whatever it held before.
                        RxBus.get().send(IncomeTipsEvent.builder().build());
                    }
                }else{
                    if(noticeEvent!=null){
                        RuntimeData.getInstance().setNoticeEvent(noticeEvent);
                        RxBus.get().send(noticeEvent);
                    }else{
                        // Same rule for ordinary notices: an empty NoticeEvent is posted and
                        // RuntimeData's stored notice is left unchanged.
                        RxBus.get().send(NoticeEvent.builder().build());
                    }
                }
                // The conversation unread total is recalculated after the event is posted, on
                // every successful fetch of any notice type.
                ConversationManagerKit.getInstance().updateUreadTotal();
                // The force notice does not depend on the type branch above. Whenever the response
                // carries one, a one-button dialog is raised over RuntimeData's top activity, and
                // each such fetch raises a new dialog.
                if(data.getData().getForceNotice()!=null){
                    // The title is wrapped in the Chinese book-title marks 《 and 》 for display, so
                    // a title Rules is shown as 《Rules》.
                    String noticeTitle = "《"+data.getData().getForceNotice().getTitle()+"》";
                    CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "您有一条必读通知尚未阅读!", noticeTitle, "立即查看", false, Gravity.CENTER, new CommonDialogUtil.OnOneBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // Confirming opens NoticeActivity through MeetUtils; the dialog has no
                            // second button.
                            MeetUtils.startActivity(NoticeActivity.class);
                        }
                    });
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Failure handling is entirely the base ResponseCallBack's; this override only
                // forwards and returns its boolean.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // retry asks for the same page and type again and passes this callback, so the
                // retried call takes the caller branch of the ternary, reuses this object and
                // keeps the publishing behaviour.
                getNoticeList( pageIndex, typeEnum, this);
            }
        }:callerCallBack;
        // The notice type is sent through getTypeCode, not the getCode used by the other enums in
        // this class.
        RetrofitManager.getInstance().getServer().noticeList(pageIndex,typeEnum.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNoticeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpNoticeList list) {
                        if(list.getCode()==0){
                            // No null check is needed here because callBack is always set above,
                            // either to the caller's object or to the default.
                            callBack.onSuccess(list);
                        }else{
                            callBack.onFailed(list.getCode(),list.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The transport error goes to whichever callback was chosen. With the
                        // default one, that means the base class's onFailed.
                        callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a page of system alerts. A null callerCallBack selects a default that posts the
     * LookMe, AttentionMe and Online alert events on RxBus. Unlike getNoticeList, the default
     * stores nothing in RuntimeData and does not touch the unread total.
     */
    public void getSystemAlertList(int pageIndex,ResponseCallBack<RpSystemAlertEvent> callerCallBack ){
        ResponseCallBack<RpSystemAlertEvent> callBack = callerCallBack==null? new ResponseCallBack<RpSystemAlertEvent>(){
            @Override
            public void onSuccess(RpSystemAlertEvent data) {
                // getData() is dereferenced without a check, so the default callback assumes a
                // successful response has a data block.
                SystemAlertEvent systemAlertEventLookMe = data.getData().getSystemAlertEventLookMe();
                SystemAlertEvent systemAlertEventAttentionMe = data.getData().getSystemAlertEventAttentionMe();
                SystemAlertEvent systemAlertEventOnline = data.getData().getSystemAlertEventOnline();

                // Each alert is posted on its own and in this fixed order, and a null alert is
                // skipped. A fetch therefore produces between zero and three RxBus messages.
                if(systemAlertEventLookMe!=null){
                    RxBus.get().send(systemAlertEventLookMe);
                }
                if(systemAlertEventAttentionMe!=null){
                    RxBus.get().send(systemAlertEventAttentionMe);
                }
                if(systemAlertEventOnline!=null){
                    RxBus.get().send(systemAlertEventOnline);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // retry always requests page 1, whatever pageIndex the first call used, and passes
                // this callback so the default handling is kept.
                getSystemAlertList(1,this);
            }
        } :callerCallBack;
        RetrofitManager.getInstance().getServer().mySystemAlertEvent(pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpSystemAlertEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpSystemAlertEvent data) {
                // callBack is never null here because of the ternary above, so no guard is needed,
                // unlike the callback-taking methods further on.
                if(data.getCode()==0){
                    callBack.onSuccess(data);
                }else{
                    callBack.onFailed(data.getCode(),data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Reports the device position and its address fields to the server as fire-and-forget. Every
     * observer method is empty, so success, server-side rejection and network errors are all
     * discarded, and the caller receives no result or signal.
     */
    public void locationUpload(Double currentLatitude, Double currentLongitude, String province, String city,String district,String street,String addressDetail,String poiName,String adName,String poiCode,String areaCode) {
        // Eleven values are passed positionally, so the argument order here must match the service
        // method's parameter order exactly.
        RetrofitManager.getInstance().getServer().location(currentLatitude,currentLongitude,province,city,district,street,addressDetail,poiName,adName,poiCode,areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Calls the checkInService endpoint for userId and hands the whole RpServiceBuyHistory to the
     * callback, leaving it to read whichever fields it needs. Every branch allows a null callBack.
     */
    public void getGoldServiceWorking(Long userId,final ResponseCallBack<RpServiceBuyHistory> callBack) {
        RetrofitManager.getInstance().getServer().checkInService(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpServiceBuyHistory>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpServiceBuyHistory data) {
                if(data.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(data);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed(data.getCode(),data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the open-profile ResponseData block for userId. Unlike the guarded methods above,
     * callBack is invoked without a null check in every branch, so callers must pass one.
     */
    public void getUserOpenInfo(Long userId, final ResponseCallBack<RpOpenUserInfo.ResponseData> callBack) {
        RetrofitManager.getInstance().getServer().getOpenUserInfo(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpOpenUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpOpenUserInfo result) {
                if (result.getCode() == 0) {
                    callBack.onSuccess(result.getData());
                } else {
                    callBack.onFailed(result.getCode(), result.getMsg());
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

    /**
     * Fetches invite records for userId and passes on the list from the data block. There are no
     * null guards, so a callback is required.
     */
    public void getUserInviteInfo(Long userId, final ResponseCallBack<List<InviteRecord>> callBack) {
        RetrofitManager.getInstance().getServer().getUserInviteInfo(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpInviteRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpInviteRecord result) {
                if (result.getCode() == 0) {
                    callBack.onSuccess(result.getData().getInviteRecordList());
                } else {
                    callBack.onFailed(result.getCode(), result.getMsg());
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

    /**
     * Pays money from the account balance. forEnum says what the payment is for and goes out as
     * its code, and orderId links it to an order. Success carries only the server message, so no
     * receipt object reaches the caller.
     */
    public void payBalance(Double money, PayForEnum forEnum,String orderId,final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer()
                .balancePay(money,forEnum.getCode(),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests Alipay order info for money and couponAmount. On success the callback gets the
     * payOrderInfo string from the data block. The request is sent only while the system config
     * has Alipay switched on.
     */
    public void payAlipay(Double money,Double couponAmount,PayForEnum forEnum,String orderId, final ResponseCallBack<String> callBack) {

        // The switch is read from the SystemConfigClient cached in RuntimeData, so a config must
        // already be there before this call. When the flag is 0 the method shows a toast and
        // returns without calling back, so a caller waiting on its callback hears neither success
        // nor failure.
        if(RuntimeData.getInstance().getSystemConfigClient().getIsOpenAlipay()==0){
            ToastUtil.toastShortMessage("支付宝支付通道维护中,请选择其他支付方式！");
            return;
        }

        RetrofitManager.getInstance().getServer().alipay(money,couponAmount,forEnum.getCode(),orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAlipayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAlipayResponse result) {
                        if (result.getCode() == 0) {
                            if(callBack!=null){
                                callBack.onSuccess(result.getData().getPayOrderInfo());
                            }
                        } else {
                            if(callBack!=null) {
                                callBack.onFailed(result.getCode(), result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow as payAlipay, but against the WeChat endpoint and gated by getIsOpenWxpay. Success
     * hands over a PayResponse object from the data block rather than a string.
     */
    public void payWechat(Double money,Double couponAmount,PayForEnum forEnum,String orderId, final ResponseCallBack<PayResponse> callBack) {

        // As with Alipay, a disabled channel ends in a toast and an early return with no callback,
        // and the cached system config must exist.
        if(RuntimeData.getInstance().getSystemConfigClient().getIsOpenWxpay()==0){
            ToastUtil.toastShortMessage("微信支付通道维护中,请选择其他支付方式！");
            return;
        }

        RetrofitManager.getInstance().getServer().wechatPay(money,couponAmount,forEnum.getCode(),orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpWechatPayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpWechatPayResponse result) {
                        if (result.getCode() == 0) {
                            if(callBack!=null){
                                callBack.onSuccess(result.getData().getPayOrderInfo());
                            }
                        } else {
                            if(callBack!=null) {
                                callBack.onFailed(result.getCode(), result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks whether chatting with userId is limited and hands the whole RpCheckChatLimit to the
     * callback, so it reads the limit fields itself. A null callBack is allowed.
     */
    public void checkChatLimit(Long userId, final ResponseCallBack<RpCheckChatLimit> callBack) {
        RetrofitManager.getInstance().getServer().checkChatLimit(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCheckChatLimit>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCheckChatLimit result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(result);
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Unlocks chat with userId. Success hands over the full BaseResponse, so the caller can read
     * both data and message.
     */
    public void unlockChat(Long userId,final ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().unlockChat(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(result);
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests an SMS code of the given type for mobile. Success yields the UserInfo found in the
     * response data. The overload that also takes userId uses a different endpoint and returns
     * only the message text.
     */
    public void getVerifyCode(String mobile, SMSTypeEnum smsType, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getVerify(mobile,smsType.getCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Sends the current password, the new one and the confirmation exactly as given. Nothing here
     * compares the new password with the confirmation, so any mismatch is only detected by the
     * server.
     */
    public void editUserInfoPassword(String passoword, String passwordNew, String passwordConfirm, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().editUserInfoPassword(passoword,passwordNew,passwordConfirm).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with mobile and password and passes the server's UserInfo on. callBack is called
     * without null checks, so it must be supplied. Nothing in this method stores the user.
     */
    public void loginByPassword(String mobile, String password, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginByPassword(mobile,password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                        }else{
                            callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same request shape as getVerifyCode, but against the getVerifyForTest endpoint, and success
     * yields only the message text instead of a UserInfo.
     */
    public void getVerifyCodeForTest(String mobile, SMSTypeEnum smsType,final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getVerifyForTest(mobile,smsType.getCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overload of getVerifyCode for binding a mobile to userId. It calls getVerifyBindMobile, and
     * success yields the server message rather than a UserInfo.
     */
    public void getVerifyCode(String mobile, SMSTypeEnum smsType,Long userId, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getVerifyBindMobile(mobile,smsType.getCode(),userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Updates one profile field, named by userField, to userFieldValue. Both are strings, so
     * numbers or flags must be formatted by the caller. Success yields the UserInfo the server
     * returns.
     */
    public void editUserInfo(String userField, String userFieldValue, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().editUserInfo(userField,userFieldValue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Files a report about targetId. imgs is a single string rather than a list, so several image
     * URLs must already be joined by the caller. reportType is sent as its code.
     */
    public void addReport(Long targetId, String content, String imgs, ReportTypeEnum reportType, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addReport(targetId,content,imgs,reportType.getCode()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    /**
     * Checks for an app update and passes the AppVersion info on.
     */
    public void checkUpdate(final ResponseCallBack<AppVersion> callBack) {
        RetrofitManager.getInstance().getServer().checkUpdate().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCheckUpdate>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCheckUpdate rpCheckUpdate) {
                        if(rpCheckUpdate.getCode()==0){
                            // A code 0 response whose data is null calls neither onSuccess nor
                            // onFailed, so a caller cannot rely on always receiving a callback
                            // from this method.
                            if(rpCheckUpdate.getData()!=null){
                                if(callBack!=null){
                                    callBack.onSuccess(rpCheckUpdate.getData().getAppVersionInfo());
                                }
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpCheckUpdate.getCode(),rpCheckUpdate.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls the phone-contact endpoint for a publish content. Success casts the response data to
     * String, so that data must be a string or null; any other type makes the cast throw
     * ClassCastException.
     */
    public void callPublishContentPhone(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().callPublishContentPhone(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same shape as callPublishContentPhone, for the message-contact endpoint. The data is again
     * cast to String on success.
     */
    public void contactPublishContentMessage(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().contactPublishContentMessage(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Hides the publish content targetId. Success passes the data cast to String, and
     * showPublishContent below reverses it through its own endpoint.
     */
    public void hidePublishContent(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().hidePublishContent(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Shows the publish content targetId again, with the same String cast of the response data on
     * success.
     */
    public void showPublishContent(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().showPublishContent(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Pays for the publish content targetId. The data cast to String is the success value, and a
     * null callBack is tolerated.
     */
    public void payPublishContent(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().payPublishContent(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Calls the fresh endpoint for targetId, with the same String cast on success as the other
     * publish-content actions.
     */
    public void freshPublishContent(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().freshPublishContent(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Pins the publish content with the given topType. The int is passed straight through with no
     * range check here.
     */
    public void topPublishContent(Long targetId, int topType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().topPublishContent(targetId,topType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess((String) result.getData());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Deletes the publish content targetId. Unlike the neighbouring actions, success passes getMsg
     * rather than the data cast to String, so this one cannot fail on the cast.
     */
    public void deletePublishContent(Long targetId,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().deletePublishContent(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getMsg());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Accepts the sign-up targetId and passes on the SignUp found in the response data. A null
     * callBack is allowed.
     */
    public void acceptSignUp(Long targetId, ResponseCallBack<SignUp> callBack) {
        RetrofitManager.getInstance().getServer().acceptSignUp(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpSignUp result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getSignUpInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Refuses the sign-up targetId, mirroring acceptSignUp, and yields the SignUp from the
     * response.
     */
    public void refuseSignUp(Long targetId, ResponseCallBack<SignUp> callBack) {
        RetrofitManager.getInstance().getServer().refuseSignUp(targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpSignUp result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getSignUpInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads one publish content and adds province, city and district from RuntimeData's location
     * info to the request. Location info must therefore be set: if getLocationInfo returns null,
     * the getter chain throws before any request is made.
     */
    public void getPublishContentById(Long publishContentId,ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.getInstance().getServer().getPublishContentById(publishContentId,RuntimeData.getInstance().getLocationInfo().getProvince(),RuntimeData.getInstance().getLocationInfo().getCity(),RuntimeData.getInstance().getLocationInfo().getDistrict())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpPublishContent result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getPublishContent());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Edits title and content of a publish content and returns the PublishContent the server sends
     * back.
     */
    public void editPublishContent(Long publishContentId,String title, String content, ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.getInstance().getServer().editPublishContent(publishContentId,title,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpPublishContent result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getPublishContent());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Changes the reward of a publish content to an int amount and returns the resulting
     * PublishContent from the data block.
     */
    public void editPublishContentReward(Long publishContentId,int publishContentReward, ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.getInstance().getServer().editPublishContentReward(publishContentId,publishContentReward)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpPublishContent result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getPublishContent());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads several publish contents at once. The id list is turned into one string by
     * JsonUtil.toJson and sent as a single parameter, and the result list comes back in
     * publishContentList.
     */
    public void batchGetPublishContentById(List<Long> publishContentIds,ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().batchGetPublishContentById(JsonUtil.toJson(publishContentIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContentList>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpPublishContentList result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getPublishContentList());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the Alipay auth info string from the data block. A null callBack is allowed.
     */
    public void getAlipayAuthInfo( ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getAlipayAuthInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAlipayAuthInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpAlipayAuthInfo result) {
                        if(result.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess( result.getData().getAuthInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(result.getCode(),result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Logs in with an Alipay authCode, optionally with inviteCode and mobile, all passed
     * unchanged. Success yields the server's UserInfo.
     */
    public void loginByAlipay(String authCode,String inviteCode,String mobile, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginByAlipay(authCode,inviteCode,mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Logs in with WeChat profile fields, all sent as strings including sex. Success yields
     * UserInfo, and every branch guards against a null callBack.
     */
    public void loginByWechat(String openId,String unionId,String nickName,String avatarUrl,String sex,String city,String province, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginByWechat(openId,unionId,nickName,avatarUrl,sex,city,province).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            if(callBack!=null){
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        }else{
                            if(callBack!=null){
                                callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(callBack!=null){
                            callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Binds mobile to the account targetId through the loginBindMobile endpoint with inviteCode
     * and verifyCode. callBack is used without null checks, so it is required.
     */
    public void bindPhone(String mobile,String inviteCode,String verifyCode,Long targetId, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginBindMobile(mobile,inviteCode,verifyCode,targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if(rpUserInfo.getCode()==0){
                            callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                        }else{
                            callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the current user's info. It takes no id, unlike getUserInfoById and getBaseUserInfo,
     * so the user is decided by the request itself.
     */
    public void getUserInfo( final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().userInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserInfo rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches full user info for userId through getUserInfoById and passes the UserInfo on. A null
     * callBack is allowed.
     */
    public void getUserInfoById(Long userId, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getUserInfoById(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserInfo rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches base user info for userId from a separate endpoint. The result has the same UserInfo
     * type as getUserInfoById.
     */
    public void getBaseUserInfo(Long userId, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getBaseUserInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserInfo rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed(rpUserInfo.getCode(),rpUserInfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the presentBalance endpoint with no arguments, and success reports only the server's
     * message.
     */
    public void presentBalance( final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().presentBalance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(baseResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(baseResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( baseResponse.getCode(),baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Redeems invitationCode and returns the server message on success. A null callBack is
     * allowed.
     */
    public void invitationExchange(String invitationCode, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().invitationExchange(invitationCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(baseResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(baseResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( baseResponse.getCode(),baseResponse.getMsg());
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Loads one page of sign-ups waiting for confirmation and passes the signUpList from the data
     * block on.
     */
    public void loadMyWaitConfirmSignUpList(int pageIndex, final ResponseCallBack<List<SignUp> > callBack) {
        RetrofitManager.getInstance().getServer().myWaitConfirmSignUpList(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpSignUpList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpSignUpList rpSignUpList) {
                if(rpSignUpList.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpSignUpList.getData().getSignUpList());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpSignUpList.getCode(),rpSignUpList.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the notification list and hands the whole RpNotificationList over, so the caller
     * reads it.
     */
    public void loadNofiticationList( final ResponseCallBack<RpNotificationList> callBack) {
        RetrofitManager.getInstance().getServer().getNotificationList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpNotificationList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpNotificationList rpNotificationList) {
                if(rpNotificationList.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpNotificationList);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpNotificationList.getCode(),rpNotificationList.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches unread message counts and passes on the UnreadMessageCount object from the data
     * block.
     */
    public void getUnreadMessageCount( final ResponseCallBack<UnreadMessageCount> callBack) {
        RetrofitManager.getInstance().getServer().getUnreadMessageCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUnreadMessageCount>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUnreadMessageCount rpUnreadMessageCount) {
                if(rpUnreadMessageCount.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpUnreadMessageCount.getData().getUnreadMessageCount());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpUnreadMessageCount.getCode(),rpUnreadMessageCount.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Requests one-key hello data through the oneKeyHelloNew endpoint with position, province,
     * city and an int gender. Success yields the helloData object.
     */
    public void requestOneKeyHello(Double currentLatitude, Double currentLongitude, String province, String city,int gender, final ResponseCallBack<OneKeyHelloData> callBack) {
        RetrofitManager.getInstance().getServer().oneKeyHelloNew(currentLatitude,currentLongitude,province,city,gender)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpOneKeyHelloData>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpOneKeyHelloData rpOneKeyHelloData) {
                if(rpOneKeyHelloData.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpOneKeyHelloData.getData().getHelloData());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpOneKeyHelloData.getCode(),rpOneKeyHelloData.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Sends message to several users at once. targetIds is a single string, so the caller formats
     * the id list. Here the null check wraps both outcomes, so with no callback the response is
     * read and then ignored.
     */
    public void batchSendChatMessage(String targetIds,String message, final ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().batchSendChatMessage(targetIds,message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(callBack!=null){
                    if(baseResponse.getCode()==0){
                        callBack.onSuccess(baseResponse);
                    }else{

                        callBack.onFailed( baseResponse.getCode(),baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Same shape as batchSendChatMessage, against the helloUserIds endpoint. The whole
     * BaseResponse is passed on success.
     */
    public void helloUserIds(String targetIds,String message, final ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().helloUserIds(targetIds,message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if(callBack!=null){
                    if(baseResponse.getCode()==0){
                        callBack.onSuccess(baseResponse);
                    }else{
                        callBack.onFailed( baseResponse.getCode(),baseResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the client system config and passes the SystemConfigClient on.
     */
    public void getSystemConfig( final ResponseCallBack<SystemConfigClient> callBack) {
        RetrofitManager.getInstance().getServer().systemConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpSystemConfig>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpSystemConfig configRequest) {
                if(configRequest.getCode()==0){
                    SystemConfigClient config = configRequest.getData().getSystemConfig();
                    // The change event is posted before, and independently of, the callback, so
                    // subscribers get every successful refresh even when callBack is null. Nothing
                    // here writes RuntimeData; any caching is up to subscribers or the caller.
                    RxBus.get().send(SystemConfigChangeEvent.builder().systemConfigClient(config).build());
                    if(callBack!=null){
                        callBack.onSuccess(config);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( configRequest.getCode(),configRequest.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Fetches customer-service chat session info for userId and targetId. callBack is used without
     * null checks.
     */
    public void customerServiceChatSessionInfo(Long userId, Long targetId, final ResponseCallBack<CustomerServiceChatSessionInfo> callBack) {
        RetrofitManager.getInstance().getServer().customerServiceChatSessionInfo(userId,targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomerServiceChatSessionInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpCustomerServiceChatSessionInfo customerServiceChatSessionInfo) {
                if(customerServiceChatSessionInfo.getCode()==0){
                    callBack.onSuccess(customerServiceChatSessionInfo.getData().getSessionInfo());
                }else{
                    callBack.onFailed( customerServiceChatSessionInfo.getCode(),customerServiceChatSessionInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the chat skill list of userId. It arrives as a single string and is not parsed here.
     */
    public void getChatSkillList(Long userId,final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getChatSkillList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpChatSkillList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpChatSkillList rpChatSkillList) {
                if(rpChatSkillList.getCode()==0){
                    callBack.onSuccess(rpChatSkillList.getData().getChatSkillList());
                }else{
                    callBack.onFailed( rpChatSkillList.getCode(),rpChatSkillList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Saves the whole skill list sent as one string, and returns the skill list string found in
     * the response.
     */
    public void editChatSkillList(String skillList, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().editChatSkillList(skillList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpChatSkillList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpChatSkillList rpChatSkillList) {
                if(rpChatSkillList.getCode()==0){
                    callBack.onSuccess(rpChatSkillList.getData().getChatSkillList());
                }else{
                    callBack.onFailed( rpChatSkillList.getCode(),rpChatSkillList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Fetches the LoveValue object for userId. callBack must be non-null because it is called
     * unguarded.
     */
    public void getLoveValue(Long userId,ResponseCallBack<LoveValue> callBack) {
        RetrofitManager.getInstance().getServer().getLoveValue(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpLoveValue>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpLoveValue rpLoveValue) {
                if(rpLoveValue.getCode()==0){
                    callBack.onSuccess(rpLoveValue.getData().getLoveValue());
                }else{
                    callBack.onFailed( rpLoveValue.getCode(),rpLoveValue.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a page of the user's customized publish contents. On a successful response with a null
     * list, neither callback method runs, whereas getCommonCustomizePublishContent passes a null
     * list on.
     */
    public void getMyCustomizePublishContent(int pageIndex,ResponseCallBack<List<CustomizePublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().myCustomizePublishContent(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomizePublishContent>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpCustomizePublishContent rpCustomizePublishContent) {
                if(rpCustomizePublishContent.getCode()==0){
                    // Debug log of the list before the null test; TAG is the class's simple name.
                    Log.d(TAG, "onNext: getMy "+rpCustomizePublishContent.getData().getCustomizePublishContent());
                    if(rpCustomizePublishContent.getData().getCustomizePublishContent()!=null) {
                        callBack.onSuccess(rpCustomizePublishContent.getData().getCustomizePublishContent());
                    }
                }else{
                    callBack.onFailed( rpCustomizePublishContent.getCode(),rpCustomizePublishContent.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a page of common customized publish contents and passes the list on unchecked, even if
     * it is null.
     */
    public void getCommonCustomizePublishContent(int pageIndex,ResponseCallBack<List<CustomizePublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().commonCustomizePublishContent(pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomizePublishContent>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpCustomizePublishContent rpCustomizePublishContent) {
                if(rpCustomizePublishContent.getCode()==0){
                    callBack.onSuccess(rpCustomizePublishContent.getData().getCustomizePublishContent());
                }else{
                    callBack.onFailed( rpCustomizePublishContent.getCode(),rpCustomizePublishContent.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Loads the main account and its child accounts and caches them in RuntimeData before
     * reporting.
     */
    public void loadBindAccount(ResponseCallBack<RpAccountManager> callBack) {
        RetrofitManager.getInstance().getServer().accountManager().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAccountManager>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpAccountManager accountManager) {
                if(accountManager.getCode()==0){
                    // The main account is inserted at index 0 after the children are added, so it
                    // always leads the list: children [B, C] with main A gives [A, B, C].
                    // getChildAccount must not return null, since addAll throws on null.
                    List<UserInfo> users = new ArrayList<>();
                    users.addAll(accountManager.getData().getChildAccount());
                    users.add(0,accountManager.getData().getMainAccount());
                    // The cached list is replaced even when callBack is null, so calling with null
                    // just refreshes RuntimeData.
                    RuntimeData.getInstance().setBindUsers(users);
                    if(callBack!=null){
                        callBack.onSuccess(accountManager);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( accountManager.getCode(),accountManager.getMsg());
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    // The transport error text is a fixed literal here, not the api_error_msg
                    // resource used elsewhere.
                    callBack.onFailed(-1, "接口访问异常");
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Checks sign-up state between userId and targetId and hands the whole RpSignUpCheck over.
     * callBack is required.
     */
    public void signUpCheck(Long userId, Long targetId, ResponseCallBack<RpSignUpCheck> callBack) {
        RetrofitManager.getInstance().getServer().signUpCheck(userId,targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpSignUpCheck>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpSignUpCheck rpSignUpCheck) {
                if(rpSignUpCheck.getCode()==0){
                    callBack.onSuccess(rpSignUpCheck);
                }else{
                    callBack.onFailed( rpSignUpCheck.getCode(),rpSignUpCheck.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Fetches the contact info of targetId for a given publish content. The whole
     * RpUserContactInfo is handed over.
     */
    public void getUserContactInfo(Long publishContentId, Long targetId, ResponseCallBack<RpUserContactInfo> callBack) {
        RetrofitManager.getInstance().getServer().getUserContactInfo(publishContentId,targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserContactInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserContactInfo rpSignUpCheck) {
                if(rpSignUpCheck.getCode()==0){
                    callBack.onSuccess(rpSignUpCheck);
                }else{
                    callBack.onFailed( rpSignUpCheck.getCode(),rpSignUpCheck.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends a gift named name to targetId with a float amount and a sendCount, none of them
     * checked here. Success reports the server message.
     */
    public void sendGift(Long targetId, float amount, String name,int sendCount, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().sendGift(targetId,amount,name,sendCount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the signUpMatch endpoint with no arguments and passes the full RpOnlineMatch to the
     * callback.
     */
    public void signUpMatch(ResponseCallBack<RpOnlineMatch> callBack) {
        RetrofitManager.getInstance().getServer().signUpMatch().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpOnlineMatch>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpOnlineMatch rpSignUpCheck) {
                if(rpSignUpCheck.getCode()==0){
                    callBack.onSuccess(rpSignUpCheck);
                }else{
                    callBack.onFailed( rpSignUpCheck.getCode(),rpSignUpCheck.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends topicId and the int matchLoverType to the matchShadowLover endpoint. Success yields
     * the message text only.
     */
    public void matchShadowLover(Long topicId,int  matchLoverType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().matchShadowLover(topicId,matchLoverType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends a group hello with matchLoverType, the enum's code and the message text. callBack is
     * used unguarded.
     */
    public void groupHello(int matchLoverType,GroupHelloTypeEnum groupHelloType, String message,ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().groupHello(matchLoverType,groupHelloType.getCode(),message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Calls groupHelloNormalUser for the users in the targetIds string and passes the full
     * RpGroupHelloNormal on.
     */
    public void groupHelloNormalUser(String targetIds,ResponseCallBack<RpGroupHelloNormal> callBack) {
        RetrofitManager.getInstance().getServer().groupHelloNormalUser(targetIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupHelloNormal>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpGroupHelloNormal groupHelloNormal) {
                if(groupHelloNormal.getCode()==0){
                    callBack.onSuccess(groupHelloNormal);
                }else{
                    callBack.onFailed( groupHelloNormal.getCode(),groupHelloNormal.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a single online heartbeat. There is no timer here, so repeating it is the caller's
     * job; success hands over the whole BaseResponse.
     */
    public void onlineHeartJump(ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().onlineHeartJump().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches today's online data as a raw BaseResponse. The caller reads the data field itself.
     */
    public void getTodayOnlineData(ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().getTodayOnlineData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Searches users by keyword, one page at a time, and passes the users list from the data block
     * on.
     */
    public void searchUser(String keyword, int pageIndex, ResponseCallBack<List<UserInfo>> callBack) {
        RetrofitManager.getInstance().getServer().searchUser(keyword,pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserList rpUserList) {
                if(rpUserList.getCode()==0){
                    callBack.onSuccess(rpUserList.getData().getUsers());
                }else{
                    callBack.onFailed( rpUserList.getCode(),rpUserList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls the service's getNeabyUserInfo for targetId and returns the NearbyUserInfo held under
     * getNearbyUserInfoVO.
     */
    public void getNearbyUserInfo(Long targetId, ResponseCallBack<NearbyUserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getNeabyUserInfo(targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpNearbyUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpNearbyUserInfo nearbyUserInfo) {
                if(nearbyUserInfo.getCode()==0){
                    callBack.onSuccess(nearbyUserInfo.getData().getNearbyUserInfoVO());
                }else{
                    callBack.onFailed( nearbyUserInfo.getCode(),nearbyUserInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Adds an attention of the given int type to targetId. Success returns the server message, and
     * callBack must not be null.
     */
    public void addAttention(Long targetId,int attentionType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addAttention(targetId,attentionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Batch version of addAttention: the target ids are serialized by JsonUtil.toJson into one
     * string parameter, and the attentionType applies to all of them.
     */
    public void addAttentionBatch(List<Long> targetIds,int attentionType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addAttentionBatch(JsonUtil.toJson(targetIds),attentionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends movementId and the int named attentionType to the commentPrizes endpoint. Every branch
     * here tolerates a null callBack.
     */
    public void commentPrizes(Long movementId,int attentionType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().commentPrizes(movementId,attentionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Likes the movement movementId and reports the server message. The callback is optional.
     */
    public void thumUpMovement(Long movementId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().thumUpMovement(movementId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Deletes movementId on the server. A null callBack is allowed, and success returns the
     * message.
     */
    public void deleteMovement(Long movementId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().deleteMovement(movementId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Asks whether an attention of the given type exists toward userId and returns the
     * hasAttention Integer. userId is a primitive long here, so it cannot be null, unlike the Long
     * ids elsewhere.
     */
    public void attentionStatus(long userId,AttentionTypeEnum attentionType, ResponseCallBack<Integer> callBack) {
        RetrofitManager.getInstance().getServer().attentionStatus(userId,attentionType.getCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAttentionStatus>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpAttentionStatus attentionResponse) {
                if(attentionResponse.getCode()==0){
                    callBack.onSuccess(attentionResponse.getData().getHasAttention());
                }else{
                    callBack.onFailed( attentionResponse.getCode(),attentionResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Removes an attention of the given type from targetId, the counterpart of addAttention, and
     * returns the message.
     */
    public void cancelAttention(Long targetId,int attentionType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().cancelAttention(targetId,attentionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Adds comments for the users in targetIdList to publishContentId. The list is a single string
     * built by the caller.
     */
    public void batchAddComment(String targetIdList,Long publishContentId,ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().batchAddComment(targetIdList,publishContentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shares the user targetId and hands the whole BaseResponse over. callBack is required.
     */
    public void shareUser(Long targetId, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().shareUser(targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests a refund for billId. Success passes the full BaseResponse, and failures keep the
     * server's code.
     */
    public void refundBill(Long billId,ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().refundBill(billId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Clears all unread messages with targetId on the server.
     */
    public void clearAllUnreadMessage(Long targetId,ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().clearAllUnreadMessage(targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse);
                    // The toast runs after onSuccess and always shows the server's message for the
                    // long duration, even when the callback has already given its own feedback.
                    ToastUtil.toastLongMessage(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads a page of nearby skilled publish contents filtered by twelve positional values. Here
     * longitude comes before latitude, the reverse of searchPublishContent, so arguments must
     * follow each method's own order.
     */
    public void loadNearbySkilled(int pageIndex, Double longitude, Double latitude, int typeId, String contentType, String groupType, int reward, String keyword, String province, String city, String district, int status, ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().nearbySkilled(pageIndex,longitude,latitude,typeId,contentType,groupType,reward,keyword,province,city,district,status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpNearbySkilledList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpNearbySkilledList rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getSkilledList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This method and the three after it report transport errors as e.toString()
                // rather than the localized text, so the message includes the exception class, for
                // example java.net.SocketTimeoutException: timeout.
                callBack.onFailed(-1, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Finds nearby users open to paid chat, filtered by type, a String sex, keyword, province and
     * city, and returns the attentionList from the response.
     */
    public void nearbyOpenFeeChat( Double longitude, Double latitude, int typeId,String sex,String keyword, String province, String city, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().nearbyOpenFeeChat(longitude,latitude,typeId,sex,keyword,province,city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAttention>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpAttention rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getAttentionList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Counts publish contents by the int contentType, groupType and status, whereas
     * loadNearbySkilled takes contentType and groupType as strings. The whole
     * RpPublishContentCount is passed on.
     */
    public void publishContentCount(int contentType, int groupType, int status, ResponseCallBack<RpPublishContentCount> callBack) {
        RetrofitManager.getInstance().getServer().publishContentCount(contentType,groupType,status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpPublishContentCount>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpPublishContentCount rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList);
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Searches publish contents with twelve positional filters. latitude comes before longitude, a
     * pageSize is sent instead of a page index, status is a String, and the result reuses the
     * skilledList field of RpNearbySkilledList.
     */
    public void searchPublishContent(String keyword,Double latitude,Double longitude,int pageSize, String contentType, String groupType, int reward, String province, String city, String district, String status, int orderByType,ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().searchPublishContent(keyword,latitude,longitude,pageSize,contentType,groupType,reward,province,city,district,status,orderByType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpNearbySkilledList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpNearbySkilledList rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getSkilledList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one page of the user's own attentions of the given type. Transport errors go back to
     * the localized text here.
     */
    public void getMyAttentionList(int pageIndex,int attentionType, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().myAttentionList(pageIndex,attentionType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAttention>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpAttention rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getAttentionList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads attentions of one type attached to a publish content. The enum is sent as its code,
     * and the attentionList is passed on.
     */
    public void getAttentionListByPublishContentId(AttentionTypeEnum attentionType, Long publishContentId, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().getAttentionListByPublishContentId(attentionType.getCode(),publishContentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAttention>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpAttention rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getAttentionList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });

    }



    /**
     * Loads one page of users whose attention of the given type points at the current user, read
     * from the same attentionList field.
     */
    public void attentionMeList(int pageIndex,int attentionType, ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().attentionMeList(pageIndex,attentionType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpAttention>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpAttention rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getAttentionList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Marks the attention of the given type from targetId as read and returns the server message.
     * callBack is required.
     */
    public void readAttention(Long targetId,int attentionType, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().readAttention(targetId,attentionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    callBack.onSuccess(flowerResponse.getMsg());
                }else{
                    callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads nearby users by position, an int sex and keyword. sex is an int here, while
     * nearbyOpenFeeChat takes a String.
     */
    public void loadNearbyUser(Double longitude, Double latitude, int sex,String keyword,ResponseCallBack<List<UserInfoOpen>> callBack) {
        RetrofitManager.getInstance().getServer().nearbyUser(longitude,latitude,sex,keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpNearbyUser>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpNearbyUser rpNearbySkilledList) {
                if(rpNearbySkilledList.getCode()==0){
                    callBack.onSuccess(rpNearbySkilledList.getData().getUserList());
                }else{
                    callBack.onFailed( rpNearbySkilledList.getCode(),rpNearbySkilledList.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rates targetId for a publish content with an int score and text. The score is not
     * range-checked here, rateType goes out as its code, and a null callBack is tolerated.
     */
    public void addRate(Long targetId,Long publishContentId,int score,String content,RateTypeEnum rateType,  ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addRate(targetId,publishContentId,score,content,rateType.getCode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse.getMsg());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one page of ratings for a publish content with a chosen pageSize, handing over the
     * whole RpRateList.
     */
    public void getRateByPublishContentId(int pageIndex,Long targetId,int pageSize,  ResponseCallBack<RpRateList> callBack) {
        RetrofitManager.getInstance().getServer().getRateByPublishContentId(pageIndex,targetId,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpRateList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpRateList flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same as getRateByPublishContentId but keyed by user, with the same page and pageSize
     * arguments.
     */
    public void getRateByUserId(int pageIndex,Long targetId,int pageSize,  ResponseCallBack<RpRateList> callBack) {
        RetrofitManager.getInstance().getServer().getRateByUserId(pageIndex,targetId,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpRateList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpRateList flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches rating summary data for a user with no paging. The result is still typed RpRateList.
     */
    public void getRateDataByUserId(Long targetId,  ResponseCallBack<RpRateList> callBack) {
        RetrofitManager.getInstance().getServer().getRateDataByUserId(targetId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpRateList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpRateList flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Likes the rating targetId. The full BaseResponse is passed on success, and a null callBack
     * is allowed.
     */
    public void thumUpRate(Long targetId,  ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().thumUpRate(targetId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse flowerResponse) {
                if(flowerResponse.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(flowerResponse);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( flowerResponse.getCode(),flowerResponse.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Loads one page of the user's comments of the given type and passes on the list returned by
     * getMyCommnetList.
     */
    public void getMyComment(CommentTypeEnum commentType, int pageIndex, ResponseCallBack<List<MyComment> > callBack) {
        RetrofitManager.getInstance().getServer().getMyComment(commentType.getCode(),pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpMyCommentList>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpMyCommentList rpSignUpList) {
                if(rpSignUpList.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpSignUpList.getData().getMyCommnetList());
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpSignUpList.getCode(),rpSignUpList.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Marks answerId as the chosen answer for commentId. The whole BaseResponse is passed on
     * success.
     */
    public void selectAnswer(Long answerId,Long commentId,  ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().selectAnswer(answerId,commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse rpSignUpList) {
                if(rpSignUpList.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpSignUpList);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpSignUpList.getCode(),rpSignUpList.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends userIds, agentId and remark as strings to the agentUser endpoint. Every branch guards
     * against a null callback.
     */
    public void agentUser(String userIds, String agentId, String remark, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().agentUser(userIds,agentId,remark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(BaseResponse rpSignUpList) {
                if(rpSignUpList.getCode()==0){
                    if(callBack!=null){
                        callBack.onSuccess(rpSignUpList);
                    }
                }else{
                    if(callBack!=null){
                        callBack.onFailed( rpSignUpList.getCode(),rpSignUpList.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(callBack!=null){
                    callBack.onFailed(-1,RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                }
            }
            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Fetches the user's invitation commission info. Although the parameter is final, it is called
     * unguarded, so it must not be null.
     */
    public void loadInvitationCommission( final ResponseCallBack<InvitationCommissionInfo> callBack) {
        RetrofitManager.getInstance().getServer().myInvitationCommissionInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpInvitationCommissionInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpInvitationCommissionInfo rpInvitationCommissionInfo) {
                if(rpInvitationCommissionInfo.getCode()==0){
                    callBack.onSuccess( rpInvitationCommissionInfo.getData().getInvitationCommissionInfo());
                }else{
                    callBack.onFailed( rpInvitationCommissionInfo.getCode(),rpInvitationCommissionInfo.getMsg());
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

    /**
     * Completes the base profile with nick and a String sex, then returns the UserInfo the server
     * sends back.
     */
    public void completeInfoBase(String nick, String sex, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().completeUserInfoBase(nick,sex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) { }

            @Override
            public void onNext(RpUserInfo rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                }else{
                    callBack.onFailed( rpUserInfo.getCode(),rpUserInfo.getMsg());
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

    /**
     * Logs in with a one-key token and passes the resulting UserInfo on. callBack is used without
     * null checks.
     */
    public void loginOneKey(String token, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginOneKey(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpUserInfo rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                }else{
                    callBack.onFailed( rpUserInfo.getCode(),rpUserInfo.getMsg());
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

    /**
     * Asks whether calling the phone of a publish content needs a charge alert. The id is a String
     * here, unlike the Long publish-content ids elsewhere, and the whole RpIsNeedAlertCharge is
     * handed over.
     */
    public void isAlertCallPhoneCharge(String publishContentId, ResponseCallBack<RpIsNeedAlertCharge> callBack) {
        RetrofitManager.getInstance().getServer().isAlertCallPhoneCharge(publishContentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpIsNeedAlertCharge>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpIsNeedAlertCharge rpUserInfo) {
                if(rpUserInfo.getCode()==0){
                    callBack.onSuccess(rpUserInfo);
                }else{
                    callBack.onFailed( rpUserInfo.getCode(),rpUserInfo.getMsg());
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
