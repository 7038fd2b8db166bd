/*
 * Downloads a URL on the network executor and streams it into a download folder under the app's
 * files directory. The file is named after the URL's last path segment. downloadFile reports
 * through OnFileDownloadCallback: onStart first, then onProgress percentages when the length is
 * known, then onFinish with the absolute path. It calls onFailure instead for a bad response, a
 * folder that cannot be made, or any exception. The singleton is created lazily with
 * double-checked locking.
 */
package com.quanenia.renmai.net.util;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.net.http.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 文件下载（如新版本安装包），保存到 PATH_CHALLENGE_DOWNLOAD 目录；回调在下载线程上
 */
public class DownloadUtil {

    /**
     * Resolved once at class load, so BaseApplication's context must already be available when
     * DownloadUtil is first used.
     */
    public static final String PATH_CHALLENGE_DOWNLOAD = downloadDir().getAbsolutePath();

    /** 下载目录 files/download，按当前应用的 files 目录取 */
    public static File downloadDir() {
        return new File(BaseApplication.getContext().getFilesDir(), "download");
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile DownloadUtil INSTANCE;

    public static DownloadUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadUtil.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (INSTANCE == null) {
                    INSTANCE = new DownloadUtil();
                }
            }
        }
        return INSTANCE;
    }

    public void downloadFile(final String url, final OnFileDownloadCallback callback) {
        AppExecutorsUtil.getInstance().networkIO().execute(() -> {
            // onStart fires on the worker thread before any network work starts.
            callback.onStart();
            File dir = downloadDir();
            // The file name is everything after the last slash, so a URL ending in /apk/app.apk
            // gives app.apk. Without a slash, lastIndexOf returns -1 and the whole URL becomes the
            // name.
            File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
            try {
                // execute() blocks this worker thread until the response arrives.
                Response<ResponseBody> response = RetrofitManager.getInstance().getServer().downloadFile(url).execute();
                ResponseBody body = response.body();
                // Fails when the status is outside 2xx, there is no body, or the folder is missing
                // and cannot be made. Because && binds tighter than ||, mkdirs runs only when dir
                // is not already a directory.
                if (!response.isSuccessful() || body == null || !dir.isDirectory() && !dir.mkdirs()) {
                    callback.onFailure();
                    return;
                }
                // contentLength is -1 when the length is unknown; progress is then never reported.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // try-with-resources closes both streams before onFinish, even on an exception. An
                // existing file with the same name is overwritten.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Multiplying before dividing, in long arithmetic, keeps precision;
                            // for example, 4096 of 10000 bytes gives 40. The same percent can be
                            // reported on several reads.
                            callback.onProgress((int) (100 * done / total));
                        }
                    }
                }
                // The path is reported only after both streams are closed.
                callback.onFinish(file.getAbsolutePath());
            } catch (Exception e) {
                // Deletes any partly written file before reporting failure. An exception thrown by
                // a callback inside the try, onFinish included, also lands here and deletes the
                // downloaded file.
                file.delete();
                callback.onFailure();
            }
        });
    }
}
