/*
 * Holds a user's public profile and carries it between Android components as a Parcelable, with
 * Lombok generating the getters and setters. writeToParcel flattens the fields into a Parcel in a
 * fixed sequence, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads them back in that same sequence. Nullable wrapper fields go through writeValue/readValue,
 * which records a type tag, so null survives the round trip. Int primitives use writeInt/readInt.
 */
package com.quanenia.renmai.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoOpen implements Parcelable {

    private Long id;
    private String nickname;
    private String mobile;//手机号
    private Integer gender;//性别
    private Float balance;//金额
    private String birthday;
    private String profession;//职业
    private String incomeYear;//年收入
    private String car;//车
    private Integer height;//身高
    private Integer weight;//体重

    private String photos;//照片

    private String characterLabel;//性格标签
    private String goodPublishCategory;//擅长接单
    /**
     * Defaults to 1 for instances built locally. A parcelled copy takes whatever value was
     * written, not this default.
     */
    private int isOpenFeeChat=1;//是否开通付费聊天
    private int isShowPersonDetail=1;//是否显示个人主页
    private int feeChatPrice;//付费聊天金额
    /**
     * Starts as an empty string rather than null, but a setter or the parcel can still put null
     * here.
     */
    private String feeChatDesc="";//付费聊天描述
    private String feeGoodCategory="";//付费聊天生活类型

    private Integer vipGrade;//会员等级
    private int currentRole;//当前身份
    private Double creditScore;//信用分数
    private String vipExpireTime;//vip过期时间

    /**
     * An explicit getter that Lombok leaves in place. balance is not written to the parcel, so a
     * copy read back from one holds null here.
     */
    public Float getBalance() {
        return balance;
    }

    /**
     * Must read exactly the fields writeToParcel writes, in the same order and with matching
     * read/write calls. Moving or dropping one read shifts every later field onto the wrong bytes.
     * publishCount and hasRegistDays are not written either, so a parcelled copy has 0 for both.
     */
    protected UserInfoOpen(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        nickname = in.readString();
        mobile = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = in.readString();
        profession = in.readString();
        incomeYear = in.readString();
        car = in.readString();
        height = (Integer) in.readValue(Integer.class.getClassLoader());
        weight = (Integer) in.readValue(Integer.class.getClassLoader());
        photos = in.readString();
        characterLabel = in.readString();
        goodPublishCategory = in.readString();
        // These fields are primitives, so they use readInt and cannot be null. They pair with
        // writeInt on the writing side.
        isOpenFeeChat = in.readInt();
        isShowPersonDetail = in.readInt();
        feeChatPrice = in.readInt();
        feeChatDesc = in.readString();
        feeGoodCategory = in.readString();
        vipGrade = (Integer) in.readValue(Integer.class.getClassLoader());
        currentRole = in.readInt();
        creditScore = (Double) in.readValue(Double.class.getClassLoader());
        vipExpireTime = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        location = in.readString();
        thumbUpCount = (Integer) in.readValue(Integer.class.getClassLoader());
        hasCertificate = (Integer) in.readValue(Integer.class.getClassLoader());
        fansCount = (Long) in.readValue(Long.class.getClassLoader());
        collectCount = (Long) in.readValue(Long.class.getClassLoader());
        skilled = in.readString();
        publishContentId = (Long) in.readValue(Long.class.getClassLoader());
        commission = (Double) in.readValue(Double.class.getClassLoader());
        originalCommission = (Double) in.readValue(Double.class.getClassLoader());
        serviceHours = (Double) in.readValue(Double.class.getClassLoader());
        onlineTime = in.readString();
        onlineStatus = in.readInt();
        canVoice = in.readInt();
        shadowLoverTypeDesc = in.readString();
        shadowLoverIntroduct = in.readString();
        // Pairs with writeTypedList: each element is rebuilt through LittleVideo.CREATOR. A null
        // list is written as a marker and comes back as null rather than as an empty list.
        littleVideos = in.createTypedArrayList(LittleVideo.CREATOR);
        updateTimeLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written through writeValue so that a null id can be told apart from a real value on
        // reading.
        dest.writeValue(id);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeValue(gender);
        dest.writeString(birthday);
        dest.writeString(profession);
        dest.writeString(incomeYear);
        dest.writeString(car);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeString(photos);
        dest.writeString(characterLabel);
        dest.writeString(goodPublishCategory);
        dest.writeInt(isOpenFeeChat);
        dest.writeInt(isShowPersonDetail);
        dest.writeInt(feeChatPrice);
        dest.writeString(feeChatDesc);
        dest.writeString(feeGoodCategory);
        dest.writeValue(vipGrade);
        dest.writeInt(currentRole);
        dest.writeValue(creditScore);
        dest.writeString(vipExpireTime);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(location);
        dest.writeValue(thumbUpCount);
        dest.writeValue(hasCertificate);
        dest.writeValue(fansCount);
        dest.writeValue(collectCount);
        dest.writeString(skilled);
        dest.writeValue(publishContentId);
        dest.writeValue(commission);
        dest.writeValue(originalCommission);
        dest.writeValue(serviceHours);
        dest.writeString(onlineTime);
        dest.writeInt(onlineStatus);
        dest.writeInt(canVoice);
        dest.writeString(shadowLoverTypeDesc);
        dest.writeString(shadowLoverIntroduct);
        // Needs LittleVideo to be Parcelable, since each element writes itself in turn.
        dest.writeTypedList(littleVideos);
        dest.writeString(updateTimeLabel);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named as is.
     */
    public static final Creator<UserInfoOpen> CREATOR = new Creator<UserInfoOpen>() {
        @Override
        public UserInfoOpen createFromParcel(Parcel in) {
            return new UserInfoOpen(in);
        }

        @Override
        public UserInfoOpen[] newArray(int size) {
            // Returns an array of nulls of the requested size. The framework fills it afterwards.
            return new UserInfoOpen[size];
        }
    };

    /**
     * Declared after CREATOR but still parcelled. Only the order of the calls in writeToParcel and
     * the constructor matters, not where the fields sit in the class.
     */
    private Double latitude;//纬度
    private Double longitude;//经度
    private String location;//位置

    private Integer thumbUpCount;//获赞总数
    private Integer hasCertificate;//是否有认证
    private Long fansCount;//粉丝数
    private Long collectCount;//收藏数
    private int publishCount;//发布数
    private int hasRegistDays;//已注册天数

    private String skilled;//特长

    private Long publishContentId;//发布内容ID

    private Double commission;//佣金
    private Double originalCommission;//原佣金
    private Double serviceHours;//时间
    private String onlineTime;//在线时长
    private int onlineStatus;//在线状态
    private int canVoice;//能否接受语音聊天
    // 当前用户的影子恋人类型描述
    private String shadowLoverTypeDesc = "";
    /**
     * Like the description above it, this starts empty rather than null for locally built
     * instances.
     */
    private String shadowLoverIntroduct = "";

    private List<LittleVideo> littleVideos;//视频

    private String updateTimeLabel = "";

}
