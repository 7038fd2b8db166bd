package com.quanenia.renmai.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户的小视频（接口返回，随用户信息和播放列表传递）
 */
@Data
@NoArgsConstructor
public class LittleVideo implements Parcelable {

    private Long id;
    private String videoUrl;
    private String coverUrl;

    protected LittleVideo(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        videoUrl = in.readString();
        coverUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(videoUrl);
        dest.writeString(coverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LittleVideo> CREATOR = new Creator<LittleVideo>() {
        @Override
        public LittleVideo createFromParcel(Parcel in) {
            return new LittleVideo(in);
        }

        @Override
        public LittleVideo[] newArray(int size) {
            return new LittleVideo[size];
        }
    };
}
