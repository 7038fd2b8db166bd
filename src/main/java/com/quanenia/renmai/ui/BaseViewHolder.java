/*
 * Base holder: the adapter calls onBind(model) and then onBind(model, position) for each item;
 * only the first must be implemented, and the second does nothing by default.
 */
package com.quanenia.renmai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *
 * Note:只用完成绑定和加载viewholder，减少模板化代码
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void onBind(T model);

    protected void onBind(T model, int position) {
    }

}
