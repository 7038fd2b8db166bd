/*
 * Opens the Umeng share panel for a configured web page in three forms: the page as it is, a
 * user's page with userId appended, or an invitation link with invitationCode and u appended. Each
 * public entry point checks the entry first. When it is missing, it shows a toast and calls
 * onFailed. Otherwise open builds a UMWeb and passes the panel's callbacks on to the optional
 * listener.
 */
package com.quanenia.renmai.sdk.umeng.share;

import android.app.Activity;
import android.content.Intent;

import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享面板：分享系统配置下发的网页（ShareWebEntry）
 */
public class ShareUtil {

    /**
     * The panel offers only these four platforms.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    /**
     * 分享网页
     */
    public static void showShareBoard(Activity activity, ShareWebEntry entry, ShareListener listener) {
        if (entry == null) {
            noContent(listener);
            return;
        }
        // Unlike the other two entry points, this one rejects only a null entry; an empty URL
        // still reaches open.
        open(activity, entry, entry.getUrl(), entry.getThumbUrl(), listener);
    }

    /**
     * 分享某个用户的主页：网页地址带上 userId，缩略图用对方头像（没有时用配置的图）
     */
    public static void showShareUserDetailBoard(Activity activity, ShareWebEntry entry, String userId, String avatarUrl, ShareListener listener) {
        if (entry == null || StringUtil.empty(entry.getUrl())) {
            noContent(listener);
            return;
        }
        // The avatar replaces the configured thumbnail only when it is non-empty.
        open(activity, entry, withQuery(entry.getUrl(), "userId=" + userId), StringUtil.empty(avatarUrl) ? entry.getThumbUrl() : avatarUrl, listener);
    }

    /**
     * 分享邀请链接：网页地址带上分享者的邀请码（invitationCode）和 id（u），从链接安装的设备由 ShareTrace 读出后记到分享者名下
     */
    public static void showShareInvitationBoard(Activity activity, ShareWebEntry entry, String invitationCode, String userId, ShareListener listener) {
        if (entry == null || StringUtil.empty(entry.getUrl())) {
            noContent(listener);
            return;
        }
        // For example, code X and user 7 on "page" produce "page?invitationCode=X&u=7".
        open(activity, entry, withQuery(entry.getUrl(), "invitationCode=" + invitationCode + "&u=" + userId), entry.getThumbUrl(), listener);
    }

    private static String withQuery(String url, String query) {
        // Uses & when the URL already has a query and ? otherwise. For example, "page?a=1" plus
        // "userId=5" gives "page?a=1&userId=5".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * 分享（QQ 等）通过 Activity 结果回传，须在宿主的 onActivityResult 中调用
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    private static void open(Activity activity, ShareWebEntry entry, String url, String thumbUrl, ShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(entry.getTitle());
        web.setDescription(entry.getDescription());
        // An empty thumbnail URL leaves the card without a picture.
        if (!StringUtil.empty(thumbUrl)) {
            web.setThumb(new UMImage(activity, thumbUrl));
        }
        new ShareAction(activity).withMedia(web).setDisplayList(PLATFORMS).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (listener != null) listener.onError(t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (listener != null) listener.onCancel();
            }
        }).open();
    }

    private static void noContent(ShareListener listener) {
        // The toast is shown even when there is no listener.
        ToastUtil.toastShortMessage("分享内容获取中，请稍后再试");
        if (listener != null) listener.onFailed();
    }
}
