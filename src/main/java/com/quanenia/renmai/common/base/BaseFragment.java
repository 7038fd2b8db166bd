package com.quanenia.renmai.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanenia.renmai.common.mvp.BasePresenter;
import com.quanenia.renmai.common.mvp.IView;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.TUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：onCreateView 里加载 onBindLayout 的布局到 mRootView、绑定 ButterKnife、登记 RxBus、
 * 按泛型参数创建并绑定 Presenter（useMVP 为 true 且有泛型参数时），然后依次调用 initData、initView。
 * 视图销毁时反过来解除。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {

    protected String TAG = getClass().getSimpleName();

    protected P mPresenter;

    protected View mRootView;

    private Unbinder unbinder;

    public abstract int onBindLayout();

    public abstract void initView();

    public void initData() {
    }

    protected boolean useMVP() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(onBindLayout(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        RxBus.get().register(this);
        if (useMVP()) {
            mPresenter = TUtil.getT(this);
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        initData();
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unRegister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
