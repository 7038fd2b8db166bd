/*
 * Collects an avatar and a nickname on a screen that Back cannot leave, then uploads and submits
 * them. picWallList is the shared state. It is filled from the stored user info in initView, from
 * a WeChat avatar, or from the photo picker, and it holds remote URLs or local file paths. On
 * Next, savePicture compresses and uploads the local paths on the disk IO executor and swaps the
 * returned URLs into picWallList in order. It then calls submit, which sends the nickname and the
 * list as JSON; success refreshes the user info and finishes the activity.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LoadingDialogUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.contract.ActivityMineCompleteInfoContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.presenter.mine.ActivityMineCompleteInfolPresenter;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginResult;
import com.quanenia.renmai.sdk.umeng.fastlogin.FastLoginUtil;
import com.quanenia.renmai.sdk.umeng.fastlogin.WxUserInfo;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoHandleUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 完善个人信息页
 */
public class MineCompleteInfoActivity extends BaseActivity<ActivityMineCompleteInfolPresenter> implements ActivityMineCompleteInfoContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvUseWxHead)
    TextView tvUseWxHead;
    @BindView(R.id.ivPic)
    AsyncImageView ivPic;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.clWx)
    ConstraintLayout clWx;


    /**
     * Request code passed to the photo picker and matched again in onActivityResult.
     */
    private final static int RC_CHOOSE_PHOTO = 1;
    /**
     * Avatar sources, each either an http(s) URL or a local file path; savePicture overwrites
     * uploaded local paths in place with their URLs.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    /**
     * Scratch list of the local paths found in picWallList, rebuilt on every savePicture call.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // MineCompleteInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_next, R.id.ivPic, R.id.etNickname, R.id.tvUseWxHead, R.id.iv_back})
    public void onViewClicked(View view) {
        // All five bound clickable views route here; the etNickname case does nothing.
        switch (view.getId()) {
            case R.id.btn_next:
                //检查信息
                if (picWallList.size() == 0) {
                    ToastUtil.toastLongMessage("请上传头像");
                    return;
                }  else if (StringUtil.empty(etNickname.getText().toString())) {
                    ToastUtil.toastLongMessage("请填写昵称");
                    return;
                }
                //提交信息 头像昵称etc
                LoadingDialogUtil.create(this, "正在请求");
                savePicture();
                break;
            case R.id.ivPic:
                selectPic();
                break;
            case R.id.etNickname:
                break;
            case R.id.tvUseWxHead:
                //已经绑定微信号 直接使用
                if (RuntimeData.getInstance().getUserInfo().getWechatBind() != null && RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind() == 1) {
                    if (RuntimeData.getInstance().getUserInfo() != null && !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar())) {
                        ivPic.setUrl(RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar()).load();
                        // Clearing first keeps a single entry, so only this avatar is submitted.
                        picWallList.clear();
                        picWallList.add(RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar());
                    }
                } else {
                    //没有绑定微信 触发微信授权
                    FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>() {
                        @Override
                        public void onSuccess(WxUserInfo wxUserInfo) {
                            LogUtil.d("微信授权结果onSuccess", wxUserInfo.toString());
                            // A successful authorization overwrites any nickname the user typed as
                            // well as the avatar.
                            etNickname.setText(wxUserInfo.getNickname());
                            ivPic.setUrl(wxUserInfo.getHeadimgurl()).load();
                            picWallList.clear();
                            picWallList.add(wxUserInfo.getHeadimgurl());
                        }

                        @Override
                        public void onCancel() {
                            // Cancel and error only log, leaving the current avatar and
                            // picWallList as they were.
                            LogUtil.d("微信授权结果onCancel", "onCancel");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d("微信授权结果onError", e.toString());
                        }
                    });
                }
                break;
            case R.id.iv_back:
                // The back icon does not close the page, and dispatchKeyEvent swallows the
                // hardware Back key, so finish() in completeInfoSuccess is the way out.
                ToastUtil.toastLongMessage("请先完善您的基本信息");
                break;
        }
    }

    @Override
    public void initView() {
        // Prefills the form from the in-memory user info.
        refreView(RuntimeData.getInstance().getUserInfo());
    }

    /**
     * 复用刷新界面数据
     */
    private void refreView(UserInfo userInfo) {

        // Without stored user info the form stays empty and picWallList stays empty.
        if (userInfo == null) {
            return;
        }
        String url;
        if (!StringUtil.empty(userInfo.getPhotos())) {
            // The stored photo value is converted and appended, so an existing avatar satisfies
            // the check on Next without picking a new one.
            url = AvatarConvertUtil.convert(userInfo.getPhotos());
            ivPic.setUrl(url).load();
            picWallList.add(url);
        }
        if (!StringUtil.empty(userInfo.getNickname())) {
            etNickname.setText(userInfo.getNickname());
        } else {
            // Falls back to the WeChat nickname only when the profile has none.
            if (userInfo.getWechatBind() != null && !StringUtil.empty(userInfo.getWechatBind().getNickName()))
                etNickname.setText(userInfo.getWechatBind().getNickName());
        }
    }

    /**
     * 跳转拍照或者图库
     *
     * @param cameraPermission 是否跳转拍照 如果为false 表示相机权限不可用
     */
    public void toSelectImage(boolean cameraPermission) {
        // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "MeetTakePhoto");
        // A false cameraPermission passes a null directory, which per the note above removes the
        // camera option; the picker allows one photo and starts with none selected.
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(cameraPermission ? takePhotoDir : null)
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(), RC_CHOOSE_PHOTO);
    }

    /**
     * 权限申请结果回调
     * @param requestCode  返回码
     * @param permissions  权限名称
     * @param grantResults 用户是否允许权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request code is handled here; other codes just go to the superclass.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // i stops at the first denied entry. It equals the length only when all were granted;
            // an empty grantResults does not open the camera.
            int i = 0;
            for (; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
            //全部权限允许时才打开拍照功能
            if (grantResults.length > 0 && i == grantResults.length) {
                // Either branch opens the picker; a denial only drops the camera option.
                toSelectImage(true);
            } else {
                toSelectImage(false);
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        // Both storage write and camera access must be held for the picker to open with the camera
        // directly.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        //已有sd卡写权限和相机权限时直接打开图库和拍照
        //否则只有在SP中允许再次申请时才申请权限 不能申请时只打开图库
        if (!PermissionUtils.checkPermission(this, perms)) {
            //申请权限
            if (SpConfig.getInstance().getCanCheckPermission("MineEditPersonalActivity")) {
                // The time is recorded before the request is made, whatever the user then answers.
                SpConfig.getInstance().setCheckPermissionTime("MineEditPersonalActivity");
                // Only a true return opens the picker here; otherwise onRequestPermissionsResult
                // opens it for this request code, with or without the camera.
                if (PermissionUtils.requestPermissions(this, perms, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                    toSelectImage(true);
                }
            } else {
                toSelectImage(false);
            }
        } else {
            toSelectImage(true);
        }
    }

    public void submit() {
        // By now savePicture has replaced the local paths it uploaded, so the JSON array normally
        // carries URLs.
        HttpModelUtil.getInstance().completeInfoBase(etNickname.getText().toString(), JsonUtil.toJson(picWallList), new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LoadingDialogUtil.dismiss();
                completeInfoSuccess(userInfo);
            }

            @Override
            public boolean onFailed(int statusCode, String message) {
                LoadingDialogUtil.dismiss();
                // Dismisses the dialog, then leaves the rest of the failure handling to the base
                // callback.
                return super.onFailed(statusCode, message);
            }

            @Override
            public void retry() {
                // Retry re-reads the nickname and picWallList at retry time and reuses this same
                // callback.
                HttpModelUtil.getInstance().completeInfoBase(etNickname.getText().toString(), JsonUtil.toJson(picWallList), this);
            }
        });
    }


    public void savePicture() {
        // Cleared so that paths from an earlier attempt are not uploaded again.
        picWallListBeforeConvert.clear();
        //图片集中筛选出不以http开头的地址，即本地地址
        for (int i = 0; i < picWallList.size(); i++) {
            if (picWallList.get(i).contains("http://") || picWallList.get(i).contains("https://")) {
                continue;
            } else {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        final File[] files = new File[picWallListBeforeConvert.size()];
        //没有本地文件，说明图片都已上传
        if (files.length == 0) {
            // Nothing to upload, so submit runs directly on the calling thread.
            submit();
            return;
        }
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            files[i] = new File(picWallListBeforeConvert.get(i));
        }

        // Compression and the upload request start from the disk IO executor instead of the UI
        // thread.
        AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < files.length; i++) {
                    // Each file is replaced by its TinyPictureUtil result, so the processed files
                    // are what gets uploaded and retried.
                    files[i] = TinyPictureUtil.getFile(files[i]);
                }
                HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
                    @Override
                    public void onSuccess(String[] urls) {
                        // j walks urls in order while i walks picWallList, matching them by the
                        // order of the local entries. For example, [remote, /a, /b] with urls [u1,
                        // u2] becomes [remote, u1, u2]; local entries beyond urls.length keep
                        // their paths.
                        int j = 0;
                        for (int i = 0; i < picWallList.size(); i++) {
                            if (!picWallList.get(i).contains("http://") && !picWallList.get(i).contains("https://")) {
                                if (j < urls.length) {
                                    picWallList.set(i, urls[j++]);
                                }
                            }
                        }
                        LogUtil.d(TAG, "batchImageConvertSuccess ： " + picWallList.toString());
                        //调用上传接口
                        submit();
                    }

                    @Override
                    public boolean onFailed(int statusCode, String message) {
                        LoadingDialogUtil.dismiss();
                        // Shows the server message, since the dialog closing alone gives no
                        // feedback.
                        ToastUtil.toastShortMessage(message);
                        return super.onFailed(statusCode, message);
                    }

                    @Override
                    public void retry() {
                        // Retry sends the already processed files array again with this same
                        // callback.
                        HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图库选择图片返回
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // The picker returns its selection under this extra, and it replaces picWallList so
            // only the new photo is kept.
            ArrayList<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            picWallList.clear();
            picWallList.addAll(photos);
            File file = new File(photos.get(0));
            // Shown from the local file; the upload happens later in savePicture.
            ivPic.setImageURI(Uri.fromFile(file));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Back key event is consumed, so hardware Back never reaches the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void completeInfoSuccess(UserInfo userInfo) {
        // The refreshed user info is applied before the page closes.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);//用户信息更新
        finish();
    }

    @Override
    public void completeInfoFailure(int statusCode, String message) {
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onBindLayout() {
        // Layout that must contain every id bound by the ViewBinding class.
        return R.layout.activity_complete_info;
    }

}
