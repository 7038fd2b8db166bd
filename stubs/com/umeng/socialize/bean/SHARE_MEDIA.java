/*
 * Stand-in for the Umeng social SDK's platform list (see com.umeng.socialize.UMShareAPI).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
