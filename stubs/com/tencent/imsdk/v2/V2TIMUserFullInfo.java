// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk, V2TIMUserFullInfo): the profile a user sets
// with V2TIMManager.setSelfInfo; messages and conversations show it as sender name and face.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    String nickName;
    String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
