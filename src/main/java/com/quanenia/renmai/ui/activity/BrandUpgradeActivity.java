/*
 * Shows a mandatory brand-upgrade screen built from an AppVersion passed in the intent: two HTML
 * descriptions, the new app icon and one update button. Entering the page sends a SoftUpdateEvent
 * carrying the version name and description, and so does tapping the button, which also opens the
 * update dialog. The back key is consumed, so pressing it cannot leave the screen.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.AppVersion;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.sdk.umeng.statistic.StatisticDataUpload;
import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.quanenia.renmai.sdk.umeng.statistic.enums.SoftUpdateType;
import com.quanenia.renmai.sdk.umeng.statistic.event.SoftUpdateEvent;
import com.quanenia.renmai.util.DialogUtil;

/**
 * @Description: 品牌版本升级更新
 */
public class BrandUpgradeActivity extends BaseActivity {

    @BindView(R.id.upgrade_target_logo)
    AsyncImageView upgradeTargetLogo;
    @BindView(R.id.desc_one)
    TextView descOne;
    @BindView(R.id.desc_two)
    TextView descTwo;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Set only in initData, from the brandUpgradeInfo extra. It stays null when the intent has no
     * extras, and both initView and the click handler dereference it.
     */
    AppVersion appVersion;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        // Html.fromHtml turns markup in the description strings into styled text instead of
        // showing the tags literally.
        descOne.setText(Html.fromHtml(appVersion.getBrandUpgradingDescOne()));
        descTwo.setText(Html.fromHtml(appVersion.getBrandUpgradingDescTwo()));
        upgradeTargetLogo.setUrl(appVersion.getBrandUpgradingAppIconUrl()).load();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appVersion = bundle.getParcelable("brandUpgradeInfo");
            // The page-entry event is sent only when extras exist, and it is tagged COMEIN_PAGE
            // and BRAND_UPDATE.
            StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.COMEIN_PAGE).softUpdateType(SoftUpdateType.BRAND_UPDATE)
                    .updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_brand_upgrade;
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_update) {
            StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).softUpdateType(SoftUpdateType.BRAND_UPDATE)
                    .btnClick(SoftUpdateBtnClick.GO_UPDATE).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
            DialogUtil.createUpdateDialog(this, appVersion);

        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToastUtil.toastShortMessage("请务必进行升级！");
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
