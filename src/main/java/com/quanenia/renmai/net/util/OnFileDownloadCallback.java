/*
 * Download listener: onStart, then integer percent progress, then either onFinish with the file
 * path or onFailure.
 */
package com.quanenia.renmai.net.util;

/**
 * 文件下载回调，在下载线程上调用
 */
public interface OnFileDownloadCallback {

    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFailure();
}
