/*
 * A screen where a logged-in user writes feedback text and attaches up to six images, then files
 * it as a FEED_BACK report. Images come from the picker and preview activities through
 * startActivityForResult, and onActivityResult loads them into the sortable photo grid. On submit,
 * local images are compressed on a disk-IO thread and sent to batchImageConvertUrl. The returned
 * URLs arrive in batchImageConvertSuccess, which files the report with them. Without images the
 * report is filed directly. saveBtnStatusChange recolours the submit button after every text or
 * photo change.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.FragmentPublishDemandContract;
import com.quanenia.renmai.presenter.FragmentPublishDemandPresenter;
import com.quanenia.renmai.util.InterceptUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * 发布需求
 */
public class FragmentPublishDemand extends BaseFragment<FragmentPublishDemandPresenter> implements FragmentPublishDemandContract.View {

    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_expand_content)
    TextView tvExpandContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_limit)
    TextView tvContentLimit;
    @BindView(R.id.report_pic)
    BGASortableNinePhotoLayout reportPic;

    /**
     * Snapshot of the grid's paths taken at submit time; it can hold both local paths and remote
     * URLs.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    private BGAPhotoHelper mPhotoHelper;


    /**
     * Request codes that tell picker results apart from preview results in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;

    private static final int REQUEST_CODE_CROP = 3;
    @BindView(R.id.tv_submit)
    TextView tvBindFinish;


    /**
     * 工厂方法
     */
    public static FragmentPublishDemand newInstance(int tag) {
        FragmentPublishDemand fragment = new FragmentPublishDemand();
        Bundle bundle = new Bundle();
        // Read back in initView and set as the root view's tag.
        bundle.putInt("viewTag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        saveBtnStatusChange();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //显示在tv_content_limit中
                tvContentLimit.setText(s.length() + "/" + "200");

                // Recolours the submit button on every edit, because emptiness of the text is one
                // of the two inputs.
                saveBtnStatusChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //图片墙
        initPictureView();
    }

    private void initPictureView() {
        reportPic.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

                // Passing false leaves cameraFileDir null, so the picker opens without a camera
                // option.
                toSelectImage(false);


            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // After removing a photo the form may be empty again, so the button state is
                // recomputed.
                reportPic.removeItem(position);
                saveBtnStatusChange();
            }


            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                if (models != null && models.size() > 0) {
                    // Previews the tapped photo with all current photos preselected. The result
                    // then replaces the grid's whole data set in onActivityResult.
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(reportPic.getMaxItemCount()) // 图片选择张数的最大值
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                saveBtnStatusChange();
            }


        });
    }


    public void toSelectImage(boolean isCamera) {
        // Directory on external storage, handed to the picker as the camera output folder only
        // when isCamera is true.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())

                .cameraFileDir(isCamera ? takePhotoDir : null) // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                .maxChooseCount(6 - reportPic.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only on RESULT_OK. A preview result replaces the grid with
        // the preview's selection.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> mSelectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            reportPic.addMoreData(mSelectedPhotos);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            reportPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            saveBtnStatusChange();
        }
    }

    private void saveBtnStatusChange() {
        // The button looks disabled only when there is no text and no photo; either one alone
        // enables it. This affects appearance only, and submit repeats the check.
        if (TextUtils.isEmpty(etContent.getText().toString()) && reportPic.getData().size() == 0) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            // The drawable is resolved by name at runtime instead of through an R constant.
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getActivity().getPackageName()));

        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(R.drawable.primary_color_big_conner_background);
        }
    }


    @OnClick({R.id.relativeLayout, R.id.tv_expand, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Rapid repeated clicks on the same view are dropped before dispatch.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Both the row and the label toggle the explanatory text. The label reads 收起 while it
            // is shown and 展开 while it is hidden.
            case R.id.relativeLayout:
            case R.id.tv_expand:
                tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE ? "收起" : "展开");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * 提交建议反馈
     */
    public void submit() {
        // LoginIntercept(true) returning false means not logged in, and nothing is submitted.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        picWallList = reportPic.getData();
        // Same rule as the button colour: text or at least one image is required.
        if (TextUtils.isEmpty(etContent.getText().toString()) && picWallList.size() == 0) {
            ToastUtil.toastShortMessage("请写下您的建议内容或图片吧");
            return;
        }
        if (picWallList.size() != 0) {
            picWallListBeforeConvert.clear();
            for (int i = 0; i < picWallList.size(); i++) {
                if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                    picWallListBeforeConvert.add(picWallList.get(i));
                }
            }
            // The File array is filled on the calling thread. Each entry is then swapped in place
            // for its compressed version on the IO thread, which is why it must be final or
            // effectively final.
            File[] files = new File[picWallListBeforeConvert.size()];
            for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
                files[i] = new File(picWallListBeforeConvert.get(i));
            }
            // Compression runs off the UI thread, and the presenter upload is started from that
            // worker thread.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.length; i++) {
                        File convertFile = TinyPictureUtil.getFile(files[i]);
                        files[i] = convertFile;
                    }
                    mPresenter.batchImageConvertUrl(files);
                }
            });
            // The report is not sent here; batchImageConvertSuccess sends it once the URLs come
            // back.
            return;
        } else {
            // Without images the image field is sent as an empty string.
            mPresenter.addReport(0L, etContent.getText().toString(), "", ReportTypeEnum.FEED_BACK);
        }


    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
        String content = etContent.getText().toString();
        // The uploaded URLs are sent as one JSON array string in the image field.
        mPresenter.addReport(0L, content, JsonUtil.toJson(urls), ReportTypeEnum.FEED_BACK);
    }

    @Override
    public void batchImageConvertFailure(int errorCode, String errorMsg) {
        // The server message is not shown; the user only sees a generic retry prompt.
        ToastUtil.toastShortMessage("请重试");

    }

    @Override
    public void addReportSuccess(String result) {
        // Success resets the form: the text is emptied, setData(null) empties the grid, and the
        // button returns to its disabled look.
        etContent.setText("");
        reportPic.setData(null);
        saveBtnStatusChange();
        ToastUtil.toastShortMessage(result);
    }

    @Override
    public void addReportFailure(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_demand;
    }


}
