/*
 * Callbacks for a paged view: setup finished, a page released with its direction, and a page
 * selected.
 */
package com.quanenia.renmai.common.listener;

import android.view.View;

public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position, View view);

    void onPageSelected(int position, boolean isBottom, View view);

}
