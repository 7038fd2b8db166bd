package com.quanenia.renmai.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.TUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：在 super.onCreate 里设置 onBindLayout 的布局、绑定 ButterKnife、登记 RxBus（@Subscribe 方法）、
 * 按泛型参数创建并绑定 Presenter（useMVP 为 true 且有泛型参数时），然后依次调用 initData、initView。
 * 状态栏透明，根布局默认为状态栏留出空间（页面可用 StatusBarUtil.setRootViewFitsSystemWindows 改掉）。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;

    private Unbinder unbinder;

    public abstract int onBindLayout();

    public abstract void initView();

    public void initData() {
    }

    protected boolean useMVP() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(onBindLayout());
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        unbinder = ButterKnife.bind(this);
        RxBus.get().register(this);
        if (useMVP()) {
            mPresenter = TUtil.getT(this);
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
