/*
 * Declares the client's HTTP API as a Retrofit interface. Each abstract method maps to one server
 * endpoint, and Retrofit builds a proxy that turns a call into a request whose relative path is
 * resolved against the base URL of the Retrofit instance that created it. Arguments travel as form
 * fields or multipart parts; the download method instead takes an absolute URL. Responses are
 * deserialized into the response-bean types by the converter registered on that instance. Nearly
 * every method returns an RxJava 2 Observable, which needs a matching call adapter on that
 * instance and sends nothing until subscribed. getToken and downloadFile return a Call, which must
 * be run with execute or enqueue. The interface holds no state, so callers decide any order
 * between calls.
 */
package com.quanenia.renmai.net.http;

import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpAccountManager;
import com.quanenia.renmai.net.http.responsebean.RpAlipayAuthInfo;
import com.quanenia.renmai.net.http.responsebean.RpAlipayResponse;
import com.quanenia.renmai.net.http.responsebean.RpAppointmentInfo;
import com.quanenia.renmai.net.http.responsebean.RpAttention;
import com.quanenia.renmai.net.http.responsebean.RpAttentionMeTop3;
import com.quanenia.renmai.net.http.responsebean.RpAttentionStatus;
import com.quanenia.renmai.net.http.responsebean.RpBeautifulPicList;
import com.quanenia.renmai.net.http.responsebean.RpBillList;
import com.quanenia.renmai.net.http.responsebean.RpBlackList;
import com.quanenia.renmai.net.http.responsebean.RpCertificateInfo;
import com.quanenia.renmai.net.http.responsebean.RpChatSkillList;
import com.quanenia.renmai.net.http.responsebean.RpCheckChatLimit;
import com.quanenia.renmai.net.http.responsebean.RpCheckUpdate;
import com.quanenia.renmai.net.http.responsebean.RpComment;
import com.quanenia.renmai.net.http.responsebean.RpCommentList;
import com.quanenia.renmai.net.http.responsebean.RpContactUsConfig;
import com.quanenia.renmai.net.http.responsebean.RpCreditScoreHistory;
import com.quanenia.renmai.net.http.responsebean.RpCustomerService;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceChatSessionInfo;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMesageText;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMessageList;
import com.quanenia.renmai.net.http.responsebean.RpCustomerServiceMessageSessionList;
import com.quanenia.renmai.net.http.responsebean.RpCustomizePublishContent;
import com.quanenia.renmai.net.http.responsebean.RpFileConvertUrl;
import com.quanenia.renmai.net.http.responsebean.RpGroupHelloNormal;
import com.quanenia.renmai.net.http.responsebean.RpGroupMesage;
import com.quanenia.renmai.net.http.responsebean.RpImageConvertUrls;
import com.quanenia.renmai.net.http.responsebean.RpInvitationCommissionInfo;
import com.quanenia.renmai.net.http.responsebean.RpInvitationFriendsInfo;
import com.quanenia.renmai.net.http.responsebean.RpInvitationUsersList;
import com.quanenia.renmai.net.http.responsebean.RpInviteRecord;
import com.quanenia.renmai.net.http.responsebean.RpIsNeedAlertCharge;
import com.quanenia.renmai.net.http.responsebean.RpLoveValue;
import com.quanenia.renmai.net.http.responsebean.RpMovementList;
import com.quanenia.renmai.net.http.responsebean.RpMyCommentList;
import com.quanenia.renmai.net.http.responsebean.RpNearbyGoldService;
import com.quanenia.renmai.net.http.responsebean.RpNearbyInterestList;
import com.quanenia.renmai.net.http.responsebean.RpNearbySkilledList;
import com.quanenia.renmai.net.http.responsebean.RpNearbyUser;
import com.quanenia.renmai.net.http.responsebean.RpNearbyUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpNoticeList;
import com.quanenia.renmai.net.http.responsebean.RpNotificationList;
import com.quanenia.renmai.net.http.responsebean.RpOneKeyHelloData;
import com.quanenia.renmai.net.http.responsebean.RpOnlineMatch;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpOperateBlackList;
import com.quanenia.renmai.net.http.responsebean.RpPrivateChatSessionInfo;
import com.quanenia.renmai.net.http.responsebean.RpPrivateMesagePic;
import com.quanenia.renmai.net.http.responsebean.RpPrivateMesageText;
import com.quanenia.renmai.net.http.responsebean.RpPrivateMessageList;
import com.quanenia.renmai.net.http.responsebean.RpPrivateMessageSessionList;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentCount;
import com.quanenia.renmai.net.http.responsebean.RpPublishContentList;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.net.http.responsebean.RpReadNotice;
import com.quanenia.renmai.net.http.responsebean.RpRedbagInfo;
import com.quanenia.renmai.net.http.responsebean.RpReply;
import com.quanenia.renmai.net.http.responsebean.RpServiceBuyHistory;
import com.quanenia.renmai.net.http.responsebean.RpServiceBuyHistoryInfo;
import com.quanenia.renmai.net.http.responsebean.RpShadowLoverList;
import com.quanenia.renmai.net.http.responsebean.RpSignUp;
import com.quanenia.renmai.net.http.responsebean.RpSignUpCheck;
import com.quanenia.renmai.net.http.responsebean.RpSignUpList;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlert;
import com.quanenia.renmai.net.http.responsebean.RpSystemAlertEvent;
import com.quanenia.renmai.net.http.responsebean.RpSystemConfig;
import com.quanenia.renmai.net.http.responsebean.RpToken;
import com.quanenia.renmai.net.http.responsebean.RpUnreadMessageCount;
import com.quanenia.renmai.net.http.responsebean.RpUserContactInfo;
import com.quanenia.renmai.net.http.responsebean.RpUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpUserList;
import com.quanenia.renmai.net.http.responsebean.RpVideoList;
import com.quanenia.renmai.net.http.responsebean.RpWechatPayResponse;
import com.quanenia.renmai.net.http.responsebean.RpWithdrawList;
import com.quanenia.renmai.net.http.responsebean.RpWithdrawPageInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    //============================================ User ============================================
    //获取用户token
    @FormUrlEncoded
    @POST("getToken")
    Call<RpToken> getToken(@Field("netInfo") String netInfo, @Field("systemInfo") String systemInfo,
                           @Field("deviceInfo") String deviceInfo, @Field("userId") Long userId,
                           @Field("shareInstallInfo") String shareInstallInfo);

    //获取用户个人信息
    @POST("user/userInfo")
    Observable<RpUserInfo> userInfo();

    //根据用户id获取用户信息
    @FormUrlEncoded
    @POST("user/getUserInfoById")
    Observable<RpUserInfo> getUserInfoById(@Field("userId") Long userId);

    //用户注册行为-uid获取手机号验证码接口
    @FormUrlEncoded
    @POST("getVerify")
    Observable<RpUserInfo> getVerify(@Field("mobile") String mobile, @Field("verifycodeType") int verifycodeType);

    //用户开取手机号验证码接口-线下测试使用
    @FormUrlEncoded
    @POST("getVerifyForTest")
    Observable<BaseResponse> getVerifyForTest(@Field("mobile") String mobile, @Field("verifycodeType") int verifycodeType);

    //绑定手机号获取验证码接口
    @FormUrlEncoded
    @POST("getVerifyBindMobile")
    Observable<BaseResponse> getVerifyBindMobile(@Field("mobile") String mobile, @Field("verifycodeType") int verifycodeType, @Field("userId") Long userId);

    //验证码登录
    @FormUrlEncoded
    @POST("login")
    Observable<RpUserInfo> login(@Field("mobile") String mobile, @Field("verifycode") String verifycode);

    //一键登录接口
    @FormUrlEncoded
    @POST("loginOneKey")
    Observable<RpUserInfo> loginOneKey(@Field("accessToken") String accessToken);

    //一键登录接口绑定手机号
    @FormUrlEncoded
    @POST("loginBindMobile")
    Observable<RpUserInfo> loginBindMobile(@Field("mobile") String mobile, @Field("verifycode") String verifycode, @Field("password") String password, @Field("userId") Long userId);

    //密码登录
    @FormUrlEncoded
    @POST("loginByPassword")
    Observable<RpUserInfo> loginByPassword(@Field("mobile") String mobile, @Field("password") String password);

    //用户微信登录
    @FormUrlEncoded
    @POST("loginByWechat")
    Observable<RpUserInfo> loginByWechat(@Field("openid") String openid, @Field("nickname") String nickname,
                                         @Field("gender") String gender, @Field("province") String province,
                                         @Field("country") String country, @Field("headimgurl") String headimgurl,
                                         @Field("unionid") String unionid);

    //用户支付宝登录
    @FormUrlEncoded
    @POST("loginByAlipay")
    Observable<RpUserInfo> loginByAlipay(@Field("authCode") String authCode, @Field("alipayOpenId") String alipayOpenId, @Field("userId") String userId);

    //通过用户id获取基本信息
    @FormUrlEncoded
    @POST("getBaseUserInfo")
    Observable<RpUserInfo> getBaseUserInfo(@Field("userId") Long userId);

    /**
     * 完善用户注册信息接口
     *
     * @param photos
     * @param nickname
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoBase")
    Observable<RpUserInfo> completeUserInfoBase(
            @Field("nickname") String nickname,
            @Field("photos") String photos);

    /**
     * 完善用户详细的注册信息接口
     *
     * @param birthday
     * @param profession
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailBoyOne")
    Observable<RpUserInfo> completeUserInfoDetailBoyOne(
            @Field("birthday") String birthday,
            @Field("profession") String profession,
            @Field("incomeYear") String incomeYear,
            @Field("car") String car);

    /**
     * 完善用户详细的注册信息接口
     *
     * @param categoryId
     * @param publishContentId
     * @param publishContent
     * @param photos
     * @param character
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailTwo")
    Observable<RpUserInfo> completeUserInfoDetailTwo(
            @Field("categoryId") Long categoryId,
            @Field("publishContentId") Long publishContentId,
            @Field("publishContent") String publishContent,
            @Field("photos") String photos,
            @Field("character") String character);

    /**
     * 完善用户详细的注册信息接口
     *
     * @param birthday
     * @param profession
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailGirlOne")
    Observable<RpUserInfo> completeUserInfoDetailGirlOne(
            @Field("birthday") String birthday,
            @Field("profession") String profession,
            @Field("height") Integer height,
            @Field("weight") Integer weight);

    /**
     * 用户编辑接口接口
     */
    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<RpUserInfo> editUserInfo(
            @Field("fieldName") String fieldName,
            @Field("filedValue") String filedValue);

    /**
     * 密码重置接口
     *
     * @param mobile
     * @param verifyCode    验证码
     * @param password
     */
    @FormUrlEncoded
    @POST("editUserInfoPassword")
    Observable<RpUserInfo> editUserInfoPassword(
            @Field("mobile") String mobile,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password);

    /**
     * 文件上传接口-图片
     */
    @Multipart
    @POST("imageConvertUrl")
    Observable<RpFileConvertUrl> imageConvertUrl(@Part MultipartBody.Part image);

    /**
     * 文件上传接口-音频
     */
    @Multipart
    @POST("audioConvertUrl")
    Observable<RpFileConvertUrl> audioConvertUrl(@Part MultipartBody.Part audio);

    /**
     * 文件上传接口-视频
     */
    @Multipart
    @POST("videoConvertUrl")
    Observable<RpFileConvertUrl> videoConvertUrl(@Part MultipartBody.Part video);

    /**
     * 文件上传接口-多图处理
     */
    @Multipart
    @POST("batchImageConvertUrl")
    Observable<RpImageConvertUrls> batchImageConvertUrl(@Part List<MultipartBody.Part> images);

    /**
     * 根据分类获取发布内容列表
     *
     * @param isFilterMyself
     * @param latitude       纬度
     * @param longitude      经度
     * @param type
     * @param category       分类Id
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("getPublishContentListByCategory")
    Observable<RpNearbySkilledList> nearbySkilled(@Field("isFilterMyself") int isFilterMyself,
                                                  @Field("latitude") Double latitude,
                                                  @Field("longitude") Double longitude,
                                                  @Field("type") int type,
                                                  @Field("category") String category,
                                                  @Field("subCategory") String subCategory,
                                                  @Field("pageIndex") int pageIndex,
                                                  @Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("district") String district,
                                                  @Field("hasShowIds") String hasShowIds,
                                                  @Field("orderBy") int orderBy);

    /**
     * 搜索技能
     */
    @FormUrlEncoded
    @POST("searchPublishContent")
    Observable<RpNearbySkilledList> searchPublishContent(@Field("keyword") String keyword,
                                                         @Field("latitude") Double latitude,
                                                         @Field("longitude") Double longitude,
                                                         @Field("type") int type,
                                                         @Field("category") String category,
                                                         @Field("subCategory") String subCategory,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("province") String province,
                                                         @Field("city") String city,
                                                         @Field("district") String district,
                                                         @Field("hasShowIds") String hasShowIds,
                                                         @Field("orderBy") int orderBy);

    /**
     * 根据兴趣分类获取该兴趣中用户
     *
     * @param latitude
     * @param longitude
     * @param category
     * @param pageIndex
     * @param distance
     * @param vipGrade
     * @param hasWelcomeGift
     * @param contentId
     * @return
     */
    @FormUrlEncoded
    @POST("nearbyInterest")
    Observable<RpNearbyInterestList> nearbyInterest(@Field("latitude") Double latitude,
                                                    @Field("longitude") Double longitude,
                                                    @Field("category") Long category,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("distance") Double distance,
                                                    @Field("vipGrade") int vipGrade,
                                                    @Field("hasWelcomeGift") int hasWelcomeGift,
                                                    @Field("contentId") int contentId);

    //附近开通付费聊天的用户
    @FormUrlEncoded
    @POST("nearbyOpenFeeChat")
    Observable<RpAttention> nearbyOpenFeeChat(@Field("latitude") Double latitude,
                                              @Field("longitude") Double longitude,
                                              @Field("pageIndex") int pageIndex,
                                              @Field("province") String province,
                                              @Field("city") String city,
                                              @Field("district") String district,
                                              @Field("hasShowIds") String hasShowIds);

    /**
     * 获取最新的图片集合
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("getBeautifulPicList")
    Observable<RpBeautifulPicList> getBeautifulPicList(@Field("pageIndex") int pageIndex);

    /**
     * 获取最新的视频集合
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("getVideoList")
    Observable<RpVideoList> getVideoList(@Field("pageIndex") int pageIndex);

    /**
     * 获取所有的选择了可以语音聊天的用户能力
     *
     * @param latitude
     * @param longitude
     * @param canVoice
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("nearbyGoldServicer")
    Observable<RpNearbyGoldService> nearbyGoldServicer(@Field("latitude") Double latitude,
                                                       @Field("longitude") Double longitude,
                                                       @Field("canVoice") int canVoice,
                                                       @Field("pageIndex") int pageIndex,
                                                       @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * 获取附近的用户
     *
     * @param latitude
     * @param longitude
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("nearbyProviderUser")
    Observable<RpNearbyUser> nearbyUser(@Field("latitude") Double latitude,
                                        @Field("longitude") Double longitude,
                                        @Field("pageIndex") int pageIndex,
                                        @Field("hasServicerUserIds") String hasServicerUserIds);

    //获取瞬影服务者列表
    @FormUrlEncoded
    @POST("getShadowLoverList")
    Observable<RpNearbyUser> getShadowLoverList(@Field("latitude") Double latitude,
                                                @Field("longitude") Double longitude,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * 位置上传接口
     *
     * @param latitude
     * @param longitude
     */
    @FormUrlEncoded
    @POST("location")
    Observable<BaseResponse> location(@Field("latitude") Double latitude, @Field("longitude") Double longitude,
                                      @Field("address") String address, @Field("country") String country,
                                      @Field("province") String province, @Field("city") String city,
                                      @Field("district") String district, @Field("street") String street,
                                      @Field("streetNum") String streetNum, @Field("cityCode") String cityCode,
                                      @Field("adCode") String adCode);

    /**
     * 流式下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 获取指定用户的附近信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("getNeabyUserInfo")
    Observable<RpNearbyUserInfo> getNeabyUserInfo(@Field("userId") Long userId);

    /**
     * 获取指定用户的信息
     *
     * @param userId 发布者userId
     */
    @FormUrlEncoded
    @POST("getOpenUserInfo")
    Observable<RpOpenUserInfo> getOpenUserInfo(@Field("userId") Long userId);

    /**
     * 获取用户联系方式接口
     *
     * @param userId
     * @param signUpId
     * @return
     */
    @FormUrlEncoded
    @POST("getUserContactInfo")
    Observable<RpUserContactInfo> getUserContactInfo(@Field("userId") Long userId, @Field("signUpId") Long signUpId);

    /**
     * 发布技能请求
     *
     * @param type
     * @param pics
     * @param otherPhone
     * @param isMessageContact
     * @return
     */
    @FormUrlEncoded
    @POST("user/publishSkilled")
    Observable<RpPublishContent> publishSkilled(
            @Field("publishId") Long publishId,
            @Field("type") int type,
            @Field("category") String category,
            @Field("subCategory") String subCategory,
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district,
            @Field("title") String title,
            @Field("content") String content,
            @Field("pics") String pics,
            @Field("isMessageContact") int isMessageContact,
            @Field("otherPhone") String otherPhone);

    /**
     * 编辑技能请求
     *
     * @param publishContentId
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("user/editPublishContent")
    Observable<RpPublishContent> editPublishContent(@Field("publishContentId") Long publishContentId, @Field("title") String title, @Field("content") String content);

    /**
     * 根据发布内容id获取关注列表
     *
     * @param onlyVisit
     * @param pulishContentId
     * @return
     */
    @FormUrlEncoded
    @POST("user/getAttentionListByPublishContentId")
    Observable<RpAttention> getAttentionListByPublishContentId(@Field("onlyVisit") int onlyVisit, @Field("pulishContentId") Long pulishContentId);

    /**
     * 根据发布内容id获取详情
     *
     * @param pulishContentId
     * @return
     */
    @FormUrlEncoded
    @POST("getPublishContentById")
    Observable<RpPublishContent> getPublishContentById(@Field("publishContentId") Long pulishContentId,
                                                       @Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("district") String district);

    //批量获取发布内容
    @FormUrlEncoded
    @POST("batchGetPublishContentById")
    Observable<RpPublishContentList> batchGetPublishContentById(@Field("publishContentIds") String publishContentIds);

    /**
     * 该用户评价发起请求根据用户id
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("getRateDataByUserId")
    Observable<RpRateList> getRateDataByUserId(@Field("userId") Long userId);

    /**
     * This is a paged form of getRateDataByUserId: it sends hasSumData and pageIndex as well as
     * userId, and reuses the same RpRateList response type. It has the same shape as
     * getRateByPublishContentId, with userId in place of publishContentId. hasSumData and
     * pageIndex are primitive ints, so they are always in the body, including when they are 0. A
     * null userId is dropped from the form rather than sent empty, so the server then gets only
     * the two int fields. Form fields are written in parameter order: hasSumData, userId,
     * pageIndex.
     */
    @FormUrlEncoded
    @POST("getRateByUserId")
    Observable<RpRateList> getRateByUserId(@Field("hasSumData") int hasSumData, @Field("userId") Long userId, @Field("pageIndex") int pageIndex);

    /**
     * 用户邀请发起请求
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("getUserInviteInfo")
    Observable<RpInviteRecord> getUserInviteInfo(@Field("userId") Long userId);

    /**
     * 评论根据发布id
     *
     * @param publishContentId
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("getRateByPublishContentId")
    Observable<RpRateList> getRateByPublishContentId(@Field("hasSumData") int hasSumData,
                                                     @Field("publishContentId") Long publishContentId,
                                                     @Field("pageIndex") int pageIndex);

    //评价点赞
    @FormUrlEncoded
    @POST("thumUpRate")
    Observable<BaseResponse> thumUpRate(@Field("rateId") Long rateId);

    /**
     * 报名指定的技能
     */
    @FormUrlEncoded
    @POST("user/signUp")
    Observable<RpSignUp> signUp(@Field("publishContentId") Long publishContentId);

    /**
     * 群打招呼
     *
     * @param isPayUser  是否是会员用户
     * @param content    内容
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupHello")
    Observable<BaseResponse> groupHello(@Field("isPayUser") int isPayUser, @Field("type") int type,
                                        @Field("content") String content);

    /**
     * 普通用户群打招呼
     *
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("user/groupHelloNormalUser")
    Observable<RpGroupHelloNormal> groupHelloNormalUser(@Field("content") String content);

    //向指定用户打招呼
    @FormUrlEncoded
    @POST("user/helloUserIds")
    Observable<BaseResponse> helloUserIds(@Field("userIds") String userIds, @Field("content") String content);

    /**
     * Sends the same two form fields as helloUserIds, userIds and content, but to a different
     * path. userIds is a single String, so a caller targeting several users must join their IDs
     * into one value before the call. This method does no splitting or checking of that string;
     * the server alone interprets it. If either argument is null, that field is left out of the
     * form body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("user/batchSendChatMessage")
    Observable<BaseResponse> batchSendChatMessage(@Field("userIds") String userIds, @Field("content") String content);

    /**
     * 批量评论
     */
    @FormUrlEncoded
    @POST("batchAddComment")
    Observable<BaseResponse> batchAddComment(@Field("comments") String comments, @Field("movementId") Long movementId);

    /**
     * 支付宝支付请求
     *
     * @param amount
     * @param discount
     * @param payFor
     * @param info
     * @return
     */
    @FormUrlEncoded
    @POST("user/alipay")
    Observable<RpAlipayResponse> alipay(@Field("amount") Double amount,
                                        @Field("discount") Double discount,
                                        @Field("payFor") int payFor,
                                        @Field("attachInfo") String info);

    /**
     * 微信支付请求
     *
     * @param amount
     * @param discount
     * @param payFor
     * @param info
     * @return
     */
    @FormUrlEncoded
    @POST("user/wechatPay")
    Observable<RpWechatPayResponse> wechatPay(@Field("amount") Double amount,
                                              @Field("discount") Double discount,
                                              @Field("payFor") int payFor,
                                              @Field("attachInfo") String info);

    /**
     * 余额支付
     *
     * @param amount
     * @param payFor
     * @param info
     * @return
     */
    @FormUrlEncoded
    @POST("user/balancePay")
    Observable<BaseResponse> balancePay(@Field("amount") Double amount,
                                        @Field("payFor") int payFor,
                                        @Field("attachInfo") String info);

    /**
     * 账户管理信息
     *
     * @return
     */
    @POST("user/accountManager")
    Observable<RpAccountManager> accountManager();

    /**
     * 关注用户
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/addAttention")
    Observable<BaseResponse> addAttention(@Field("targetId") Long targetId, @Field("onlyVisit") int onlyVisit);

    /**
     * 批量关注用户
     *
     * @param targetIds
     * @param onlyVisit
     * @return
     */
    @FormUrlEncoded
    @POST("user/addAttentionBatch")
    Observable<BaseResponse> addAttentionBatch(@Field("targetIds") String targetIds, @Field("onlyVisit") int onlyVisit);

    /**
     * 取消关注用户
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/cancelAttention")
    Observable<BaseResponse> cancelAttention(@Field("targetId") Long targetId, @Field("onlyVisit") int onlyVisit);

    //关注状态
    @FormUrlEncoded
    @POST("user/attentionStatus")
    Observable<RpAttentionStatus> attentionStatus(@Field("targetId") Long targetId, @Field("onlyVisit") int onlyVisit);

    //已读关注
    @FormUrlEncoded
    @POST("user/readAttention")
    Observable<BaseResponse> readAttention(@Field("attentionId") Long attentionId, @Field("onlyVisit") int onlyVisit);

    /**
     * 私聊会话信息
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/privateChatSessionInfo")
    Observable<RpPrivateChatSessionInfo> privateChatSessionInfo(@Field("targetId") Long targetId);

    //检查聊天限制
    @FormUrlEncoded
    @POST("user/checkChatLimit")
    Observable<RpCheckChatLimit> checkChatLimit(@Field("targetId") Long targetId);

    /**
     * 解锁微聊联系功能
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/unlockChat")
    Observable<BaseResponse> unlockChat(@Field("targetId") Long targetId);

    /**
     * 举报
     *
     * @param targetId
     * @param content
     * @param pictures
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/addReport")
    Observable<BaseResponse> addReport(@Field("targetId") Long targetId,
                                       @Field("content") String content,
                                       @Field("pictures") String pictures,
                                       @Field("type") int type);

    /**
     * 我的聊天-会话列表
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageSessionList")
    Observable<RpPrivateMessageSessionList> myPrivateMessageSessionList(@Field("pageIndex") int pageIndex);

    /**
     * 我的聊天-聊天列详情
     *
     * @param sessionId
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageList")
    Observable<RpPrivateMessageList> myPrivateMessageList(@Field("sessionId") String sessionId, @Field("pageIndex") int pageIndex);

    /**
     * 发送文本/表情消息
     *
     * @param receiverId
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessageText")
    Observable<RpPrivateMesageText> sendPrivateMessageText(@Field("receiverId") Long receiverId, @Field("content") String content);

    /**
     * 发送私信图片消息
     *
     * @param receiverId
     * @param pictureUrl
     * @return
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessagePic")
    Observable<RpPrivateMesagePic> sendPrivateMessagePic(@Field("receiverId") Long receiverId, @Field("pictureUrl") String pictureUrl);

    /**
     * 我的聊天-已读取
     *
     * @param messageId
     * @return
     */
    @FormUrlEncoded
    @POST("user/readPrivateMessage")
    Observable<BaseResponse> readPrivateMessage(@Field("messageId") Long messageId);

    //获取未读消息数
    @POST("user/getUnreadMessageCount")
    Observable<RpUnreadMessageCount> getUnreadMessageCount();

    /**
     * 发送打赏金额
     *
     * @param targetId
     * @param giftAmount
     * @return
     */
    @FormUrlEncoded
    @POST("user/sendGift")
    Observable<BaseResponse> sendGift(@Field("targetId") Long targetId, @Field("giftAmount") float giftAmount, @Field("giftName") String giftName, @Field("giftIndex") int giftIndex);

    /**
     * 获取系统配置
     *
     * @return
     */
    @POST("systemConfig")
    Observable<RpSystemConfig> systemConfig();

    /**
     * 一键打招呼
     *
     * @param latitude
     * @param longitude
     * @param pageIndex
     * @param hasServicerUserIds
     * @return
     */
    @FormUrlEncoded
    @POST("user/oneKeyHelloNew")
    Observable<RpOneKeyHelloData> oneKeyHelloNew(@Field("latitude") Double latitude,
                                                 @Field("longitude") Double longitude,
                                                 @Field("hasServicerUserIds") String hasServicerUserIds,
                                                 @Field("helloContent") String helloContent,
                                                 @Field("pageIndex") int pageIndex);

    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST("user/getMyComment")
    Observable<RpMyCommentList> getMyComment(@Field("type") int type, @Field("pageIndex") int pageIndex);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<RpCommentList> getCommentList(@Field("movementId") Long movementId, @Field("pageIndex") int pageIndex);

    /**
     * 评论列表点赞
     */
    @FormUrlEncoded
    @POST("commentPrizes")
    Observable<BaseResponse> commentPrizes(@Field("id") Long id, @Field("type") int type);

    /**
     * 获取指定评论下的二级回复列表
     */
    @FormUrlEncoded
    @POST("getMoreReplyList")
    Observable<RpCommentList> getMoreReplyList(@Field("commentId") Long commentId, @Field("pageIndex") int pageIndex);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("addComment")
    Observable<RpComment> addComment(@Field("commentJson") String commentJson);

    /**
     * 添加回复
     */
    @FormUrlEncoded
    @POST("addReply")
    Observable<RpReply> addReply(@Field("replyJson") String replyJson);

    /**
     * 联系我们渠道配置
     */
    @POST("user/contactUsConfig")
    Observable<RpContactUsConfig> contactUsConfig();

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("user/myAttentionList")
    Observable<RpAttention> myAttentionList(@Field("onlyVisit") int onlyVisit, @Field("pageIndex") int pageIndex);

    /**
     * 关注我的
     */
    @FormUrlEncoded
    @POST("user/attentionMeList")
    Observable<RpAttention> attentionMeList(@Field("onlyVisit") int onlyVisit, @Field("pageIndex") int pageIndex);

    /**
     * 申请提现
     *
     * @param cash 资金
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/addWithdraw")
    Observable<BaseResponse> addWithdraw(@Field("cash") float cash, @Field("type") int type);

    /**
     * 我的账单
     *
     * @param pageIndex
     */
    @FormUrlEncoded
    @POST("user/myBills")
    Observable<RpBillList> myBills(@Field("pageIndex") int pageIndex, @Field("payFor") int payFor);

    //账单退款
    @FormUrlEncoded
    @POST("user/refundBill")
    Observable<BaseResponse> refundBill(@Field("billId") Long billId);

    //退还保证金
    @POST("user/refundSecurityDeposit")
    Observable<RpUserInfo> refundSecurityDeposit();

    /**
     * 获取单各版本更新
     *
     * @return
     */
    @POST("checkUpdate")
    Observable<RpCheckUpdate> checkUpdate();

    /**
     * 获取我收到消息列表
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("noticeList")
    Observable<RpNoticeList> noticeList(@Field("pageIndex") int pageIndex, @Field("type") int type);

    //读取消息
    @FormUrlEncoded
    @POST("readNotice")
    Observable<RpReadNotice> readNotice(@Field("noticeId") Long noticeId);

    //全部消息已读
    @FormUrlEncoded
    @POST("readAllNotice")
    Observable<BaseResponse> readAllNotice(@Field("type") int type);

    /**
     * 获取支付宝授权信息
     *
     * @return
     */
    @POST("getAlipayAuthInfo")
    Observable<RpAlipayAuthInfo> getAlipayAuthInfo();

    /**
     * Sends the target user, an amount, a text and a type as form fields. It returns RpRedbagInfo,
     * the same response type used by the accept, refuse and get calls below, so all four replies
     * are parsed into one bean type. amount is a primitive int here, unlike the Double amounts of
     * alipay, wechatPay and balancePay. So a fractional value cannot pass through this method, and
     * the field is always present, even when it is 0. A null targetId or content is omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST("user/sendRedbag")
    Observable<RpRedbagInfo> sendRedbag(@Field("targetId") Long targetId,
                                        @Field("amount") int amount,
                                        @Field("content") String content,
                                        @Field("type") int type);

    /**
     * Identifies the item only by redbagId, a value the server issued earlier, for example in the
     * RpRedbagInfo returned by sendRedbag or getRedbag. No amount, user or type is sent, so every
     * other detail of the action is decided by the server from that id. If redbagId is null, the
     * form body has no fields at all and the server gets an empty body at this path.
     */
    @FormUrlEncoded
    @POST("user/acceptRedbag")
    Observable<RpRedbagInfo> acceptRedbag(@Field("redbagId") Long redbagId);

    /**
     * Has the same single-field shape and the same RpRedbagInfo response type as acceptRedbag, and
     * differs only in the path. A caller handling the user's choice can therefore pass the same id
     * to either method. The returned RpRedbagInfo carries the server's view of the item after the
     * request, rather than leaving the caller to assume the result.
     */
    @FormUrlEncoded
    @POST("user/refuseRedbag")
    Observable<RpRedbagInfo> refuseRedbag(@Field("redbagId") Long redbagId);

    /**
     * The Java parameter is named id, but the form field name comes from the annotation, so the
     * request still carries redbagId, just like the accept and refuse calls. Renaming the
     * parameter changes nothing on the wire; editing the annotation string would. No action or
     * extra field is sent, so this call only asks the server for the RpRedbagInfo of the given id.
     * A null id yields an empty form body.
     */
    @FormUrlEncoded
    @POST("user/getRedbag")
    Observable<RpRedbagInfo> getRedbag(@Field("redbagId") Long id);

    /**
     * 发起序约
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("user/requestAppointment")
    Observable<RpAppointmentInfo> requestAppointment(@Field("targetId") Long targetId,
                                                     @Field("contentId") Long contentId,
                                                     @Field("commission") Double commission,
                                                     @Field("validTime") Double validTime);

    //确认约定
    @FormUrlEncoded
    @POST("user/acceptAppointment")
    Observable<RpAppointmentInfo> acceptAppointment(@Field("appointmentId") Long appointmentId);

    //拒绝约定
    @FormUrlEncoded
    @POST("user/refuseAppointment")
    Observable<RpAppointmentInfo> refuseAppointment(@Field("appointmentId") Long appointmentId);

    //获取约定
    @FormUrlEncoded
    @POST("user/getAppointment")
    Observable<RpAppointmentInfo> getAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * 添加黑名单
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/addBlackList")
    Observable<RpOperateBlackList> addBlackList(@Field("targetId") Long targetId);

    /**
     * 删除黑名单
     *
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("user/removeBlackList")
    Observable<RpOperateBlackList> removeBlackList(@Field("targetId") Long targetId);

    /**
     * 拉取黑名单数据列表
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("user/myBlackList")
    Observable<RpBlackList> myBlackList(@Field("pageIndex") int pageIndex);

    /**
     * 获取提现页面信息
     *
     * @return
     */
    @POST("user/withdrawPageInfo")
    Observable<RpWithdrawPageInfo> withdrawPageInfo();

    /**
     * 获取提现记录列表
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("user/withdrawList")
    Observable<RpWithdrawList> withdrawList(@Field("pageIndex") int pageIndex);

    /**
     * 获取今日在线数据
     *
     * @return
     */
    @POST("user/getTodayOnlineData")
    Observable<BaseResponse> getTodayOnlineData();

    /**
     * 打招乎-》微聊-》自定义打招乎-》设置功能
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/commonCustomizePublishContent")
    Observable<RpCustomizePublishContent> commonCustomizePublishContent(@Field("type") int type);

    //获取我的自定义内容
    @FormUrlEncoded
    @POST("user/myCustomizePublishContent")
    Observable<RpCustomizePublishContent> myCustomizePublishContent(@Field("type") int type);

    /**
     * 打招乎-》微聊-》自定义打招乎-》设置功能
     *
     * @param content
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/addCustomizePublishContent")
    Observable<RpCustomizePublishContent> addCustomizePublishContent(@Field("content") String content,
                                                                     @Field("type") int type);

    /**
     * 报名检查
     *
     * @param userId
     * @param publishContentId
     * @return
     */
    @FormUrlEncoded
    @POST("user/signUpCheck")
    Observable<RpSignUpCheck> signUpCheck(@Field("userId") Long userId,
                                          @Field("publishContentId") Long publishContentId);

    /**
     * 删除我的自定义
     *
     * @param publishContentId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/deleteCustomizePublishContent")
    Observable<BaseResponse> deleteCustomizePublishContent(@Field("publishContentId") Long publishContentId,
                                                           @Field("type") int type);

    /**
     * 删除用户技能
     *
     * @param publishContentId
     * @return
     */
    @FormUrlEncoded
    @POST("user/deletePublishContent")
    Observable<BaseResponse> deletePublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * 获取我发布的技能/需求
     *
     * @param status
     * @param type
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("user/myPublishContent")
    Observable<RpPublishContentList> myPublishContent(@Field("type") int type, @Field("status") int status, @Field("pageIndex") int pageIndex);

    //我发布内容的数量
    @FormUrlEncoded
    @POST("user/publishContentCount")
    Observable<RpPublishContentCount> publishContentCount(@Field("type") int type, @Field("status") int status,
                                                          @Field("payStatus") int payStatus);

    //刷新发布内容
    @FormUrlEncoded
    @POST("user/freshPublishContent")
    Observable<BaseResponse> freshPublishContent(@Field("publishContentId") Long publishContentId);

    //置顶发布内容
    @FormUrlEncoded
    @POST("user/topPublishContent")
    Observable<BaseResponse> topPublishContent(@Field("publishContentId") Long publishContentId, @Field("days") int days);

    //隐藏发布内容
    @FormUrlEncoded
    @POST("user/hidePublishContent")
    Observable<BaseResponse> hidePublishContent(@Field("publishContentId") Long publishContentId);

    //拨打发布内容电话
    @FormUrlEncoded
    @POST("user/callPublishContentPhone")
    Observable<BaseResponse> callPublishContentPhone(@Field("publishContentId") Long publishContentId);

    //私信联系发布内容
    @FormUrlEncoded
    @POST("user/contactPublishContentMessage")
    Observable<BaseResponse> contactPublishContentMessage(@Field("publishContentId") Long publishContentId);

    //是否需要提示拨打电话收费
    @FormUrlEncoded
    @POST("user/isAlertCallPhoneCharge")
    Observable<RpIsNeedAlertCharge> isAlertCallPhoneCharge(@Field("category") String category);

    //选择答案
    @FormUrlEncoded
    @POST("user/selectAnswer")
    Observable<BaseResponse> selectAnswer(@Field("publishContentId") Long publishContentId, @Field("attentionId") Long attentionId);

    //修改内容价格
    @FormUrlEncoded
    @POST("user/editPublishContentReward")
    Observable<RpPublishContent> editPublishContentReward(@Field("publishContentId") Long publishContentId, @Field("rewardCoin") int rewardCoin);

    //发布内容支付
    @FormUrlEncoded
    @POST("user/payPublishContent")
    Observable<BaseResponse> payPublishContent(@Field("publishContentId") Long publishContentId);

    //获取技能订单状态
    @FormUrlEncoded
    @POST("user/signUpInfo")
    Observable<RpSignUp> signUpInfo(@Field("signUpId") Long signUpId);

    //更换编辑微聊
    @FormUrlEncoded
    @POST("user/editChatSkillList")
    Observable<RpChatSkillList> editChatSkillList(@Field("chatSkillList") String chatSkillList);

    //获取微聊信息
    @FormUrlEncoded
    @POST("getChatSkillList")
    Observable<RpChatSkillList> getChatSkillList(@Field("userId") Long userId);

    //完成报名订单
    @FormUrlEncoded
    @POST("user/acceptSignUp")
    Observable<RpSignUp> acceptSignUp(@Field("signUpId") Long signUpId);

    //用户取消报名
    @FormUrlEncoded
    @POST("user/refuseSignUp")
    Observable<RpSignUp> refuseSignUp(@Field("signUpId") Long signUpId);

    //报名匹配
    @POST("user/signUpMatch")
    Observable<RpOnlineMatch> signUpMatch();

    //查看请求中的订单
    @FormUrlEncoded
    @POST("user/myRequestingSignUpList")
    Observable<RpSignUpList> myRequestingSignUpList(@Field("pageIndex") int pageIndex);

    //查看完成订单
    @FormUrlEncoded
    @POST("user/myCompleteSignUpList")
    Observable<RpSignUpList> myCompleteSignUpList(@Field("pageIndex") int pageIndex);

    //查看等待确定订单
    @FormUrlEncoded
    @POST("user/myWaitConfirmSignUpList")
    Observable<RpSignUpList> myWaitConfirmSignUpList(@Field("pageIndex") int pageIndex);

    //查看取消订单
    @FormUrlEncoded
    @POST("user/myCancelSignUpList")
    Observable<RpSignUpList> myCancelSignUpList(@Field("pageIndex") int pageIndex);

    //好评 /差评
    @FormUrlEncoded
    @POST("user/addRate")
    Observable<BaseResponse> addRate(@Field("publishContentId") Long publishContentId,
                                     @Field("userId") Long userId,
                                     @Field("score") int score,
                                     @Field("comment") String comment,
                                     @Field("type") int type);

    //获取用户信誉评分
    @FormUrlEncoded
    @POST("user/myCreditScoreHistory")
    Observable<RpCreditScoreHistory> myCreditScoreHistory(@Field("pageIndex") int pageIndex);

    //周边摇一摇
    @FormUrlEncoded
    @POST("user/matchShadowLover")
    Observable<BaseResponse> matchShadowLover(@Field("shadowLoverId") Long shadowLoverId, @Field("moreLoverHasPay") int moreLoverHasPay);

    //获取瞬影服务用户
    @FormUrlEncoded
    @POST("user/getMyShadowLoverList")
    Observable<RpShadowLoverList> getMyShadowLoverList(@Field("pageIndex") int pageIndex);

    //在线心跳
    @POST("user/onlineHeartJump")
    Observable<BaseResponse> onlineHeartJump();

    //获取用户的信任爱心数
    @FormUrlEncoded
    @POST("user/getLoveValue")
    Observable<RpLoveValue> getLoveValue(@Field("targetUserId") Long targetUserId);

    //关注我的前三位
    @FormUrlEncoded
    @POST("user/attentionMeTop3")
    Observable<RpAttentionMeTop3> attentionMeTop3(@Field("onlyVisit") int onlyVisit);

    //邀请码兑换
    @FormUrlEncoded
    @POST("user/invitationExchange")
    Observable<BaseResponse> invitationExchange(@Field("invitationCode") String invitationCode);

    //邀请兑换会员
    @POST("user/invitationExchangeVip")
    Observable<BaseResponse> invitationExchangeVip();

    //获取通知列表
    @POST("user/getNotificationList")
    Observable<RpNotificationList> getNotificationList();

    //注销账号
    @POST("user/unSubscribeAccount")
    Observable<BaseResponse> unSubscribeAccount();

    //互看联系方式
    @FormUrlEncoded
    @POST("user/eachOtherLookContact")
    Observable<BaseResponse> eachOtherLookContact(@Field("userId") Long userId);

    //赠送余额
    @POST("user/presentBalance")
    Observable<BaseResponse> presentBalance();

    //用户邀请受邀用户分页
    @FormUrlEncoded
    @POST("user/invitationUserList")
    Observable<RpInvitationUsersList> invitationUserList(@Field("level") int type, @Field("pageIndex") int pageIndex);

    //获取用户邀请记录和其他分钱情况
    @POST("user/myInvitationFriendsInfo")
    Observable<RpInvitationFriendsInfo> myInvitationFriendsInfo();

    //获取邀请佣金信息
    @POST("user/myInvitationCommissionInfo")
    Observable<RpInvitationCommissionInfo> myInvitationCommissionInfo();

    //显示发布内容
    @FormUrlEncoded
    @POST("user/showPublishContent")
    Observable<BaseResponse> showPublishContent(@Field("publishContentId") Long publishContentId);

    //代理用户申请
    @FormUrlEncoded
    @POST("user/agentUser")
    Observable<BaseResponse> agentUser(@Field("nickname") String nickname, @Field("mobile") String mobile,
                                       @Field("location") String location);

    //快速实名认证
    @POST("user/applyForCertFast")
    Observable<RpCertificateInfo> applyForCertFast();

    //普通实名认证
    @FormUrlEncoded
    @POST("user/applyForCertNormal")
    Observable<RpCertificateInfo> applyForCertNormal(@Field("name") String name, @Field("idNo") String idNo);

    //取消认证
    @FormUrlEncoded
    @POST("user/cancelCertificate")
    Observable<RpCertificateInfo> cancelCertificate(@Field("certId") Long certId);

    //我的认证状态
    @FormUrlEncoded
    @POST("user/myCertificateStatus")
    Observable<RpCertificateInfo> myCertificateStatus(@Field("type") int type);

    //接受金牌服务
    @FormUrlEncoded
    @POST("user/acceptGlodService")
    Observable<RpServiceBuyHistoryInfo> acceptGlodService(@Field("id") Long id);

    //拒绝金牌服务
    @FormUrlEncoded
    @POST("user/refuseGlodService")
    Observable<RpServiceBuyHistoryInfo> refuseGlodService(@Field("id") Long id, @Field("type") int type);

    //获取金牌服务
    @FormUrlEncoded
    @POST("user/getGlodServiceById")
    Observable<RpServiceBuyHistoryInfo> getGlodServiceById(@Field("id") Long id);

    //检查是否在服务中
    @FormUrlEncoded
    @POST("user/checkInService")
    Observable<RpServiceBuyHistory> checkInService(@Field("targetId") Long targetId);

    //============================================ 客服 ============================================
    //获取客服信息
    @FormUrlEncoded
    @POST("user/getCustomerService")
    Observable<RpCustomerService> getCustomerService(@Field("userId") Long userId);

    //更新客服接收消息
    @FormUrlEncoded
    @POST("user/updateReceieveMessage")
    Observable<RpCustomerService> updateReceieveMessage(@Field("userId") Long userId, @Field("messageList") String messageList);

    //清除全部未读消息
    @FormUrlEncoded
    @POST("user/customerService/clearAllUnreadMessage")
    Observable<BaseResponse> clearAllUnreadMessage(@Field("userId") Long userId);

    //客服批量操作
    @FormUrlEncoded
    @POST("user/customerServiceBatchOperate")
    Observable<RpGroupMesage> customerServiceBatchOperate(@Field("customerServiceId") Long customerServiceId,
                                                          @Field("type") int type,
                                                          @Field("condition") String condition);

    //客服会话信息
    @FormUrlEncoded
    @POST("user/customerServiceChatSessionInfo")
    Observable<RpCustomerServiceChatSessionInfo> customerServiceChatSessionInfo(@Field("senderId") Long senderId,
                                                                                @Field("receiverId") Long receiverId);

    //客服消息列表
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageList")
    Observable<RpCustomerServiceMessageList> myCustomerServiceMessageList(@Field("sessionId") String sessionId,
                                                                          @Field("pageIndex") int pageIndex);

    //客服会话列表
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageSessionList")
    Observable<RpCustomerServiceMessageSessionList> myCustomerServiceMessageSessionList(@Field("userId") String userId,
                                                                                        @Field("isPayUser") String isPayUser,
                                                                                        @Field("pageIndex") int pageIndex);

    //客服会话已读
    @FormUrlEncoded
    @POST("user/readCustomerServiceSession")
    Observable<BaseResponse> readCustomerServiceSession(@Field("sessionId") String sessionId);

    //客服发送语音消息
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageAudio")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageAudio(@Field("senderId") Long senderId,
                                                                            @Field("receiverId") Long receiverId,
                                                                            @Field("audioUrl") String audioUrl,
                                                                            @Field("audioDuration") int audioDuration);

    //客服发送表情消息
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageEmoji")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageEmoji(@Field("senderId") Long senderId,
                                                                            @Field("receiverId") Long receiverId,
                                                                            @Field("content") String content);

    //客服发送图片消息
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessagePic")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessagePic(@Field("senderId") Long senderId,
                                                                          @Field("receiverId") Long receiverId,
                                                                          @Field("pictureUrl") String pictureUrl);

    //客服发送文本消息
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageText")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageText(@Field("senderId") Long senderId,
                                                                           @Field("receiverId") Long receiverId,
                                                                           @Field("content") String content);

    //群发语音消息
    @FormUrlEncoded
    @POST("user/groupMessageAudio")
    Observable<RpGroupMesage> groupMessageAudio(@Field("customerServiceId") Long customerServiceId,
                                                @Field("audioUrl") String audioUrl,
                                                @Field("audioDuration") int audioDuration,
                                                @Field("condition") String condition);

    //群发表情消息
    @FormUrlEncoded
    @POST("user/groupMessageEmoji")
    Observable<RpGroupMesage> groupMessageEmoji(@Field("customerServiceId") Long customerServiceId,
                                                @Field("content") String content,
                                                @Field("condition") String condition);

    //群发图片消息
    @FormUrlEncoded
    @POST("user/groupMessagePic")
    Observable<RpGroupMesage> groupMessagePic(@Field("customerServiceId") Long customerServiceId,
                                              @Field("pictureUrl") String pictureUrl,
                                              @Field("condition") String condition);

    //群发文本消息
    @FormUrlEncoded
    @POST("user/groupMessageText")
    Observable<RpGroupMesage> groupMessageText(@Field("customerServiceId") Long customerServiceId,
                                               @Field("content") String content,
                                               @Field("condition") String condition);

    //============================================ 系统提醒 ============================================
    //系统提醒列表
    @FormUrlEncoded
    @POST("user/mySystemAlertList")
    Observable<RpSystemAlert> mySystemAlertList(@Field("type") int type, @Field("pageIndex") int pageIndex);

    //系统提醒事件
    @FormUrlEncoded
    @POST("user/mySystemAlertEvent")
    Observable<RpSystemAlertEvent> mySystemAlertEvent(@Field("pageIndex") int pageIndex);

    //读取系统提醒
    @FormUrlEncoded
    @POST("user/readSystemAlert")
    Observable<BaseResponse> readSystemAlert(@Field("systemAlertId") Long systemAlertId);

    //全部系统提醒已读
    @POST("user/readAllSystemAlert")
    Observable<BaseResponse> readAllSystemAlert();

    //============================================ 动态 ============================================
    //加载动态列表
    @FormUrlEncoded
    @POST("user/loadMovementList")
    Observable<RpMovementList> loadMovementList(@Field("userId") Long userId,
                                                @Field("hasShow") String hasShow,
                                                @Field("latitude") double latitude,
                                                @Field("longitude") double longitude,
                                                @Field("type") int type,
                                                @Field("pageIndex") int pageIndex,
                                                @Field("action") int action,
                                                @Field("lastFreshTime") long lastFreshTime);

    //发布动态
    @FormUrlEncoded
    @POST("user/publishMovement")
    Observable<BaseResponse> publishMovement(@Field("title") String title,
                                             @Field("content") String content,
                                             @Field("topic") String topic,
                                             @Field("pic") String pic,
                                             @Field("video") String video,
                                             @Field("fixSendTime") String fixSendTime);

    //删除动态
    @FormUrlEncoded
    @POST("user/deleteMovement")
    Observable<BaseResponse> deleteMovement(@Field("movementId") Long movementId);

    //动态点赞
    @FormUrlEncoded
    @POST("user/thumUpMovement")
    Observable<BaseResponse> thumUpMovement(@Field("movementId") Long movementId);

    //用户点赞
    @FormUrlEncoded
    @POST("user/thumbUpUser")
    Observable<BaseResponse> thumbUpUser(@Field("targetId") Long targetId);

    //分享用户
    @FormUrlEncoded
    @POST("user/shareUser")
    Observable<BaseResponse> shareUser(@Field("targetId") Long targetId);

    //短信提醒用户上线
    @FormUrlEncoded
    @POST("user/smsNotifyOnline")
    Observable<BaseResponse> smsNotifyOnline(@Field("targetId") Long targetId);

    //搜索用户
    @FormUrlEncoded
    @POST("user/searchUser")
    Observable<RpUserList> searchUser(@Field("keyword") String keyword, @Field("pageIndex") int pageIndex);

}
