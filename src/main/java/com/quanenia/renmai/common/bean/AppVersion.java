package com.quanenia.renmai.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 版本更新信息。isBrandUpgrading / isSilenceDownload 取 YesOrNoEnum 的值，brandUpgradingDescTwo 是 HTML。
 */
@Data
@NoArgsConstructor
public class AppVersion implements Parcelable {

    private String appVersionName;
    private String versionDesc;
    private String fileUrl;
    private int isSilenceDownload;
    private int isBrandUpgrading;
    private String brandUpgradingAppIconUrl;
    private String brandUpgradingDescOne;
    private String brandUpgradingDescTwo;

    protected AppVersion(Parcel in) {
        appVersionName = in.readString();
        versionDesc = in.readString();
        fileUrl = in.readString();
        isSilenceDownload = in.readInt();
        isBrandUpgrading = in.readInt();
        brandUpgradingAppIconUrl = in.readString();
        brandUpgradingDescOne = in.readString();
        brandUpgradingDescTwo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appVersionName);
        dest.writeString(versionDesc);
        dest.writeString(fileUrl);
        dest.writeInt(isSilenceDownload);
        dest.writeInt(isBrandUpgrading);
        dest.writeString(brandUpgradingAppIconUrl);
        dest.writeString(brandUpgradingDescOne);
        dest.writeString(brandUpgradingDescTwo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}
