/*
 * A presenter's lifecycle pair: onStart after the view is attached, and onDestroy for teardown.
 */
package com.quanenia.renmai.common.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
