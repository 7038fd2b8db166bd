/*
 * Sends the customer-service group requests through RetrofitManager's server interface: text,
 * emoji, picture and audio messages, batch member operations, reading the group's service staff
 * details, and the push-receive setting. Each method runs its request on the RxJava io scheduler
 * and delivers the outcome on the Android main thread through the caller's ResponseCallBack. A
 * response with code 0 goes to onSuccess. Any other code goes to onFailed with the server's code
 * and message, and any error in the stream goes to onFailed with -1 and the app's api_error_msg
 * string. The only state is the lazily created singleton.
 */
package com.quanenia.renmai.util;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.BatchOperateEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpCustomerService;
import com.quanenia.renmai.net.http.responsebean.RpGroupMesage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>外部接口请求,这里定义并请求API接口</p>
 */
public class HttpModelUtilCustomerService {

    /**
     * volatile so that a thread seeing a non-null INSTANCE in the unsynchronized first check also
     * sees a fully constructed object.
     */
    private static volatile HttpModelUtilCustomerService INSTANCE = null;

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is still null, and the second
     * check stops two threads that both passed the first check from creating two instances.
     */
    public static HttpModelUtilCustomerService getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpModelUtilCustomerService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpModelUtilCustomerService();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 发送群聊文本消息
     */
    public void groupMessageText(final Long groupId,
                                 final String userId,
                                 final String message,
                                 ResponseCallBack<RpGroupMesage> callBack) {
        // subscribeOn moves the network call off the caller's thread; observeOn makes onNext and
        // onError run on the main thread, so the callback may update views directly.
        RetrofitManager.getInstance().getServer().groupMessageText(groupId,
                userId,
                message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupMesage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpGroupMesage response) {
                // Code 0 is the only success value: a response with code 1 and msg "x" becomes
                // callBack.onFailed(1, "x"). onSuccess receives the whole response object, not
                // just its payload.
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // -1 marks a failure where no usable server response arrived; the message is read
                // from the app resources through RuntimeData's context, so that context must be
                // set before any request can fail.
                callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发送群聊表情消息
     */
    public void groupMessageEmoji(final Long groupId,
                                 final String userId,
                                 final String message,
                                 ResponseCallBack<RpGroupMesage> callBack) {
        // Same request flow and result handling as groupMessageText; only the server endpoint
        // differs.
        RetrofitManager.getInstance().getServer().groupMessageEmoji(groupId,
                userId,
                message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupMesage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpGroupMesage response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
     * 发送群聊图片消息
     */
    public void groupMessagePic(final Long groupId,
                                final String userId,
                                final String message,
                                ResponseCallBack<RpGroupMesage> callBack) {
        // message is forwarded to the server as given, with no conversion here; results are
        // handled exactly as for text messages.
        RetrofitManager.getInstance().getServer().groupMessagePic(groupId,
                userId,
                message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupMesage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpGroupMesage response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
     * 发送群聊音频消息
     */
    public void groupMessageAudio(final Long groupId,
                                  final String userId,
                                  final int totalMediaTime,
                                  final String message,
                                  ResponseCallBack<RpGroupMesage> callBack) {
        // totalMediaTime is forwarded between userId and message as the endpoint's parameter order
        // requires; result handling matches the other send methods.
        RetrofitManager.getInstance().getServer().groupMessageAudio(groupId,
                userId,
                totalMediaTime,
                message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupMesage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpGroupMesage response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
     * 批量操作群成员
     */
    public void customerServiceBatchOperate(final Long groupId,
                                            final BatchOperateEnum operate,
                                            final String userIds,
                                            ResponseCallBack<RpGroupMesage> callBack) {
        // operate.getCode() is evaluated while the request is built on the caller's thread, so a
        // null operate throws NullPointerException there and no callback is called. userIds is one
        // string handed to the server unchanged.
        RetrofitManager.getInstance().getServer().customerServiceBatchOperate(groupId,
                operate.getCode(),
                userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpGroupMesage>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpGroupMesage response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
     * 获取客服中心群中的客服的相关信息
     */
    public void getCustomerService(final Long groupId,
                                            ResponseCallBack<RpCustomerService> callBack) {
        // Takes only the group id; the response type is RpCustomerService, but code 0 still
        // decides between onSuccess and onFailed.
        RetrofitManager.getInstance().getServer().getCustomerService(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomerService>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpCustomerService response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
     * 是否接收推送消息
     */
    public void updateReceieveMessage(final Long groupId,
                                      final String receiveMessage,
                                            ResponseCallBack<RpCustomerService> callBack) {
        // Returns an RpCustomerService like getCustomerService; receiveMessage is a String sent
        // unchanged, so the caller supplies it in the form the server accepts.
        RetrofitManager.getInstance().getServer().updateReceieveMessage(groupId,
                receiveMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomerService>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RpCustomerService response) {
                if (response.getCode() == 0) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onFailed(response.getCode(), response.getMsg());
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
