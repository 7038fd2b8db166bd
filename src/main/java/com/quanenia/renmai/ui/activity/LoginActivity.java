/*
 * Runs the login flow as three fragments in one container: main login, verification code and
 * complete-info. initData chooses the first fragment from the "loginSwitchPage" extra, and the
 * fragments then move between pages by calling swithFragment through LoginActivityCallback.
 * mCurrentFragment records the visible fragment and controls both the title text and what the
 * on-screen back button does. The hardware back key is swallowed, so tv_back is the only way back.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.callback.LoginActivityCallback;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.ui.fragment.login.FragmentLoginCompleteInfo;
import com.quanenia.renmai.ui.fragment.login.FragmentLoginMain;
import com.quanenia.renmai.ui.fragment.login.FragmentLoginVerifyCode;

/**
 * fragment切换 登录主页,完善信息,验证码
 */
public class LoginActivity extends BaseActivity implements LoginActivityCallback {

    /**
     * Page ids accepted both by swithFragment and by the "loginSwitchPage" extra.
     */
    public static final int FRAGMENT_MAIN = 1; //主页面
    public static final int FRAGMENT_COMPLETEINFO = 2; //完善资料页面
    public static final int FRAGMENT_VERIFYCODE = 3; //输入验证码页面

    @BindView(R.id.frameContent)
    FrameLayout frameContent;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.title)
    TextView title;

    /**
     * Every switch hides this fragment and then replaces it with the target, so it must always be
     * the fragment on screen.
     */
    private Fragment mCurrentFragment;
    private FragmentLoginMain fragmentLoginMain;
    private FragmentLoginCompleteInfo fragmentLoginCompleteInfo;
    private FragmentLoginVerifyCode fragmentLoginVerifyCode;

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    @OnClick({ R.id.tv_back})
    public void onViewClicked() {
        // On the complete-info page the user cannot leave; on the verify-code page back returns to
        // main login; on any other page it closes the activity.
        if(mCurrentFragment  instanceof FragmentLoginCompleteInfo){
            ToastUtil.toastShortMessage("请完善必填信息,才可以继续使用");
        }else if (mCurrentFragment instanceof FragmentLoginVerifyCode){
            swithFragment(FRAGMENT_MAIN, "", "");
        } else {
            this.finish();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
    }

    @Override
    public void initData() {
        // The main fragment is created once and reused on every return to FRAGMENT_MAIN.
        if (fragmentLoginMain == null) {
            fragmentLoginMain = FragmentLoginMain.newInstance(this);
        }

        Bundle bundle = getIntent().getExtras();
        int showFragment = FRAGMENT_MAIN;
        if (bundle != null){
            // Any value other than FRAGMENT_COMPLETEINFO, including a missing extra, shows the
            // main page.
            showFragment = bundle.getInt("loginSwitchPage", FRAGMENT_MAIN);
        }
        if (showFragment == FRAGMENT_COMPLETEINFO) {
            if (fragmentLoginCompleteInfo == null) {
                // bundle is non-null here, because showFragment can only become
                // FRAGMENT_COMPLETEINFO by being read from it; "pageType" defaults to "".
                fragmentLoginCompleteInfo = FragmentLoginCompleteInfo.newInstance(this, bundle.getString("pageType",""), "");
            }
            // The first fragment is placed with replace; later changes use hide and add/show in
            // switchFragmentContent.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameContent, fragmentLoginCompleteInfo)
                    .commit();
            mCurrentFragment = fragmentLoginCompleteInfo;
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameContent, fragmentLoginMain)
                    .commit();
            mCurrentFragment = fragmentLoginMain;
        }
    }

    @Override
    public void swithFragment(int page, String extra, String pageType) {
        switch (page) {
            case FRAGMENT_MAIN:
                switchFragmentContent(mCurrentFragment, fragmentLoginMain);
                break;
            case FRAGMENT_COMPLETEINFO:
                // Complete-info and verify-code get a new instance on every switch, carrying the
                // latest extra and pageType; as a fresh instance it is added, and the earlier one
                // stays hidden in the container.
                fragmentLoginCompleteInfo = FragmentLoginCompleteInfo.newInstance(this, pageType, extra);
                switchFragmentContent(mCurrentFragment, fragmentLoginCompleteInfo);
                break;
            case FRAGMENT_VERIFYCODE:
                fragmentLoginVerifyCode = FragmentLoginVerifyCode.newInstance(this, extra);
                switchFragmentContent(mCurrentFragment, fragmentLoginVerifyCode);
                break;
            // Unknown page ids are ignored.
            default:

        }
    }


    private void switchFragmentContent(Fragment from, Fragment to) {
        // Nothing happens when either side is missing or the target is already showing, for
        // example switching to main while main is visible.
        if (from == null || to == null) {
            return;
        }
        if (from == to) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment is added to the container once and only shown afterwards.
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        if (!to.isAdded()) {
            //隐藏当前的fragment，add下一个fragment
            transaction.hide(from).add(R.id.frameContent, to).commitAllowingStateLoss();
        } else {
            //隐藏当前的fragment，显示下一个fragment
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
        mCurrentFragment = to;
        // The title follows the type of the new fragment; a fragment of any other type leaves the
        // title unchanged.
        if (mCurrentFragment instanceof FragmentLoginCompleteInfo) {
            title.setText("完善基础信息");
        } else if (mCurrentFragment instanceof FragmentLoginVerifyCode) {
            title.setText("输入验证码");
        }else if(mCurrentFragment instanceof  FragmentLoginMain){
            title.setText("登录");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to ShareUtil.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed for both down and up events, so it never reaches the default
        // back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
