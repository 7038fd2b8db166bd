/*
 * Builds and submits a feed post from text, a topic and either picked photos or one video, only
 * one kind at a time, because each picker refuses while the other kind is selected. A submit runs
 * as a fixed chain. First the photos are compressed on a disk thread and uploaded in one batch,
 * and the returned URLs replace the local paths in picList. Then uploadVideo uploads the cached
 * video copy, if there is one, and stores its URL in videoUrl. Last, publish sends everything. The
 * loading dialog stays up across the chain and is dismissed when an upload fails and on the final
 * response.
 */
package com.quanenia.renmai.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LoadingDialogUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.ProgressRequestBody;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.util.HttpModelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布动态：文字、话题、最多9张图片或一个视频。先上传图片（batchImageConvertUrl）和视频（videoConvertUrl，显示进度），
 * 再 publishMovement；成功后通知动态列表（1418）并关闭。
 */
public class SendMovementActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the photo picker, the photo preview and the
     * video picker apart.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_VIDEO = 3;

    EditText etContent;
    EditText etTopic;
    BGASortableNinePhotoLayout mPhotosSnpl;
    TextView tvVideo;

    /** 选中的视频（已复制到本页的缓存文件），没有时为 null */
    File videoFile;
    /**
     * Holds local photo paths until the batch upload succeeds, then the uploaded URLs that publish
     * sends as JSON.
     */
    ArrayList<String> picList = new ArrayList<>();
    /**
     * Empty means no uploaded video; publish sends it as is, and removing the video resets it.
     */
    String videoUrl = "";

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_send_movement;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("发布动态");
        etContent = findViewById(R.id.etContent);
        etTopic = findViewById(R.id.etTopic);
        mPhotosSnpl = findViewById(R.id.personal_pic);
        tvVideo = findViewById(R.id.tvVideo);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvSubmit).setOnClickListener(this::onSubmit);
        tvVideo.setOnClickListener(v -> {
            if (videoFile != null) { // 再点一次去掉已选的视频
                // The file is this screen's own copy made by copyToCache, so deleting it leaves
                // the user's original video alone.
                videoFile.delete();
                videoFile = null;
                videoUrl = "";
                tvVideo.setText("添加视频");
                return;
            }
            if (mPhotosSnpl.getItemCount() > 0) {
                ToastUtil.toastShortMessage("图片和视频只能选一种");
                return;
            }
            // ACTION_GET_CONTENT returns a content Uri rather than a path, which is why the result
            // goes through copyToCache.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), RC_CHOOSE_VIDEO);
        });
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                if (videoFile != null) {
                    ToastUtil.toastShortMessage("图片和视频只能选一种");
                    return;
                }
                // Limits the picker to the free slots: with a limit of 9 and 3 photos already
                // shown, it allows 6. Camera shots are saved under MeetTakePhoto on external
                // storage.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(SendMovementActivity.this)
                        .cameraFileDir(new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto"))
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build(), RC_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Preview receives the whole current list as both shown and selected, so its
                // result can replace the layout's data.
                startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(SendMovementActivity.this)
                        .previewPhotos(models).selectedPhotos(models).maxChooseCount(mPhotosSnpl.getMaxItemCount())
                        .currentPosition(position).isFromTakePhoto(false).build(), RC_PHOTO_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Appends the new paths after the existing ones instead of replacing them.
            mPhotosSnpl.addMoreData(data.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS));
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_VIDEO && data != null && data.getData() != null) {
            // copyToCache returns null on failure; in that case videoFile stays null and the label
            // is unchanged.
            videoFile = copyToCache(data.getData());
            if (videoFile != null) {
                tvVideo.setText("已选视频（点击去掉）");
            }
        }
    }

    /** 把选中的视频复制成本页缓存里的文件，上传要用文件 */
    private File copyToCache(Uri uri) {
        // The timestamp in the name keeps each copy distinct inside the app's cache directory.
        File file = new File(getCacheDir(), "movement_video_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            file.delete();
            ToastUtil.toastShortMessage("视频读取失败");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the cached copy when the screen closes while a video is still selected.
        if (videoFile != null) {
            videoFile.delete();
        }
        super.onDestroy();
    }

    private void onSubmit(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // A post needs at least one of text, a photo or a video.
        if (StringUtil.empty(etContent.getText().toString()) && mPhotosSnpl.getItemCount() == 0 && videoFile == null) {
            ToastUtil.toastShortMessage("请输入动态内容或添加图片/视频");
            return;
        }
        // A showing dialog means a submit is still running, so a second one is refused.
        if (LoadingDialogUtil.isDialogShowing()) {
            ToastUtil.toastLongMessage("您操作太快了，请稍等..");
            return;
        }
        LoadingDialogUtil.create(this, "正在发布");
        // Takes a copy of the layout's paths, so the chain can later swap paths for URLs without
        // touching what the layout shows.
        picList = new ArrayList<>(mPhotosSnpl.getData());
        if (picList.isEmpty()) {
            uploadVideo();
            return;
        }
        // Filled on the diskIO executor with the compressed images, in the same order as picList.
        File[] files = new File[picList.size()];
        AppExecutorsUtil.getInstance().diskIO().execute(() -> {
            for (int i = 0; i < files.length; i++) {
                files[i] = TinyPictureUtil.getFile(new File(picList.get(i)));
            }
            HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
                @Override
                public void onSuccess(String[] urls) {
                    // Replaces the local paths with the uploaded URLs before the video step, so
                    // publish sends URLs.
                    picList.clear();
                    for (String url : urls) {
                        picList.add(url);
                    }
                    uploadVideo();
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // The dialog must be dismissed here, or the dialog check in onSubmit would
                    // block every later submit.
                    LoadingDialogUtil.dismiss();
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // A retry reuses the already compressed files and this same callback.
                    HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
                }
            });
        });
    }

    private void uploadVideo() {
        // With no video the chain goes straight to publish, and videoUrl is still empty, because
        // it is reset whenever the video is removed.
        if (videoFile == null) {
            publish();
            return;
        }
        // Only updates the video label with upload progress; the outcome that continues the chain
        // comes from the ResponseCallBack below.
        ProgressRequestBody.UploadCallbacks progress = new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                tvVideo.setText("视频上传中 " + percentage + "%");
            }

            @Override
            public void onError() {
                tvVideo.setText("视频上传失败");
            }

            @Override
            public void onFinish() {
                tvVideo.setText("视频已上传");
            }
        };
        HttpModelUtil.getInstance().videoConvertUrl(videoFile, progress, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                // Stored before publish, which reads it as the video field.
                videoUrl = url;
                publish();
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Dismissed for the same reason as in the image failure path, and the server's
                // message is shown as well.
                LoadingDialogUtil.dismiss();
                ToastUtil.toastShortMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().videoConvertUrl(videoFile, progress, this);
            }
        });
    }

    private void publish() {
        // Sends the trimmed topic, the untrimmed content, the picture URLs as a JSON array (or an
        // empty string when there are none) and videoUrl; the first and last arguments are always
        // empty.
        RetrofitManager.getInstance().getServer().publishMovement("", etContent.getText().toString(), etTopic.getText().toString().trim(),
                picList.isEmpty() ? "" : JsonUtil.toJson(picList), videoUrl, "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse response) {
                // The dialog closes on every response, and the server message is shown whether or
                // not the post succeeded.
                LoadingDialogUtil.dismiss();
                ToastUtil.toastShortMessage(response.getMsg());
                // Code 0 means success: the feed list is told through RxBus and the screen closes.
                // Any other code leaves the screen open so the user can try again.
                if (response.getCode() == 0) {
                    RxBus.get().send(Constants.MOVEMENT_PUBLISH_SUCCESS);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error shows a generic message and also keeps the screen open.
                LoadingDialogUtil.dismiss();
                ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
