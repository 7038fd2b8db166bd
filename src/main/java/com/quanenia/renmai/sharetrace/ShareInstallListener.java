/*
 * Receives either the parsed install info or an SDK error code and message.
 */
package com.quanenia.renmai.sharetrace;

public interface ShareInstallListener{
    void onInstall(ShareInstallInfo shareInstallInfo);

    void onError(int code, String message);
}
