/*
 * Holds the WeChat profile fields the app keeps from the Umeng platform-info map.
 */
package com.quanenia.renmai.sdk.umeng.fastlogin;

import java.util.Map;

import lombok.Data;

/**
 * 微信授权得到的用户资料
 */
@Data
public class WxUserInfo {
    private String openid;
    private String unionid;
    private String nickname;
    private String gender;
    private String province;
    private String country;
    private String headimgurl;

    /**
     * 由友盟 getPlatformInfo 返回的资料表构造
     */
    public static WxUserInfo from(Map<String, String> data) {
        WxUserInfo info = new WxUserInfo();
        info.setOpenid(data.get("openid"));
        info.setUnionid(data.get("unionid"));
        // The nickname comes from the "name" key and the avatar from "iconurl", not from keys
        // named after the fields. A missing key leaves its field null.
        info.setNickname(data.get("name"));
        info.setGender(data.get("gender"));
        info.setProvince(data.get("province"));
        info.setCountry(data.get("country"));
        info.setHeadimgurl(data.get("iconurl"));
        return info;
    }
}
