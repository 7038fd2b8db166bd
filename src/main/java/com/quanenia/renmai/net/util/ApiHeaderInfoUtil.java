/*
 * Gathers client facts from the Android runtime for API calls. headers() builds an ordered map of
 * platform, app version name and code, system string and device string. The system, device and
 * network helpers also feed TokenUtil's token request. Version lookups fall back to an empty
 * string or 0 when package info cannot be found, and netInfo falls back to "unknown".
 */
package com.quanenia.renmai.net.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口请求的客户端信息：平台、应用版本、系统和设备随每个请求作为请求头发送；获取令牌时另以网络类型、系统和设备作为参数
 */
public final class ApiHeaderInfoUtil {

    private ApiHeaderInfoUtil() {
    }

    public static String appVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A null package info or a null versionName both give an empty string, so the header value
        // is never null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int appVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A result of 0 signals that the package info lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static String systemInfo() {
        // Formats the release and the SDK level; for example, release 9 with SDK 28 gives "Android
        // 9 (API 28)".
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String deviceInfo() {
        // Manufacturer, then model, separated by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** 当前网络类型，无权限或无网络时为 unknown */
    public static String netInfo(Context context) {
        try {
            // A missing ConnectivityManager and no active network both end in "unknown".
            // SecurityException is caught for when the network-state permission is absent.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            // getTypeName returns a type name such as WIFI or MOBILE.
            return network == null ? "unknown" : network.getTypeName();
        } catch (SecurityException e) {
            return "unknown";
        }
    }

    /** 每个接口请求附带的客户端信息请求头 */
    public static Map<String, String> headers(Context context) {
        // LinkedHashMap keeps insertion order, so headers are emitted in the order they are put
        // below.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("platform", "android");
        headers.put("appVersionName", appVersionName(context));
        // The version code is sent as its decimal string, for example 42 becomes "42", and it is
        // "0" when the lookup failed.
        headers.put("appVersionCode", String.valueOf(appVersionCode(context)));
        headers.put("systemInfo", systemInfo());
        headers.put("deviceInfo", deviceInfo());
        return headers;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Looks up this app's own package with flags 0, meaning no extra data.
            // NameNotFoundException maps to null, which both version getters handle.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
