/*
 * Records a voice clip while the button is held down. ACTION_DOWN starts a MediaRecorder writing
 * to a new cache file, and moves switch the label as the finger crosses above the top edge.
 * ACTION_UP keeps the clip unless it was cancelled, while ACTION_CANCEL always discards it.
 * finishRecord stops and releases the recorder, then either passes the path and rounded seconds to
 * the listener or deletes the file. A null mRecorder means nothing is recording, so after a failed
 * start, finishRecord only resets the label.
 */
package com.quanenia.renmai.common.widget.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话：按下开始用 MediaRecorder 录音（AAC，存到缓存目录），松开结束，把文件路径和时长（秒）交给
 * OnFinishedRecordListener。手指上滑离开按钮后松开、或不足 1 秒，则丢弃这段录音。需要 RECORD_AUDIO 权限。
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private OnFinishedRecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * True while the finger is above the button's top edge; set only by move events and cleared at
     * each press.
     */
    private boolean mCancel;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.widget_record_press);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to the button, so y < 0 means above it. Leaving by the
                // sides or the bottom does not cancel.
                boolean cancel = event.getY() < 0;
                // The label changes only when the state flips, not on every move.
                if (cancel != mCancel) {
                    mCancel = cancel;
                    setText(cancel ? R.string.widget_record_cancel : R.string.widget_record_release);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecord(!mCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(false);
                break;
        }
        return true;
    }

    private void startRecord() {
        mCancel = false;
        setText(R.string.widget_record_release);
        // The timestamp gives each press its own file in the app's cache directory.
        mFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // Taken only after start succeeds; it is not used when start fails, because mRecorder
            // is then null.
            mStartTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // 没有录音权限或麦克风被占用
            mRecorder.release();
            // Null tells the coming finishRecord that there is nothing to stop.
            mRecorder = null;
            ToastUtil.toastShortMessage(getContext().getString(R.string.widget_record_failed));
        }
    }

    private void finishRecord(boolean send) {
        setText(R.string.widget_record_press);
        if (mRecorder == null) {
            return;
        }
        long millis = System.currentTimeMillis() - mStartTime;
        // Rounded to the nearest second: 1499ms gives 1 and 1500ms gives 2.
        int seconds = Math.round(millis / 1000f);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时 stop 会抛异常，没有可用数据
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        // Checked only when the clip would otherwise be sent, so a cancelled clip produces no
        // too-short message.
        if (send && millis < 1000) {
            ToastUtil.toastShortMessage(getContext().getString(R.string.widget_record_too_short));
            send = false;
        }
        // Without a listener the clip is deleted even when it would have been kept.
        if (send && mListener != null) {
            mListener.onFinishedRecord(mFile.getAbsolutePath(), seconds);
        } else {
            mFile.delete();
        }
    }
}
