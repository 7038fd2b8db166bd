package com.quanenia.renmai.common.mvp;

/**
 * @Description 描述: m层的约定
 */
public interface IModel {
    /**
     * BasePresenter.onDestroy calls this just before it drops its model reference.
     */
    void onDestroy();
}
