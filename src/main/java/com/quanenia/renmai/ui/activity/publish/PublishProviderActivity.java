/*
 * Lets the user compose, edit and publish a provider-type post (PublishContentTypeEnum.PROVIDER)
 * with a category, location, title, content, up to six photos and a contact choice. initData reads
 * the intent extras and, for a new post only, a JSON draft stored in SpConfig. initView fills the
 * form from that draft, from the edited post or from the current location, then wires the
 * listeners. Submitting validates the form, uploads any local photos on a disk IO thread to get
 * URLs, and sends everything through the presenter, whose publishSuccess or publishFailure
 * callback closes the loading dialog. The back button and back key both go through
 * showDraftDialog, which can save the form as a draft. For "部门找人" and "单位找人" the title and content
 * are locked and generated from the location and sub-category text.
 */
package com.quanenia.renmai.ui.activity.publish;

import android.Manifest;
import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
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
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.PublishContentPayStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.DensityUtils;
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
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.util.CategoryUtils;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.LocationSelectUtils;
import com.quanenia.renmai.util.PhoneVerifyDialog;
import com.quanenia.renmai.util.PublishProviderChargeDialog;
import com.quanenia.renmai.util.SelectSubCategoryDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布找人页面
 */
public class PublishProviderActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivCategory)
    ImageView ivCategory;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.clCategory)
    ConstraintLayout clCategory;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.clContent)
    ConstraintLayout clContent;
    @BindView(R.id.tvWordLimitTitle)
    TextView tvWordLimitTitle;
    @BindView(R.id.tvWordLimit)
    TextView tvWordLimit;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ivContent)
    ImageView ivContent;
    @BindView(R.id.clContentInput)
    ConstraintLayout clContentInput;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tvPublishLocation)
    TextView tvPublishLocation;
    @BindView(R.id.tvPublishCity)
    TextView tvPublishCity;
    @BindView(R.id.tvSelectedLocation)
    TextView tvSelectedLocation;
    @BindView(R.id.ivLocationSelect)
    ImageView ivLocationSelect;
    @BindView(R.id.tvPublishCategory)
    TextView tvPublishCategory;
    @BindView(R.id.tvSelectedCategory)
    EditText tvSelectedCategory;
    @BindView(R.id.tvSelectSubCategory)
    TextView tvSelectSubCategory;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.cbMessage)
    CheckBox cbMessage;
    @BindView(R.id.cbPhone)
    CheckBox cbPhone;
    @BindView(R.id.ivphone)
    ImageView ivphone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.clScrollView)
    ConstraintLayout clScrollView;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.rbRegistNum)
    RadioButton rbRegistNum;
    @BindView(R.id.rbOtherNum)
    RadioButton rbOtherNum;
    @BindView(R.id.tvOtherPhone)
    TextView tvOtherPhone;
    @BindView(R.id.tvAnli)
    TextView tvAnli;

    /**
     * Category name taken from the "category" intent extra and replaced by a restored post's
     * category in fillDraft; it is compared against literal category names throughout to choose
     * labels, hints and auto-filled text.
     */
    String selectCategory = "";

    /**
     * Saved draft parsed in initData, loaded only when no post is being edited; when non-null, a
     * successful publish also clears the stored draft.
     */
    PublishContent draft = null;

    /**
     * Post passed in under "publishContent" for editing. When set, its id is sent on publish, back
     * exits without the draft dialog, and submit skips the request if nothing changed.
     */
    PublishContent editPublishContent = null;

    /**
     * Request codes that onActivityResult uses to tell the photo picker, the preview screen and
     * the crop result apart.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CROP = 3;
    /**
     * Created anew on each toSelectImage call; onActivityResult reads its crop file path for
     * REQUEST_CODE_CROP results.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Photo list used when publishing: entries are local file paths or http(s) URLs, local ones
     * are replaced in place by uploaded URLs, and the list is sent as JSON.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    /**
     * Local paths only, kept in their order in picWallList; that order matches the upload file
     * array and therefore the order of the returned URLs.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_publish_adept;
    }

    @Override
    public void initData() {
        // A missing "category" extra leaves the category as an empty string, so later equals
        // checks still run.
        if (getIntent().getExtras() != null) {
            selectCategory = getIntent().getExtras().getString("category", "");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("publishContent")) {
            editPublishContent = (PublishContent) getIntent().getExtras().getSerializable("publishContent");
        }

        // Drafts load only for new posts, so an edited post is never mixed with draft data.
        if (editPublishContent == null) {
            // 读取草稿
            String draftStr = SpConfig.getInstance().getPublishDraftProvider();
            // A draft that fails to parse is reported and the stored value is cleared, so the next
            // visit does not hit the same error.
            if (!StringUtil.empty(draftStr)) {
                try {
                    draft = JsonUtil.fromJson(draftStr, PublishContent.class);
                } catch (Exception e) {
                    ToastUtil.toastLongMessage("草稿已损坏！");
                    SpConfig.getInstance().setPublishDraftProvider("");
                }
            }
        }
    }

    /**
     * Shared by drafts and edited posts. It runs from initView before any listener is attached, so
     * setting the checkboxes and radio buttons here does not trigger the mutual unchecking or the
     * phone verification dialog.
     */
    private void fillDraft(PublishContent draft) {
        selectCategory = draft.getCategory();
        tvPublishCity.setText(draft.getCity());
        // The province is kept as the city view's tag; the location picker, the draft saver and
        // submit all read it back with toString().
        tvPublishCity.setTag(draft.getProvince());
        tvSelectedCategory.setText(StringUtil.empty(draft.getSubCategory()) ? "" : draft.getSubCategory());
        tvSelectedLocation.setText(StringUtil.empty(draft.getDistrict()) ? "" : draft.getDistrict());
        etTitle.setText(draft.getTitle());
        if (!StringUtil.empty(draft.getTitle())) {
            tvDetailTitle.setVisibility(View.GONE);
        }
        etContent.setText(draft.getContent());
        if (!StringUtil.empty(draft.getContent())) {
            tvDetail.setVisibility(View.GONE);
        }
        // Photos are stored as a JSON list; the layout is only set when at least one path is
        // present.
        ArrayList<String> pics = (ArrayList<String>) JsonUtil.fromJsonToList(draft.getPics());
        if (pics != null && pics.size() > 0) {
            mPhotosSnpl.setData(pics);
        }
        // isMessageContact 1 checks message contact and 0 checks phone; any other value leaves
        // both unchecked.
        cbMessage.setChecked(draft.getIsMessageContact() == 1);
        cbPhone.setChecked(draft.getIsMessageContact() == 0);
        // An empty otherPhone selects the registered number; otherwise the stored phone goes into
        // tvContact's tag, where submit reads it, and is shown as the radio button's label.
        rbRegistNum.setChecked(StringUtil.empty(draft.getOtherPhone()));
        if (!StringUtil.empty(draft.getOtherPhone())) {
            tvContact.setTag(draft.getOtherPhone());
            rbOtherNum.setText(draft.getOtherPhone());
            rbOtherNum.setChecked(true);
        }
        freshSubmitBtnStatus();

        if (editPublishContent != null) {
            tvSubmit.setText("修改");
        }

        // For the two auto-fill categories, the restored title and content are overwritten with
        // freshly generated text.
        autoFillContent();
    }

    @Override
    public void initView() {
        initPictureView();

        // A draft takes precedence, but initData only loads one when no post is being edited, so
        // both branches never apply together.
        if (draft != null) {
            // 草稿填充内容
            fillDraft(draft);
        } else if (editPublishContent != null) {
            fillDraft(editPublishContent);
        } else {
            // A fresh post starts from the current location, with the province as the tag and the
            // city as the text.
            tvPublishCity.setText(RuntimeData.getInstance().getLocationInfo().getCity());
            tvPublishCity.setTag(RuntimeData.getInstance().getLocationInfo().getProvince());
        }

        if (selectCategory.equals("引流找人")) {
            tvSelectedLocation.setHint("选择发布区域,信息全国可见");
        } else {
            // Applies only to districts containing 县 or 市. Because it runs after fillDraft, it
            // replaces a district restored from a draft, but not that of an edited post.
            if (editPublishContent == null
                    && RuntimeData.getInstance().getLocationInfo() != null
                    && RuntimeData.getInstance().getLocationInfo().getDistrict() != null
                    && (RuntimeData.getInstance().getLocationInfo().getDistrict().contains("县") ||
                            RuntimeData.getInstance().getLocationInfo().getDistrict().contains("市"))) {
                tvSelectedLocation.setText(RuntimeData.getInstance().getLocationInfo().getDistrict());
            }
        }
        // Title, category label and location label are all built from the category name; for
        // "单位找人" the category label is replaced further down.
        tvTopTitle.setText(selectCategory + "发布");
        tvPublishCategory.setText(selectCategory);
        tvPublishLocation.setText(selectCategory + "区域(非必填)");

        // cbPhone and cbMessage act as a pair: checking one unchecks the other, while unchecking
        // one directly can leave both clear, which publishes as isMessageContact 0.
        cbPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbMessage.setChecked(false);
                }
            }
        });

        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbPhone.setChecked(false);
                }
            }
        });

        // Checking the other-number option opens phone verification. Success stores the verified
        // phone in tvContact's tag, and cancel checks the registered number instead. Unchecking
        // restores the label but leaves the tag, which is only read while rbOtherNum is checked.
        rbOtherNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { // 其他手机号，需要验证
                    PhoneVerifyDialog.createDialog(PublishProviderActivity.this, new PhoneVerifyDialog.OnPhoneVerifySuccessListener() {
                        @Override
                        public void onSuccess(String phone) {
                            tvContact.setTag(phone);
                            rbOtherNum.setText(phone);
                        }

                        @Override
                        public void onCancel() {
                            rbRegistNum.setChecked(true);
                        }
                    });
                } else {
                    rbOtherNum.setText("其他号码");
                }
            }
        });

        // For "单位找人" the sub-category field becomes free text for a unit name, and each edit
        // reruns autoFillContent so the generated title and content follow what is typed. Other
        // categories use the selection dialog in onViewClicked.
        if (selectCategory.equals("单位找人")) {
            tvSelectedCategory.setFocusable(true);
            tvSelectedCategory.setFocusableInTouchMode(true);
            tvPublishCategory.setText("单位名称");
            tvSelectedCategory.setHint("输入你有熟人或人脉的单位名称");

            tvSelectedCategory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    autoFillContent();
                }
            });
        }

        // Each title change updates the "n/5-50字" counter, shows the hint only when the title is
        // empty, and recolours the submit button. Text set by autoFillContent also passes through
        // here once the watcher is attached.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvWordLimitTitle.setText(s.toString().length() + "/5-50字");
                if (s.toString().length() == 0) {
                    tvDetailTitle.setVisibility(View.VISIBLE);
                } else {
                    tvDetailTitle.setVisibility(View.GONE);
                }
                freshSubmitBtnStatus();
            }
        });
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().replace("\n", "");
            }
        };
        // Mirrors the title watcher, with a "n/5-2000字" counter and the content hint.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvWordLimit.setText(s.toString().length() + "/5-2000字");
                if (s.toString().length() == 0) {
                    tvDetail.setVisibility(View.VISIBLE);
                } else {
                    tvDetail.setVisibility(View.GONE);
                }
                freshSubmitBtnStatus();
            }
        });
        // On focus the scroll view moves by the content box's window y-offset, the box grows to
        // 300–2000 dp and the keyboard opens. On losing focus it shrinks to a fixed 120 dp and the
        // keyboard closes.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int[] location = new int[2];
                    etContent.getLocationInWindow(location);
                    scrollView.smoothScrollBy(0, location[1]);

                    etContent.setMinHeight(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 300f));
                    etContent.setMaxHeight(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 2000f));
                    SoftKeyBoardUtil.showKeyBoard(etContent);
                } else {
                    etContent.setMinHeight(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 120f));
                    etContent.setMaxHeight(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 120f));
                    SoftKeyBoardUtil.hideKeyBoard(etContent);
                }
            }
        });
        // For a fresh post in the two auto-fill categories, autoFillContent has not run yet, so
        // this locks the title and content while they are still empty; they fill in once a
        // sub-category, unit name or location is chosen.
        checkCanInput();
    }

    // 自动填充发布问题内容
    private void autoFillContent() {
        // Other categories are left for the user to type. In both auto-fill branches the generated
        // title ends with the 8-character "办事流程经验分享", so it always clears the 5-character minimum,
        // and the fixed content sentence clears the 20-character minimum. Submit validation then
        // depends on the sub-category being filled.
        if (selectCategory.equals("部门找人")) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
            fillHangyeContent();
        } else if (selectCategory.equals("单位找人")) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
            fillDanweiContent();
        }
    }

    // 检查可否输入
    private void checkCanInput() {
        if (selectCategory.equals("部门找人")) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
        } else if (selectCategory.equals("单位找人")) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
        }
    }

    private void fillHangyeContent() {
        // Concatenates the city, district and sub-category text as displayed; an empty district
        // simply drops out. For example, city X, empty district and sub-category Y give
        // "XY办事流程经验分享".
        String title = tvPublishCity.getText().toString() + tvSelectedLocation.getText().toString()
                + tvSelectedCategory.getText().toString() + "办事流程经验分享";
        etTitle.setText(title);
        String content = "我对" + tvPublishCity.getText().toString() + tvSelectedLocation.getText().toString() + tvSelectedCategory.getText().toString()
                + "办事的流程，人脉比较熟悉(曾经在这里工作或办过相关事宜)，愿意提供合法的建议、经验、咨询，方便您办事事半功倍，所办事项得到合规合法的办理，少走弯路，节约时间，提高效率。";
        etContent.setText(content);
    }

    private void fillDanweiContent() {
        // Uses only the typed unit name, so the location has no effect on the text for this
        // category.
        String title = tvSelectedCategory.getText().toString() + "办事流程经验分享";
        etTitle.setText(title);
        String content = "我对" + tvSelectedCategory.getText().toString()
                + "办事的流程，人脉比较熟悉(曾经在这里工作或办过相关事宜)，愿意提供合法的建议、经验、咨询，方便您办事事半功倍，所办事项得到合规合法的办理，少走弯路，节约时间，提高效率。";
        etContent.setText(content);
    }

    private void initPictureView() {
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Storage and camera are checked together; the camera is offered only when both
                // are granted.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                if (PermissionUtils.checkPermission(PublishProviderActivity.this, permissions)) {
                    toSelectImage(true);
                } else if (SpConfig.getInstance().getCanCheckPermission("PublishProviderActivity")) { // 允许请求时，请求权限
                    SpConfig.getInstance().setCheckPermissionTime("PublishProviderActivity");
                    if (PermissionUtils.requestPermissions(PublishProviderActivity.this, permissions, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                        toSelectImage(true);
                    }
                } else { //禁止使用相机
                    // When asking is not allowed, the picker still opens, but without the camera.
                    toSelectImage(false);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The current list is passed as both the preview and the selected set; whatever
                // list the preview returns replaces the layout's data in onActivityResult.
                if (models != null && models.size() > 0) {
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(PublishProviderActivity.this)
                            .previewPhotos(models) // 当前预览的图片路径集合
                            .selectedPhotos(models) // 当前已选中的图片路径集合
                            .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }
        });
    }

    /**
     * A null cameraFileDir turns off the camera entry in the picker.
     */
    public void toSelectImage(boolean cancamera) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(cancamera ? takePhotoDir : null) // 拍照后照片的存放目录
                .maxChooseCount(6 - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值(最多选择6张)
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here; other codes are left to the superclass.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            boolean canCamera = true;
            // A single denied permission disables the camera, but the picker still opens either
            // way. An empty result array also opens it without the camera.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    canCamera = false;
                }
            }
            if (grantResults.length > 0 && canCamera) {
                toSelectImage(true);
            } else {
                toSelectImage(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended to the existing photos, but only for an OK result.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> models = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            mPhotosSnpl.addMoreData(models);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // For preview, the returned selection replaces the whole photo list, so deselecting
            // photos in the preview removes them.
            ArrayList<String> models = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            mPhotosSnpl.setData(models);
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            ArrayList<String> photos = new ArrayList<>();
            // A crop result adds the single file path held by mPhotoHelper.
            photos.add(mPhotoHelper.getCropFilePath());
            mPhotosSnpl.addMoreData(photos);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tvPublishCity, R.id.tvSelectedLocation, R.id.ivLocationSelect, R.id.tvSelectedCategory, R.id.clScrollView, R.id.tvAnli})
    public void onViewClicked(View view) {
        // Rapid repeated clicks on the same view are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            case R.id.clScrollView:
                // Tapping the background clears the content box's focus. Blocking descendant focus
                // stops clearFocus from handing focus to another field, so the focus listener
                // shrinks the box and hides the keyboard; the previous setting is then restored.
                ViewGroup group = (ViewGroup) etContent.getRootView();
                int oldFoucsability = group.getDescendantFocusability();  // 记录所有子元素的焦点状态
                group.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);  // 将所有子元素设为不需要焦点
                // 让EditText失去焦点
                etContent.clearFocus();
                group.setDescendantFocusability(oldFoucsability);  // 还原所有子元素的焦点状态
                break;
            case R.id.iv_back:
                // An edited post exits directly, while a new one may offer to save a draft.
                if (editPublishContent != null) {
                    finish();
                } else {
                    showDraftDialog();
                }
                break;
            case R.id.ivLocationSelect:
            case R.id.tvPublishCity:
            case R.id.tvSelectedLocation:
                // The keyboard is hidden first because the unit-name field may be in typing mode.
                // The picker starts from the current province tag, city and district.
                SoftKeyBoardUtil.hideKeyBoard(tvSelectedCategory);
                LocationSelectUtils.showLocationSelect(this, tvPublishCity.getTag().toString(), tvPublishCity.getText().toString(), tvSelectedLocation.getText().toString(), new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        tvPublishCity.setText(city.getName());
                        tvSelectedLocation.setText(district.getName());
                        // After a selection the tag holds the ProvinceBean itself rather than a
                        // string, so later reads depend on its toString(). The generated text is
                        // then rebuilt to include the new location.
                        tvPublishCity.setTag(province);
                        autoFillContent();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tvSelectedCategory: // 切换行业
                // The unit-name category uses typed input instead of the dialog.
                if (selectCategory.equals("单位找人")) return;
                SelectSubCategoryDialog.createDialog(this, Category.builder().name(selectCategory).build(), new SelectSubCategoryDialog.OnSelectCategoryListener() {
                    @Override
                    public void onCategorySelect(Category category) {
                        // The chosen sub-category name feeds both the field and its "内容" label,
                        // then the generated text and the submit colour are refreshed.
                        tvSelectedCategory.setText(category.getName());
                        tvSelectSubCategory.setText(category.getName() + "内容");
                        autoFillContent();
                        freshSubmitBtnStatus();
                    }
                });
                break;
            case R.id.tvAnli:
                Intent anliIntent = new Intent(PublishProviderActivity.this, InterestDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("isAnli", 1);
                // CategoryUtils maps the category to the id of an example post, which
                // InterestDetailActivity opens with isAnli set to 1.
                long anliPublishId = CategoryUtils.getPublishAnli(selectCategory);
                bundle.putLong("publishContentId", anliPublishId);
                anliIntent.putExtras(bundle);
                startActivity(anliIntent);
                break;
            case R.id.tv_submit:
                // An other phone number is required only when phone contact and the other-number
                // option are both checked; it must be a verified value exactly 11 characters long.
                if (cbPhone.isChecked() && rbOtherNum.isChecked()) {
                    if (tvContact.getTag() == null || tvContact.getTag().toString().length() != 11) {
                        ToastUtil.toastLongMessage("您选择了其他联系方式，请先通过验证其他手机号的正确性！");
                        return;
                    }
                }
                // The checks run in order: sub-category, then a title of at least 5 characters,
                // then content of at least 20, each stopping at the first failure with a toast.
                // These are the same rules freshSubmitBtnStatus uses for the button colour.
                if (StringUtil.empty(tvSelectedCategory.getText().toString())) {
                    ToastUtil.toastLongMessage("请选择行业类型！");
                    return;
                }
                if (StringUtil.empty(etTitle.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入人脉标题！");
                    return;
                } else if (etTitle.getText().toString().length() < 5) {
                    ToastUtil.toastLongMessage("标题至少5个字以上！");
                    return;
                }
                if (StringUtil.empty(etContent.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入人脉内容！");
                    return;
                } else if (etContent.getText().toString().length() < 20) {
                    ToastUtil.toastLongMessage("内容至少20个字以上！！");
                    return;
                }

                // A loading dialog that is already showing means a submit is in progress, so a
                // second tap is refused. The dialog created next is dismissed by publishSuccess,
                // publishFailure, a failed upload or an unchanged edit.
                if (LoadingDialogUtil.isDialogShowing()) {
                    ToastUtil.toastLongMessage("您操作太快了，请稍等..");
                    return;
                }
                LoadingDialogUtil.create(PublishProviderActivity.this, "正在发布");
                // The upload step runs only when photos exist; otherwise submit sends the current
                // picWallList as it is.
                if (mPhotosSnpl.getData() != null && mPhotosSnpl.getData().size() > 0) {
                    savePictureAndSubmit();
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Starts grey and turns yellow only when every check passes: for example, a title of 4
     * characters returns early and leaves it grey. The other-phone check is not part of the
     * colour.
     */
    private void freshSubmitBtnStatus() {
        tvSubmit.setTextColor(Color.parseColor("#999999"));
        if (StringUtil.empty(tvSelectedCategory.getText().toString())) {
            return;
        }
        if (StringUtil.empty(etTitle.getText().toString())) {
            return;
        } else if (etTitle.getText().toString().length() < 5) {
            return;
        }
        if (StringUtil.empty(etContent.getText().toString())) {
            return;
        } else if (etContent.getText().toString().length() < 20) {
            return;
        }
        tvSubmit.setTextColor(getResources().getColor(R.color.primary_yellow));
    }

    public void savePictureAndSubmit() {
        picWallList = mPhotosSnpl.getData();
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) { //过滤出未转链接的
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        // When every photo is already a URL, as with an edited post whose photos were kept,
        // nothing is uploaded and the post is submitted directly.
        if (picWallListBeforeConvert.size() == 0) {
            submit();
            return;
        }

        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }
        // Compression and upload run on the disk IO executor. Each entry in files is replaced by
        // its compressed version, so a retry resends the compressed files.
        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.length; i++) {
                    files[i] = TinyPictureUtil.getFile(files[i]);
                }
                HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
                    @Override
                    public void onSuccess(String[] data) {
                        // Local entries are replaced in order by the returned URLs while URLs stay
                        // in place. For example, [url1, a.jpg, url2, b.jpg] with data [u1, u2]
                        // becomes [url1, u1, url2, u2]. If fewer URLs come back, the remaining
                        // local paths are left as they are.
                        int index = 0;
                        for (int i = 0; i < picWallList.size(); i++) {
                            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                                if (index < data.length) {
                                    picWallList.set(i, data[index]);
                                    index = index + 1;
                                }
                            }
                        }
                        submit();
                    }

                    @Override
                    public boolean onFailed(int status, String msg) {
                        // The loading dialog is closed before the callback's default failure
                        // handling runs.
                        LoadingDialogUtil.dismiss();
                        return super.onFailed(status, msg);
                    }

                    @Override
                    public void retry() {
                        // A retry resends the same files with this same callback, so a later
                        // success takes the same replacement path.
                        HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
                    }
                });
            }
        });
    }

    private void submit() {
        // An edit whose every field matches the original, including the pics JSON, the contact
        // flag and the other phone, finishes without sending a request. The title comparison uses
        // the raw text, newlines included.
        if (editPublishContent != null
                && selectCategory.equals(editPublishContent.getCategory())
                && tvSelectedCategory.getText().toString().equals(editPublishContent.getSubCategory())
                && tvPublishCity.getTag().toString().equals(editPublishContent.getProvince())
                && tvPublishCity.getText().toString().equals(editPublishContent.getCity())
                && tvSelectedLocation.getText().toString().equals(editPublishContent.getDistrict())
                && etTitle.getText().toString().equals(editPublishContent.getTitle())
                && etContent.getText().toString().equals(editPublishContent.getContent())
                && JsonUtil.toJson(picWallList).equals(editPublishContent.getPics())
                && (cbMessage.isChecked() ? 1 : 0) == editPublishContent.getIsMessageContact()
                && (rbOtherNum.isChecked() ? tvContact.getTag().toString() : "").equals(editPublishContent.getOtherPhone())) {
            // 每一个控件内容都和未修改前相同
            LoadingDialogUtil.dismiss();
            finish();
        } else {
            // A new post is sent with id 0 and an edit with its existing id. Newlines are stripped
            // from the title only, and otherPhone is empty unless rbOtherNum is checked.
            mPresenter.publishSkilled(editPublishContent == null ? 0L : editPublishContent.getId(), PublishContentTypeEnum.PROVIDER.getCode(),
                    selectCategory, tvSelectedCategory.getText().toString(), tvPublishCity.getTag().toString(),
                    tvPublishCity.getText().toString(), tvSelectedLocation.getText().toString(), etTitle.getText().toString().replace("\n", ""), etContent.getText().toString(),
                    JsonUtil.toJson(picWallList), cbMessage.isChecked() ? 1 : 0, rbOtherNum.isChecked() ? tvContact.getTag().toString() : "");
        }
    }

    private void showDraftDialog() {
        // Editing never offers a draft.
        if (editPublishContent != null) {
            finish();
            return;
        }
        // Only the title, the content and the photos count as content: a form that has just a
        // location or category set exits without a prompt.
        if (StringUtil.empty(etTitle.getText().toString()) && StringUtil.empty(etContent.getText().toString()) &&
                (mPhotosSnpl.getData() == null || mPhotosSnpl.getData().size() == 0)) {
            finish();
            return;
        }
        CommonDialogUtil.createThreeBtnConfirmDialog(PublishProviderActivity.this,
                "取消发布", "取消发布 未发布的内容将会保存为草稿，下次进入后直接进行编辑",
                "保存草稿并退出", "不保存并退出", "取消", new CommonDialogUtil.OnThreeBtnListener() {
                    @Override
                    public void onFirstBtnClick(LDialog dialog) {
                        // 保存草稿
                        PublishContent draft = new PublishContent();
                        draft.setType(PublishContentTypeEnum.PROVIDER.getCode());
                        draft.setTitle(etTitle.getText().toString());
                        draft.setContent(etContent.getText().toString());
                        draft.setPics(JsonUtil.toJson(mPhotosSnpl.getData()));
                        draft.setProvince(tvPublishCity.getTag().toString());
                        draft.setCity(tvPublishCity.getText().toString());
                        draft.setDistrict(tvSelectedLocation.getText().toString());
                        draft.setCategory(selectCategory);
                        draft.setSubCategory(tvSelectedCategory.getText().toString());
                        draft.setIsMessageContact(cbMessage.isChecked() ? 1 : 0);
                        draft.setOtherPhone(rbOtherNum.isChecked() ? tvContact.getTag().toString() : "");
                        SpConfig.getInstance().setPublishDraftProvider(JsonUtil.toJson(draft));

                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onSecondBtnClick(LDialog dialog) {
                        // Leaving without saving also wipes any draft stored earlier.
                        SpConfig.getInstance().setPublishDraftProvider("");
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onThirdBtnClick(LDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void publishSuccess(RpPublishContent data) {
        LoadingDialogUtil.dismiss();

        // The stored draft is cleared only when this session started from one.
        if (draft != null) { // 发布成功则清除此草稿
            SpConfig.getInstance().setPublishDraftProvider("");
        }

        if (editPublishContent != null) {
            ToastUtil.toastLongMessage("修改成功！");
            finish();
        } else if (data.getData().getPublishContent().getPayStatus() == PublishContentPayStatusEnum.WAITING_PAY.getCode()) {
            // 需要付款
            Intent tIntent = new Intent(PublishProviderActivity.this, PublishProviderChargeDialog.class);
            Bundle bundle = new Bundle();
            bundle.putInt("isBalanceEnough", data.getData().getIsBalanceEnough());
            bundle.putLong("publishContentId", data.getData().getPublishContent().getId());
            bundle.putString("category", data.getData().getPublishContent().getCategory());
            tIntent.putExtras(bundle);
            startActivity(tIntent);
            finish();
        } else {
            CommonDialogUtil.createOneBtnConfirmDialogWithPic(PublishProviderActivity.this, "发布成功",
                    "您已发布成功等待审核上架展示，可在我的--》发布管理中查看审核情况，祝您生意兴隆!",
                    R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void publishFailure(int code, String msg) {
        // Closes the loading dialog so the user can submit again, then shows the server message.
        LoadingDialogUtil.dismiss();
        ToastUtil.toastShortMessage("发布失败 " + msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the draft dialog, so it never reaches the
        // superclass's default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDraftDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
