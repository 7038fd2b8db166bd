/*
 * A private message that can pass between Android components: writeToParcel flattens its six
 * fields and CREATOR rebuilds them through the protected constructor. Both sides must handle the
 * fields in the same order: id, sender id, then the four strings. Changing the order or adding a
 * field on one side alone shifts every later read.
 */
package com.quanenia.renmai.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 私信消息
 */
@Data
@NoArgsConstructor
public class PrivateMessage implements Parcelable {
    private Long id;
    private Long senderUserId;
    private String content;
    private String picture;
    private String createTime;
    private String updateTime;

    protected PrivateMessage(Parcel in) {
        // The two Long ids go through readValue and writeValue, so a null id survives the round
        // trip, which readLong could not hold.
        id = (Long) in.readValue(Long.class.getClassLoader());
        senderUserId = (Long) in.readValue(Long.class.getClassLoader());
        content = in.readString();
        picture = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(senderUserId);
        dest.writeString(content);
        dest.writeString(picture);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling; newArray builds typed
     * arrays.
     */
    public static final Creator<PrivateMessage> CREATOR = new Creator<PrivateMessage>() {
        @Override
        public PrivateMessage createFromParcel(Parcel in) {
            return new PrivateMessage(in);
        }

        @Override
        public PrivateMessage[] newArray(int size) {
            return new PrivateMessage[size];
        }
    };
}
