/*
 * Collects a report reason and up to six pictures, then sends them with the target ID and report
 * type read in initData. A text watcher shows the typed length against 200. The photo layout's
 * delegate opens the picker or the preview, and their results return through onActivityResult.
 * submit checks the input, then either reports with no pictures or compresses and uploads them
 * before calling addReport, which closes the screen on success.
 */
package com.quanenia.renmai.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 举报。extras：long userId（被举报的用户ID，举报内容时为发布内容ID），int type（ReportTypeEnum 的 code，
 * 缺省为举报用户）。写下原因，可附最多6张图；图片先经 batchImageConvertUrl 换成地址，再 addReport。
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_limit)
    TextView tvContentLimit;
    @BindView(R.id.report_pic)
    BGASortableNinePhotoLayout reportPic;

    /**
     * These request codes let onActivityResult tell newly picked photos apart from edits made in
     * the preview.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * The ID of the reported user or content; it is 0 if the extra is missing.
     */
    private long targetId;
    private ReportTypeEnum reportType;

    @Override
    public int onBindLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initData() {
        targetId = getIntent().getLongExtra("userId", 0);
        reportType = ReportTypeEnum.getByCode(getIntent().getIntExtra("type", ReportTypeEnum.REPORT_USER.getCode()));
        // A null from getByCode falls back to reporting a user. reportType is therefore non-null
        // after initData, so initView can call getDesc.
        if (reportType == null) {
            reportType = ReportTypeEnum.REPORT_USER;
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText(reportType.getDesc());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200. For example, 37 characters gives "37/200".
                tvContentLimit.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        reportPic.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                Intent intent = new BGAPhotoPickerActivity.IntentBuilder(ReportActivity.this)
                        .cameraFileDir(null)
                        .maxChooseCount(6 - reportPic.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(intent, RC_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // Deleting only removes the item from the layout; submit later reads whatever
                // getData still holds.
                reportPic.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                Intent intent = new BGAPhotoPickerPreviewActivity.IntentBuilder(ReportActivity.this)
                        .previewPhotos(models)
                        .selectedPhotos(models)
                        .maxChooseCount(reportPic.getMaxItemCount())
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .build();
                startActivityForResult(intent, RC_PHOTO_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended only when the picker returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            reportPic.addMoreData(data.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview's selection replaces the whole list, so photos unselected there are
            // dropped and the rest keep the preview's order.
            reportPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Clicks that AntiShakeUtils marks as invalid are dropped before the switch, so neither
        // finish nor submit runs for them.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        ArrayList<String> pics = reportPic.getData();
        // A report needs either a non-blank reason or at least one picture. Text made only of
        // spaces counts as empty.
        if (StringUtil.empty(etContent.getText().toString().trim()) && pics.size() == 0) {
            ToastUtil.toastShortMessage("请写下举报原因或上传图片");
            return;
        }
        if (pics.size() == 0) {
            // With no pictures, the upload is skipped and an empty string is sent as the pictures
            // value.
            addReport("");
            return;
        }
        // 图片在磁盘线程压缩后上传，换回的地址以 JSON 数组随举报提交
        File[] files = new File[pics.size()];
        for (int i = 0; i < files.length; i++) {
            // The array is filled with the original paths on the calling thread. The worker below
            // then replaces each slot with its compressed file, in place and in the same order.
            files[i] = new File(pics.get(i));
        }
        AppExecutorsUtil.getInstance().diskIO().execute(() -> {
            for (int i = 0; i < files.length; i++) {
                files[i] = TinyPictureUtil.getFile(files[i]);
            }
            // The upload is started from the disk thread, right after the last file is compressed.
            HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
                @Override
                public void onSuccess(String[] urls) {
                    addReport(JsonUtil.toJson(urls));
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage("请重试");
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // A retry uploads the already compressed files again with this same callback,
                    // so nothing is compressed twice.
                    HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
                }
            });
        });
    }

    private void addReport(String pictures) {
        // The reason is read and trimmed again at send time, so edits made during the upload are
        // included.
        HttpModelUtil.getInstance().addReport(targetId, etContent.getText().toString().trim(), pictures, reportType, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.toastShortMessage(msg);
                // The screen closes only on success. After a failure the reason and pictures stay,
                // so the user can send again.
                finish();
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // A retry resends the same pictures string, so images that were already uploaded
                // are not uploaded again.
                addReport(pictures);
            }
        });
    }
}
