/*
 * Base presenter that links one view and one model and tracks RxJava subscriptions for the
 * screen's lifetime. attachView must run first: it stores the view, gets the model from TUtil.getT
 * and then calls onStart. onDestroy clears the subscriptions added with addDispose, destroys the
 * model and drops every reference.
 */
package com.quanenia.renmai.common.mvp;

import com.quanenia.renmai.common.util.TUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Description 描述: 约定p
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;
    /**
     * Created lazily by addDispose, so it stays null until the first subscription is added.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * 绑定上view，并创建model
     */
    public void attachView(V v) {
        this.mRootView = v;
        this.mModel = (M) TUtil.getT(this);
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared first, so none is still running once the model and view
        // references below are nulled.
        unDispose();
        if (mModel != null)
            mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    /**
     * 将订阅添加到集合中，方便管理
     */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 切断所有订阅
     */
    public void unDispose() {
        if (mCompositeDisposable != null) {
            // clear() disposes the held subscriptions but leaves the container usable, so later
            // addDispose calls can still add to it.
            mCompositeDisposable.clear();
        }
    }
}
