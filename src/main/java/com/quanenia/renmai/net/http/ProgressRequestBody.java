/*
 * Streams a file as an OkHttp request body in fixed-size chunks and reports upload progress,
 * errors and completion to a listener. writeTo copies the file into the sink, and after each chunk
 * it posts a percentage through a Handler on the main looper. Listener methods therefore run on
 * the UI thread in posting order.
 */
package com.quanenia.renmai.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 带上传进度的文件请求体，进度在主线程回调
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 4096;

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = mFile.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Progress is uploaded bytes over the length read at the start; for example, a
                // 10000-byte file gives 40 after the first 4096 bytes. A zero length yields 100
                // rather than dividing by zero.
                final int percentage = total == 0 ? 100 : (int) (100 * uploaded / total);
                mHandler.post(() -> mListener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            mHandler.post(mListener::onError);
            // The exception is rethrown after onError is posted, so the call itself still fails
            // and onFinish is skipped.
            throw e;
        }
        mHandler.post(mListener::onFinish);
    }
}
