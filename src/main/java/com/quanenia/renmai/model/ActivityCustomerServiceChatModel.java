/*
 * Model for the customer-service chat. Each request method makes one Retrofit call, runs it on the
 * io scheduler and delivers the result on the main thread. Code 0 goes to onSuccess with the
 * payload, and any other code goes to onFailed with the server's code and message. Transport or
 * parsing errors go to onFailed with -1 and the localized api_error_msg. Session info is delegated
 * to HttpModelUtil, and onSubscribe and onComplete do nothing.
 */
package com.quanenia.renmai.model;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.CustomerServiceMessage;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.mvp.BaseModel;
import com.quanenia.renmai.contract.ActivityCustomerServiceChatContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMesageText;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMessageList;
import com.quanenia.renmai.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 客服聊天 ActivityCustomerServiceChat Model
 **/
public class ActivityCustomerServiceChatModel extends BaseModel implements ActivityCustomerServiceChatContract.Model {

    /**
     * 加载聊天记录
     */
    @Override
    public void loadMessageList(String sessionId, int page, ResponseCallBack<List<CustomerServiceMessage>> callBack) {
        // The page number is passed to the server as given; this class does no paging bookkeeping.
        RetrofitManager.getInstance().getServer().myCustomerServiceMessageList(sessionId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMessageList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMessageList value) {
                        // Only code 0 is treated as success; any other code, including a valid
                        // body with an error, is reported through onFailed.
                        if (value.getCode() == 0) {
                            // Only the message list from the response data is delivered, not the
                            // surrounding response.
                            callBack.onSuccess(value.getData().getMessageList());
                        } else {
                            callBack.onFailed(value.getCode(), value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a failure with no server code, and the text comes from app
                        // resources through the RuntimeData context.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 读取客服会话
     */
    @Override
    public void readSession(String sessionId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().readCustomerServiceSession(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // Reading a session returns no data, so success passes along the
                            // server's msg string.
                            callBack.onSuccess(value.getMsg());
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

    /**
     * 发送图片消息
     */
    @Override
    public void sendMessagePic(Long userId, Long messageId, String picUrl, ResponseCallBack<CustomerServiceMessage> callBack) {
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessagePic(userId, messageId, picUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText value) {
                        if (value.getCode() == 0) {
                            // On success the caller receives the content field of the response
                            // data, typed as the CustomerServiceMessage for the sent picture.
                            callBack.onSuccess(value.getData().getContent());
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

    /**
     * 发送录音消息
     */
    @Override
    public void sendMessageAudio(Long userId, Long messageId, String audioUrl, int duration, ResponseCallBack<CustomerServiceMessage> callBack) {
        // The audio URL and duration go to the server unchanged, and this class does no unit
        // conversion.
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageAudio(userId, messageId, audioUrl, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText value) {
                        if (value.getCode() == 0) {
                            // The same code-0 rule applies; the caller receives the data content
                            // for the sent recording.
                            callBack.onSuccess(value.getData().getContent());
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

    /**
     * 发送文本消息
     */
    @Override
    public void sendMessageText(Long userId, Long messageId, String messageText, ResponseCallBack<CustomerServiceMessage> callBack) {
        // Text is sent exactly as given; empty or blank text is not filtered here.
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageText(userId, messageId, messageText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText value) {
                        if (value.getCode() == 0) {
                            // The caller receives the data content for the sent text, on the main
                            // thread.
                            callBack.onSuccess(value.getData().getContent());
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

    /**
     * 发送表情消息
     */
    @Override
    public void sendMessageEmoji(Long userId, Long messageId, String emoji, ResponseCallBack<CustomerServiceMessage> callBack) {
        // The emoji string is forwarded unchanged to the emoji endpoint.
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageEmoji(userId, messageId, emoji)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText value) {
                        if (value.getCode() == 0) {
                            // Same mapping as the other send methods: code 0 delivers the data
                            // content, and other codes go to onFailed.
                            callBack.onSuccess(value.getData().getContent());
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

    /**
     * 加载聊天会话信息
     */
    @Override
    public void loadChatSessionInfo(Long userId, Long targetId, ResponseCallBack<CustomerServiceChatSessionInfo> back) {
        // Uses the same HttpModelUtil call as the regular chat model, so both screens load session
        // info the same way.
        HttpModelUtil.getInstance().customerServiceChatSessionInfo(userId, targetId, back);
    }

}
