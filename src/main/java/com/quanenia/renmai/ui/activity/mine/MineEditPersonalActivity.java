/*
 * Shows the signed-in user's profile, read from RuntimeData on every resume, and lets the user
 * edit it. Edits made on this screen all pass through editUserInfo to the presenter, whose
 * editUserInfoSuccess refreshes the shared user info and redraws the views. Nickname, WeChat and
 * label edits open MineNickActivity instead, and the phone row opens LoginBindPhoneActivity. A
 * picture change runs in a chain: the permission check, the photo picker, onActivityResult,
 * savePicture, a background upload, then batchImageConvertSuccess, which saves the uploaded URLs
 * under the field chosen by changePicType when the image was tapped.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.SystemConfigClient;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityMineEditPersonalContract;
import com.quanenia.renmai.presenter.mine.ActivityMineEditPersonalPresenter;
import com.quanenia.renmai.ui.activity.LoginBindPhoneActivity;
import com.quanenia.renmai.util.LocationSelectUtils;
import com.quanenia.renmai.util.SelectSubCategoryDialog;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  个人资料修改
 */
public class MineEditPersonalActivity extends BaseActivity<ActivityMineEditPersonalPresenter> implements ActivityMineEditPersonalContract.View {

    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tvPublishCategory)
    TextView tvPublishCategory;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tvWxTitle)
    TextView tvWxTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_change_phone_number)
    TextView tvChangePhoneNumber;
    @BindView(R.id.view16)
    View view16;
    @BindView(R.id.tvPhoneDesc)
    TextView tvPhoneDesc;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.view17)
    View view17;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.tv_my_label)
    TextView tvMyLabel;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.ivPic)
    AsyncImageView ivPic;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;

    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;

    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.rlID)
    RelativeLayout rlID;
    @BindView(R.id.rlPhone)
    RelativeLayout rlPhone;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    @BindView(R.id.tvSexDesc)
    TextView tvSexDesc;

    @BindView(R.id.ivBackPic)
    AsyncImageView ivBackPic;

    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;

    @BindView(R.id.clBaseInfo) ConstraintLayout clBaseInfo;
    @BindView(R.id.clExtraInfo) ConstraintLayout clExtraInfo;

    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.rlSex) RelativeLayout rlSex;
    @BindView(R.id.rl_profession) RelativeLayout rlProfession;

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal;
    }

    /**
     * Read in initData only as the source of the profession options JSON.
     */
    private SystemConfigClient systemConfig;

    /**
     * Backing lists for the two pickers: a wheel index reported by a picker is used directly as an
     * index into the matching list.
     */
    private List<String> professionList;
    private List<String> sexList;


    /**
     * Built once in initData and reused on every tap of their rows, so the wheel position chosen
     * earlier carries over between shows.
     */
    private OptionsPickerView<String> buildProfession;
    private OptionsPickerView<String> buildSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        systemConfig = RuntimeData.getInstance().getSystemConfigClient();
        professionList = new ArrayList<>();
        // The parsed profession names are copied into a fresh list before being handed to the
        // picker.
        professionList.addAll(JsonUtil.fromJsonToList(systemConfig.getProfessionJson()));

        sexList = new ArrayList<>();
        // Order matters: the sex picker's confirm maps the selected string back to a gender code,
        // with 男 becoming "1" and anything else "2".
        sexList.add("男");
        sexList.add("女");

        // Both lists must be filled first, because each builder passes its list to setNPicker.
        initPickerViewProfession();
        initPickerViewSex();

    }

    @Override
    public void initView() {
        tvTopTitle.setText("编辑资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from RuntimeData on each resume, so whatever user info it holds after returning
        // from the nickname, WeChat, label or phone screens is shown.
        refreView(RuntimeData.getInstance().getUserInfo());
    }

    /**
     * Fills every row from one UserInfo; a null user leaves all views as they were.
     */
    private void refreView(UserInfo userInfo) {

        if (userInfo != null) {
            tvID.setText("" + userInfo.getId());

            // The same tv_change_phone_number button opens LoginBindPhoneActivity in both cases;
            // only its label changes between binding and changing the number.
            if (StringUtil.empty(userInfo.getMobile())) {
                tvPhoneNumber.setText("");
                tvChangePhoneNumber.setText("绑定手机号");
            } else {
                tvPhoneNumber.setText(userInfo.getMobile());
                tvChangePhoneNumber.setText("更换手机号");
            }

            {
                tvNick.setText(userInfo.getNickname());
            }

            // An empty WeChat account only sets a hint, so text set by an earlier refresh stays
            // visible.
            if (StringUtil.empty(userInfo.getWxAccount())) {
                tvWx.setHint("请填写微信号");
            } else {
                tvWx.setText(userInfo.getWxAccount());
            }

            tvProfession.setText(userInfo.getProfession());
            // Category and images are only overwritten when the new value is non-empty, while
            // profession and label are always set.
            if (!StringUtil.empty(userInfo.getGoodPublishCategory())) {
                tvPublishCategory.setText(userInfo.getGoodPublishCategory());
            }
            tvLabel.setText(userInfo.getCharacterLabel());

            if (!StringUtil.empty(userInfo.getPhotos())) {
                // Stored photo values pass through AvatarConvertUtil before loading.
                ivPic.setUrl(AvatarConvertUtil.convert(userInfo.getPhotos())).load();
            }

            if (!StringUtil.empty(userInfo.getBackPic())) {
                ivBackPic.setUrl(AvatarConvertUtil.convert(userInfo.getBackPic())).load();
            }

            // Any gender code other than BOY's shows 女, including an unset value.
            if (userInfo.getGender() == GenderEnum.BOY.getCode()) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

            // Location is stored as a JSON list of province, city and district, as written by the
            // rlLocation handler, and index 1, the city, is shown; for example ["广东省","深圳市","南山区"]
            // shows 深圳市. Any exception, whether from parsing or from a list shorter than two,
            // falls back to showing the raw string, and an empty location shows the default.
            String location = "北京市";

            if (!StringUtil.empty(userInfo.getLocation())) {
                try {
                    List<String> list = JsonUtil.fromJsonToList(userInfo.getLocation());
                    location = list.get(1);
                } catch (Exception e) {
                    location = userInfo.getLocation();
                }
            }

            tvLocation.setText(location);
        }
    }

    /**
     * A true argument gives the picker an external-storage directory, which turns on its camera;
     * false passes null, so the picker opens for the gallery only. The result comes back to
     * onActivityResult under RC_CHOOSE_PHOTO.
     */
    public void toSelectImage(boolean cropPermission) {
        File takePhotoDir = null;
        if (cropPermission) {
            takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        }

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request started by selectPic is handled here; either way the picker
        // still opens, with or without the camera.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {

            boolean havePermission = true;

            // A single denied permission turns the camera off, and so does an empty grantResults:
            // the picker then opens without the camera.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    havePermission = false;
                    break;
                }
            }

            toSelectImage(grantResults.length > 0 && havePermission);
        }
    }

    /**
     * Has three paths. If storage and camera are already granted, the picker opens with the
     * camera. If SpConfig allows asking again for this screen, the time of the request is recorded
     * and permissions are requested; when requestPermissions returns true the picker opens at
     * once, otherwise onRequestPermissionsResult opens it. If asking is not allowed, the picker
     * opens without the camera.
     */
    private void selectPic() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionUtils.checkPermission(this, permissions)) {
            toSelectImage(true);
        } else {
            if (SpConfig.getInstance().getCanCheckPermission("MineEditPersonalActivity")) {
                SpConfig.getInstance().setCheckPermissionTime("MineEditPersonalActivity");
                if (PermissionUtils.requestPermissions(this, permissions, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                    toSelectImage(true);
                }
            } else {
                toSelectImage(false);
            }
        }
    }

    @OnClick({R.id.ivPic, R.id.ivBackPic, R.id.rl_nick,
            R.id.rl_wx, R.id.rl_label, R.id.rl_weight, R.id.iv_back, R.id.rlSex, R.id.rlLocation, R.id.rl_profession, R.id.tv_change_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
                // changePicType is set before picking because the upload finishes asynchronously
                // and batchImageConvertSuccess reads it to choose between photos and backPic.
                changePicType = 1;
                selectPic();
                break;
            case R.id.ivBackPic:
                changePicType = 2;
                selectPic();
                break;
            case R.id.rl_nick:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvNick.getText().toString())
                        .putExtra("type", MineNickActivity.EDIT_TYPE_NICKNAME)
                );
                break;
            case R.id.rl_wx:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvWx.getText().toString().equals("未填写")? "":tvWx.getText().toString())
                        .putExtra("type", MineNickActivity.EDIT_TYPE_WX)
                );
                break;
            case R.id.rl_label:
                MeetUtils.startActivity(new Intent(this, MineNickActivity.class)
                        .putExtra("originContent", tvLabel.getText().toString())
                        .putExtra("type", MineNickActivity.EDIT_TYPE_CHARACTER)
                );
                break;
            case R.id.rl_weight:
                // 选择分类
                SelectSubCategoryDialog.createHomeCategoryDialog(this, new SelectSubCategoryDialog.OnSelectCategoryListener() {
                    @Override
                    public void onCategorySelect(Category category) {
                        editUserInfo("goodPublishCategory", category.getName());
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlSex:
                buildSex.show();
                break;
            case R.id.rlLocation:
                // The dialog opens at the device location held in RuntimeData; the chosen names
                // are saved as a three-item JSON list, the format refreView parses back.
                LocationSelectUtils.showLocationSelect(this, RuntimeData.getInstance().getLocationInfo().getProvince(),
                        RuntimeData.getInstance().getLocationInfo().getCity(), new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        List<String> location = new ArrayList<>();
                        location.add(province.getName());
                        location.add(city.getName());
                        location.add(district.getName());
                        editUserInfo("location", JsonUtil.toJson(location));
                    }
                });
                break;
            case R.id.rl_profession:
                // Resetting the flag means confirming without moving the wheel sends nothing.
                professionSelectChange = false;
                buildProfession.show();
                break;
            case R.id.tv_change_phone_number:
                MeetUtils.startActivity(LoginBindPhoneActivity.class);
                break;
        }
    }

    /**
     * The one route to the presenter for field edits; the answer comes back through
     * editUserInfoSuccess or editUserInfoFailure.
     */
    private void editUserInfo(String field, String content) {
        mPresenter.editUserInfo(field, content);
    }

    public void savePicture() {
        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        File[] files = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }

        if (files.length == 0) {
            editUserInfo("photos", JsonUtil.toJson(picWallList));
        } else {
            // Compression and the upload start on the disk IO executor, off the main thread; each
            // entry of files is replaced in place by its compressed file before
            // batchImageConvertUrl runs.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.length; i++) {
                        files[i] = TinyPictureUtil.getFile(files[i]);
                    }
                    mPresenter.batchImageConvertUrl(files);
                }
            });
        }
    }

    /**
     * Request code checked in onActivityResult. changePicType is 1 for the avatar and 2 for the
     * back picture. picWallList holds the current picks as local paths or URLs, and
     * picWallListBeforeConvert holds the local subset sent to upload.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private int changePicType = 1;
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    public void batchImageConvertSuccess(String[] filePaths) {
        int index = 0;
        for (int i = 0; i < picWallList.size(); i++) {
            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {

                if (index < filePaths.length) {
                    picWallList.set(i, filePaths[index]);
                    index++;
                }
            }
        }
        LogUtil.d(TAG, "batchImageConvertSuccess ： " + picWallList.toString());
        if (changePicType == 1) {
            editUserInfo("photos", JsonUtil.toJson(picWallList));
        } else if (changePicType == 2) {
            editUserInfo("backPic", JsonUtil.toJson(picWallList));
        }
    }

    @Override
    public void batchImageConvertFailure(int code, String errorMessage) {
        // The list keeps its local paths, so nothing is saved until the user picks again.
        ToastUtil.toastShortMessage("请重试");
    }

    /**
     * When true, a successful save closes the screen instead of redrawing it.
     */
    private boolean clickBackFinish = false;

    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        // Shared user info is updated before the redraw, so later screens and onResume see the new
        // values.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        ToastUtil.toastShortMessage("修改成功");
        if (clickBackFinish) {
            finish();
        } else {
            refreView(userInfo);
            LogUtil.d(TAG, "editUserInfoSuccess userInfo = " + userInfo);
        }
    }

    @Override
    public void editUserInfoFailure(int code, String errorMessage) {
        ToastUtil.toastShortMessage(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled; its selected paths replace picWallList
        // completely and the upload starts at once.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            picWallList.clear();
            picWallList.addAll(selectedPhotos);
            savePicture();
        }
    }

    /**
     * Wheel indices start at 0 and are updated on every scroll. The change flag reflects only the
     * last move: 0 to 3 sets it true, and moving 3 back to 0 also sets it true, so confirming then
     * sends index 0.
     */
    private int currentProfessionSelect;
    private int currentSexSelect;
    boolean professionSelectChange = false;


    private void initPickerViewProfession() {
        professionSelectChange = false;
        // The builder's own select listener is null; saving happens only through the confirm icon
        // in the custom layout.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivSelectConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("行业");
            ivSelectConfirm.setOnClickListener(v1 -> {
                buildProfession.dismiss();
                // Profession is sent only if the wheel moved since the row was tapped or the
                // picker was built.
                if (professionSelectChange) {
                    editUserInfo("profession", professionList.get(currentProfessionSelect));
                }
            });
        });
        pvOptions.setOptionsSelectChangeListener((options1, option2, options3) -> {
            professionSelectChange = currentProfessionSelect != options1;
            currentProfessionSelect = options1;
        });
        // The initial wheel position is fixed at build time from currentProfessionSelect, which is
        // still 0 here.
        pvOptions.setSelectOptions(currentProfessionSelect);
        buildProfession = pvOptions.build();
        buildProfession.setNPicker(professionList, null, null);
    }

    private void initPickerViewSex() {
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, null);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivSelectConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText("性别");
            ivSelectConfirm.setOnClickListener(v1 -> {
                buildSex.dismiss();
                // Gender is sent on every confirm, even when the selection is unchanged.
                editUserInfo("gender", sexList.get(currentSexSelect).equals("男")? "1":"2");
            });
        });
        // Records the wheel index on each scroll; no change flag is kept for sex.
        pvOptions.setOptionsSelectChangeListener((options1, option2, options3) -> currentSexSelect = options1);
        pvOptions.setSelectOptions(currentSexSelect);
        buildSex = pvOptions.build();
        buildSex.setNPicker(sexList, null, null);
    }

}
