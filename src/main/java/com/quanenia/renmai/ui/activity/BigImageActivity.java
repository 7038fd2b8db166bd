/*
 * Shows a full-screen, swipeable set of images passed in the launching intent, starting at a given
 * index and closing when a page is tapped. Before the base activity is created, it decides whether
 * to mark the window secure, which blocks screenshots and display on non-secure screens. No
 * presenter is used; initView does all of the setup from the intent extras.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.widget.BigPhotoViewPager;
import com.quanenia.renmai.common.widget.photo.PhotoView;
import com.quanenia.renmai.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    BigPhotoViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set unless LoginIntercept(false) returns true and the user either has
        // isBindToCustomerService equal to 1 or has an id below the configured customer-service id
        // maximum. Because || short-circuits, getUserInfo is read only when LoginIntercept returns
        // true. Example: id 50 with a maximum of 100 leaves the window unsecured; id 150 with the
        // bind flag at 0 secures it.
        if (!InterceptUtil.LoginIntercept(false) || (!(RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1 ||
                RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()))) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle, a missing key or a null list closes the screen at once, and return
        // keeps the pager from being set up with no data.
        if (bundle == null || !bundle.containsKey("ImageUrl") || bundle.getStringArrayList("ImageUrl") == null) {
            finish();
            return;
        }

        ArrayList<String> images = getIntent().getExtras().getStringArrayList("ImageUrl");
        // The start index defaults to 0 when the extra is absent.
        int position = getIntent().getExtras().getInt("position", 0);
        mViewPager.setImgUrls(images);
        mViewPager.setCurrentItemPosition(position);
        mViewPager.setDotLocation(false);
        mViewPager.setOnPagerClickListener(() -> finish());
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_big_image;
    }

    public void setImageUrls(List<String> images) {

    }

    /**
     * Scale runs 400 ms and alpha runs 500 ms, so the view reaches full size before it is fully
     * opaque. Pivots of 0.5 relative to self centre the growth, and passing false to AnimationSet
     * gives each animation its own interpolator.
     */
    private void startAnimation(PhotoView photoView) {
        //放大缩小动画 0-1为放大 1-0为缩小
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        //设置alpha动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        //将动画组合到一起
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        photoView.startAnimation(animationSet);

    }
}
