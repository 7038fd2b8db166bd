// Stand-in for the ShareTrace SDK (cn.net.shoot.sharetracesdk, not served by the registry): answer of
// ShareTrace.getInstallTrace.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String message);
}
