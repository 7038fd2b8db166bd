/*
 * Runs the screen for writing or editing a help request. It fills the fields from a saved draft,
 * from an existing post passed in for editing, or from the current location and account phone.
 * initData picks the source and initView fills the views from it. On submit, the form is checked
 * and local photos are compressed and uploaded on a disk IO thread. Their URLs are swapped into
 * the photo list, and submit() either closes without a request when an edited post is unchanged or
 * sends everything through the presenter. Leaving a new post offers to save it as a JSON draft in
 * SpConfig. That draft is reloaded next time and cleared after a successful publish.
 */
package com.quanenia.renmai.ui.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LoadingDialogUtil;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityPublishContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpPublishContent;
import com.quanenia.renmai.presenter.ActivityPublishPresenter;
import com.quanenia.renmai.ui.activity.EditPublishActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.LocationSelectUtils;
import com.quanenia.renmai.util.PhoneVerifyDialog;

import java.io.File;
import java.util.ArrayList;

public class PublishHelpActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvWordLimitTitle)
    TextView tvWordLimitTitle;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Category shown in the top title and sent with the post. It comes from the "category" extra,
     * or from the draft or edited post when one is filled in.
     */
    String selectCategory = "";

    /**
     * Draft parsed from SpConfig in initData. It is only loaded when no post is being edited, so
     * draft and editPublishContent are never both set. publishSuccess clears the stored draft only
     * when this is non-null.
     */
    PublishContent draft = null;
    /**
     * Existing post passed in the "publishContent" extra. When set, the screen edits that post:
     * its id is sent instead of 0, back closes without the draft dialog, and unchanged content is
     * not resent.
     */
    PublishContent editPublishContent = null;
    @BindView(R.id.tvWordLimit)
    TextView tvWordLimit;
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Photo paths or URLs taken from the grid before upload. Each local path is replaced in place
     * by its uploaded URL, and the list is then sent as JSON.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the picker, preview and crop results apart.
     */
    private final static int RC_CHOOSE_PHOTO = 1;
    private final static int RC_PHOTO_PREVIEW = 2;
    private final static int REQUEST_CODE_CROP = 3;

    /**
     * Created in each toSelectImage call. The crop result reads its crop file path, so a crop
     * result only works after the picker has been opened at least once.
     */
    private BGAPhotoHelper mPhotoHelper;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rbMessage)
    RadioButton rbMessage;

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Location values sent with the post. They are seeded from the draft, the edited post or the
     * current location, and replaced by the location selector.
     */
    String province = "";
    String city = "";
    String district = "";

    @Override
    public void initData() {
        // The category is read from the extras on every launch. fillDraft may later overwrite it
        // with the draft's or edited post's own category.
        if (getIntent().getExtras() != null) {
            this.selectCategory = getIntent().getExtras().getString("category", "");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("publishContent")) {
            editPublishContent = (PublishContent) getIntent().getExtras().getSerializable("publishContent");
        }

        // A stored draft is only considered for new posts. If the JSON cannot be parsed, the user
        // is told it is damaged and the stored draft is erased, so the same error does not repeat.
        if (editPublishContent == null) {
            String draftStr = SpConfig.getInstance().getPublishDraftHelp();

            if (!StringUtil.empty(draftStr)) {
                try {
                    PublishContent draft = JsonUtil.fromJson(draftStr, PublishContent.class);

                    this.draft = draft;
                } catch (Exception e) {
                    ToastUtil.toastLongMessage("草稿已损坏！");
                    SpConfig.getInstance().setPublishDraftHelp("");
                }
            }
        }
    }

    /**
     * Copies a saved or edited post into the form and the location fields. It is shared by the
     * draft path and the edit path of initView.
     */
    private void fillDraft(PublishContent draft) {
        selectCategory = draft.getCategory();
        province = draft.getProvince();
        city = draft.getCity();
        district = draft.getDistrict();
        tvLocation.setText(StringUtil.empty(draft.getDistrict())?"":draft.getDistrict());
        etTitle.setText(draft.getTitle());
        etContent.setText(draft.getContent());

        // Pics is stored as a JSON array of paths or URLs. An empty or null result leaves the grid
        // untouched rather than clearing it.
        ArrayList<String> pics = (ArrayList) JsonUtil.fromJsonToList(draft.getPics());

        if (pics != null && pics.size() > 0) {
            this.mPhotosSnpl.setData(pics);
        }
        // An empty otherPhone means the account mobile was used, so the label falls back to it.
        // This mirrors how drafts and submits store the phone.
        tvPhone.setText(StringUtil.empty(draft.getOtherPhone())? RuntimeData.getInstance().getUserInfo().getMobile() : draft.getOtherPhone());
        rbMessage.setChecked(draft.getIsMessageContact() == 1);
        // Setting the text above already triggers the watchers only if they are attached. Here
        // they are attached later in initView, so the button color is refreshed explicitly.
        freshSubmitBtnStatus();

        if (editPublishContent != null) {
            tvSubmit.setText("修改");
        }
    }

    @Override
    public void initView() {
        initPictureView();

        // Source priority is draft, then edited post, then the current location. A fresh post
        // shows only the district while keeping province and city for the location selector.
        if (draft != null) {
            fillDraft(draft);
        } else if (editPublishContent != null) {
            fillDraft(editPublishContent);
        } else {
            province = RuntimeData.getInstance().getLocationInfo().getProvince();
            city = RuntimeData.getInstance().getLocationInfo().getCity();
            district = RuntimeData.getInstance().getLocationInfo().getDistrict();
            tvLocation.setText(RuntimeData.getInstance().getLocationInfo().getDistrict());
        }
        tvTopTitle.setText(selectCategory + "求助发布");

        // Only a fresh post defaults the phone to the account mobile. fillDraft has already set it
        // otherwise.
        if (draft == null && editPublishContent == null) {
            tvPhone.setText(RuntimeData.getInstance().getUserInfo().getMobile());
        }

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against the 5 to 50 range. For example,
                // "Need help now" shows "13/5-50字".
                tvWordLimitTitle.setText(editable.toString().length() + "/5-50字");
                freshSubmitBtnStatus();
            }
        });

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().replace("\n", "");
            }
        };

        // The content counter updates the same way. freshSubmitBtnStatus then re-evaluates both
        // fields on every edit.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvWordLimit.setText(editable.toString().length() + "/5-2000字");
                freshSubmitBtnStatus();
            }
        });
    }

    /**
     * Wires the photo grid. Adding checks permissions before opening the picker, tapping a photo
     * opens the preview, and deleting removes it right away.
     */
    private void initPictureView() {
        this.mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The camera is only offered when both storage and camera permissions are held.
                // Without them the picker still opens, gallery only.
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (PermissionUtils.checkPermission(PublishHelpActivity.this, perms)) {
                    //有权限直接跳转
                    toSelectImage(true);
                } else {
                    // SpConfig decides whether asking is allowed right now, under the key
                    // "PublishProviderActivity", and the request time is recorded before asking.
                    // When requestPermissions returns false, the picker is opened later from
                    // onRequestPermissionsResult.
                    if (SpConfig.getInstance().getCanCheckPermission("PublishProviderActivity")) {
                        SpConfig.getInstance().setCheckPermissionTime("PublishProviderActivity");

                        if (PermissionUtils.requestPermissions(PublishHelpActivity.this, perms, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                            toSelectImage(true);
                        }
                    } else {
                        //没权限
                        toSelectImage(false);
                    }
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Nothing is previewed for an empty grid. Otherwise the preview starts at the
                // tapped index, with every current photo marked selected.
                if (models == null || models.size() == 0) {
                    return;
                }

                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(PublishHelpActivity.this)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
            }
        });

    }

    /**
     * Opens the multi-photo picker. Passing false leaves cameraFileDir null, which removes the
     * take-photo option. The limit is 6 minus what the grid holds, so 4 photos already in the grid
     * allow 2 more.
     */
    public void toSelectImage(boolean needCamera) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        this.mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        BGAPhotoPickerActivity.IntentBuilder intentBuilder = new BGAPhotoPickerActivity.IntentBuilder(PublishHelpActivity.this)
                .cameraFileDir(needCamera ? takePhotoDir : null)// 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                .maxChooseCount(6 - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false); // 滚动列表时是否暂停加载图片
        startActivityForResult(intentBuilder.build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // The picker opens either way. Any denied permission means no camera, and so does an
            // empty grantResults.
            boolean allSuccess = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allSuccess = false;
                }
            }

            if (grantResults.length > 0 && allSuccess) {
                toSelectImage(true);
            } else {
                toSelectImage(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked photos are appended only on success. The preview result replaces the whole grid
        // with the photos still selected there, so deselecting in the preview removes them. A crop
        // result appends the single cropped file.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            mPhotosSnpl.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            this.mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mPhotoHelper.getCropFilePath());
            this.mPhotosSnpl.addMoreData(list);
        }
    }

    /**
     * Uploads the grid's local photos and then calls submit() with every entry as a URL. Only the
     * compression and the upload call run on the disk IO executor.
     */
    public void savePictureAndSubmit() {
        picWallList = this.mPhotosSnpl.getData();
        picWallListBeforeConvert.clear();

        for (int i = 0; i < picWallList.size(); i++) {
            if (picWallList.get(i).contains("http://") || picWallList.get(i).contains("https://")) {

            } else {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }

        // The files are built from the local paths in the same order. This order lets the returned
        // URLs be matched back by position.
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }

        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.length; i++) {
                    // Each file is replaced in place by its compressed version. retry() reuses
                    // this array, so a retried upload sends the compressed files without
                    // compressing again.
                    files[i] = TinyPictureUtil.getFile(files[i]);
                }

                HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
                    @Override
                    public void onSuccess(String[] urls) {
                        int index = 0;
                        for (int i = 0; i < picWallList.size(); i++) {
                            if (picWallList.get(i).contains("http://") || picWallList.get(i).contains("https://")) {

                            } else {
                                if (index < urls.length)
                                    picWallList.set(i, urls[index++]);
                            }
                        }

                        submit();
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        // On failure the loading dialog opened by the submit click is closed. The
                        // return value is left to the base callback.
                        LoadingDialogUtil.dismiss();
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tvAnli, R.id.tvLocation, R.id.tvPhone, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped before any action. This keeps submit from
        // running twice.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                // Matching the back key in onKeyDown, only new posts get the save-draft prompt.
                if(editPublishContent == null) {
                    showDraftDialog();
                }else{
                    finish();
                }
                break;
            case R.id.tvAnli:
                // Opens an example post in InterestDetailActivity, marked with isAnli = 1 and a
                // fixed publishContentId.
                Intent intent = new Intent(this, InterestDetailActivity.class);
                Bundle bundle = new Bundle();

                bundle.putInt("isAnli", 1);
                bundle.putLong("publishContentId", 29l);
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.tvLocation:
                // The selector opens on the current province, city and district. On a pick, the
                // label shows only the district while all three fields are stored for the submit.
                LocationSelectUtils.showLocationSelect(PublishHelpActivity.this, province, city, district, new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        tvLocation.setText(district.getName());

                        PublishHelpActivity.this.province = province.getName();
                        PublishHelpActivity.this.city = city.getName();
                        PublishHelpActivity.this.district = district.getName();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.tvPhone:
                // The phone label changes only after the dialog reports a verified number.
                // Cancelling keeps the old one.
                PhoneVerifyDialog.createDialog(this, new PhoneVerifyDialog.OnPhoneVerifySuccessListener() {
                    @Override
                    public void onSuccess(String phone) {
                        tvPhone.setText(phone);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tvSubmit:
                // Same thresholds as freshSubmitBtnStatus: a title of at least 5 characters and
                // content of at least 20. A gray button can still be tapped, and these checks
                // explain why it won't publish.
                if (StringUtil.empty(etTitle.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入求助标题！");
                    return;
                }

                if (etTitle.getText().toString().length() < 5) {
                    ToastUtil.toastLongMessage("标题至少5个字以上！");
                    return;
                }

                if (StringUtil.empty(etContent.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入求助内容！");
                    return;
                }

                if (etContent.getText().toString().length() < 20) {
                    ToastUtil.toastLongMessage("内容至少20个字以上！！");
                    return;
                }

                // The loading dialog opened here is closed by submit's unchanged branch, by
                // publishSuccess or publishFailure, or by the upload's onFailed.
                LoadingDialogUtil.create(this, "正在发布");
                // With no photos, submit runs at once on the main thread. Otherwise it runs after
                // the upload callback rewrites picWallList.
                if (this.mPhotosSnpl.getData() == null || mPhotosSnpl.getData().size() <= 0) {
                    submit();
                } else {
                    this.savePictureAndSubmit();
                }
                break;
        }
    }

    /**
     * Leaves at once when the title, the content and the photos are all empty. Otherwise it offers
     * to save a draft, to discard, or to stay.
     */
    private void showDraftDialog() {
        if (StringUtil.empty(this.etTitle.getText().toString()) &&
                StringUtil.empty(this.etContent.getText().toString()) &&
                (this.mPhotosSnpl.getData() == null || this.mPhotosSnpl.getData().size() == 0)) {
            finish();
        } else {
            CommonDialogUtil.createThreeBtnConfirmDialog(this, "取消发布", "取消发布 未发布的内容将会保存为草稿，下次进入后直接进行编辑",
                    "保存草稿并退出", "不保存并退出", "取消", new CommonDialogUtil.OnThreeBtnListener() {
                        @Override
                        public void onFirstBtnClick(LDialog dialog) {
                            //保存草稿并退出
                            PublishContent publishContent = new PublishContent();

                            // The draft stores the grid's raw entries, local paths included, so
                            // they can be reloaded into the grid. Uploading happens only on
                            // submit.
                            publishContent.setType(PublishContentTypeEnum.HELP.getCode());
                            publishContent.setTitle(etTitle.getText().toString());
                            publishContent.setContent(etContent.getText().toString());
                            publishContent.setPics(JsonUtil.toJson(mPhotosSnpl.getData()));
                            publishContent.setProvince(province);
                            publishContent.setCity(city);
                            publishContent.setDistrict(district);
                            publishContent.setCategory(selectCategory);
                            // A phone equal to the account mobile is stored as "". Any other
                            // number is kept as otherPhone. The flag follows the message option.
                            // fillDraft reverses the phone by falling back to the mobile.
                            publishContent.setIsMessageContact(rbMessage.isChecked() ? 1 : 0);
                            publishContent.setOtherPhone(RuntimeData.getInstance().getUserInfo().getMobile().equals(tvPhone.getText().toString()) ? "" : tvPhone.getText().toString());

                            SpConfig.getInstance().setPublishDraftHelp(JsonUtil.toJson(publishContent));
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onSecondBtnClick(LDialog dialog) {
                            // Discarding erases the stored help draft, including one that was
                            // loaded at the start of this screen.
                            SpConfig.getInstance().setPublishDraftHelp("");
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onThirdBtnClick(LDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Starts gray and turns yellow only when every submit check would pass. For example, a
     * 6-character title with 19 characters of content stays gray.
     */
    private void freshSubmitBtnStatus() {
        this.tvSubmit.setTextColor(Color.parseColor("#999999"));

        if (StringUtil.empty(etTitle.getText().toString())) {
            return;
        }

        if (etTitle.getText().toString().length() < 5) {
            return;
        }

        if (StringUtil.empty(etContent.getText().toString())) {
            return;
        }

        if (etContent.getText().toString().length() < 20) {
            return;
        }

        this.tvSubmit.setTextColor(getResources().getColor(R.color.primary_yellow));
    }

    private void submit() {
        // When editing, every field is compared with the original, including the pics JSON and the
        // phone normalized the same way as on save. If nothing differs, the screen closes without
        // a request.
        if (editPublishContent != null &&
                selectCategory.equals(editPublishContent.getCategory()) &&
                StringUtil.empty(editPublishContent.getSubCategory()) &&
                province.equals(editPublishContent.getProvince()) &&
                city.equals(editPublishContent.getCity()) &&
                district.equals(editPublishContent.getDistrict()) &&
                etTitle.getText().toString().equals(editPublishContent.getTitle()) &&
                etContent.getText().toString().equals(editPublishContent.getContent()) &&
                JsonUtil.toJson(picWallList).equals(editPublishContent.getPics()) &&
                (rbMessage.isChecked()? 1 : 0) == editPublishContent.getIsMessageContact() &&
                (RuntimeData.getInstance().getUserInfo().getMobile().equals(tvPhone.getText().toString())?"":tvPhone.getText().toString()).equals(editPublishContent.getOtherPhone())
        ) {
            LoadingDialogUtil.dismiss();
            finish();
        } else {
            // The id is 0 for a new post. The subcategory is always sent empty, and newlines are
            // stripped from the title before sending.
            mPresenter.publishSkilled(editPublishContent == null ? 0L : editPublishContent.getId().longValue(), PublishContentTypeEnum.HELP.getCode(), selectCategory, "",
                    province, city, district, etTitle.getText().toString().replace("\n", ""), etContent.getText().toString(), JsonUtil.toJson(picWallList), rbMessage.isChecked() ? 1 : 0,
                    RuntimeData.getInstance().getUserInfo().getMobile().equals(tvPhone.getText().toString()) ? "" : tvPhone.getText().toString());
        }
    }

    @Override
    public void publishSuccess(RpPublishContent data) {
        LoadingDialogUtil.dismiss();

        // Only a draft that was actually loaded is cleared. A successful edit leaves any stored
        // draft alone.
        if (draft != null) {
            SpConfig.getInstance().setPublishDraftHelp("");
        }

        ToastUtil.toastShortMessage("发布成功~");

        // The post returned by the server opens in EditPublishActivity, and this screen closes.
        Intent intent = new Intent(this, EditPublishActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("publishContent", data.getData().getPublishContent());
        intent.putExtras(bundle);

        startActivity(intent);

        finish();
    }

    @Override
    public void publishFailure(int code, String msg) {
        // Failure keeps the form as it is, so the user can tap submit again.
        LoadingDialogUtil.dismiss();
        ToastUtil.toastShortMessage("发布失败:" + msg);
    }

    @Override
    public int onBindLayout() {
        // The layout is shared with the interest publish screen. The view ids above are bound
        // against it.
        return R.layout.activity_publish_interest;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key consumes the event. New posts go through the draft dialog; editing an
        // existing post closes directly, as the back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editPublishContent == null) {
                showDraftDialog();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
